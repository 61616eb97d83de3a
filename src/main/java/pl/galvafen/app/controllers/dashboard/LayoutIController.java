/*
 * Shows the dashboard menu items as one list through a SchemaListAdapter built with a second
 * argument of 1, using the citypark_info_window layout. initContent also shows or hides the login
 * button by the stored user token and subscribes a LayoutILoginObserver to the shared login state.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.core.common.state.container.AppContainer;

import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutIController extends DashboardMenuController {

    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;
    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;
    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.citypark_info_window;
    }

    @Override
    protected void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Same items as LayoutHController, but with 1 as the second argument instead of 0.
        SchemaListAdapter schemaListAdapter = new SchemaListAdapter(items, 1);
        recyclerView.setAdapter(schemaListAdapter);

        SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
        String currentUserToken = sessionManager.getUserToken(getApplicationContext());
        // A stored non-empty token hides the button. An empty one shows it, places the list above
        // it and opens LoginActivity on tap.
        if (!currentUserToken.isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet loginTextSet = new ConstraintSet();
            loginTextSet.clone(constraintLayout);
            // After cloning the current constraints, only the bottom of the view with id
            // login_button is relinked to the button's top.
            loginTextSet.connect(R.id.login_button, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            loginTextSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }
        AppContainer.getInstance().getLoginState().subscribe(new LayoutILoginObserver(this));
    }
}
