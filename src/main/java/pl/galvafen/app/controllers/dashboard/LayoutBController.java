/*
 * Builds the B schema dashboard, sending the inherited items into a two-column grid through
 * SchemaListAdapterAB with its flag set to false. The login button is hidden or shown from the
 * stored user token. When it is shown, the list is anchored above it and a tap starts
 * LoginActivity. A LoginStateObserverB built with this controller is then subscribed to the shared
 * login state.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.app.shared.data.state.AppContainer;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapterAB;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutBController extends DashboardMenuController {

    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;

    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;

    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    @Override
    protected void initContent() {
        // Two spans per row, so five items give rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        RecyclerView.Adapter adapter = new SchemaListAdapterAB(items, false);
        recyclerView.setAdapter(adapter);

        final SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
        // Only an empty token reaches the else branch, which is the one place the constraints
        // change.
        if (!sessionManager.getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // keep the list above the login button
            ConstraintSet set = new ConstraintSet();
            // The set starts as a copy of the current constraints, so applying it changes only the
            // new bottom link.
            set.clone(constraintLayout);
            set.connect(R.id.login_button, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }

        AppContainer.getInstance().getLoginState().subscribe(new LoginStateObserverB(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mtrl_layout_snackbar_include;
    }
}
