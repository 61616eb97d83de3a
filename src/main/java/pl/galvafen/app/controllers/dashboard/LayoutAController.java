/*
 * Fills the A schema dashboard with a two-column RecyclerView grid fed by SchemaListAdapterAB from
 * the inherited items. It also sets up a login button whose visibility follows the stored user
 * token. When the token is empty, the button is shown, the list's bottom is pinned to its top, and
 * a tap opens LoginActivity. Once the layout work is done, a LoginStateObserverA built with this
 * controller is subscribed to the shared login state.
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

public class LayoutAController extends DashboardMenuController {

    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;

    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;

    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    @Override
    protected void initContent() {
        // Span count 2 puts two items per row, so six items make three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // LayoutBController builds the same adapter but passes false for this flag.
        RecyclerView.Adapter adapter = new SchemaListAdapterAB(items, true);
        recyclerView.setAdapter(adapter);

        final SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
        // A non-empty token hides the button and leaves the constraints as they are; only the
        // empty-token branch edits them.
        if (!sessionManager.getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // keep the list above the login button
            ConstraintSet set = new ConstraintSet();
            // clone copies the layout's current constraints, so connect changes only the list's
            // bottom edge (margin 0), and applyTo writes the whole set back.
            set.clone(constraintLayout);
            set.connect(R.id.login_button, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }

        AppContainer.getInstance().getLoginState().subscribe(new LoginStateObserverA(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_b;
    }
}
