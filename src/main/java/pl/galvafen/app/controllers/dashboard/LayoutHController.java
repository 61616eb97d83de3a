/*
 * Shows the dashboard menu items as one list through a SchemaListAdapter built with a second
 * argument of 0, and switches the login button by whether a user token is stored. All of this
 * happens in initContent, which also subscribes a LayoutHLoginObserver to the shared login state.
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

public class LayoutHController extends DashboardMenuController {

    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;
    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;
    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.mtrl_layout_snackbar_include;
    }

    @Override
    protected void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Passes the inherited items with 0, where LayoutIController passes the same items with 1.
        SchemaListAdapter schemaListAdapter = new SchemaListAdapter(items, 0);
        recyclerView.setAdapter(schemaListAdapter);

        SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
        String currentUserToken = sessionManager.getUserToken(getApplicationContext());
        // An empty token means no logged-in user: the button is shown, the list is placed above
        // it, and a tap opens LoginActivity. Otherwise the button is hidden.
        if (!currentUserToken.isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet loginTextSet = new ConstraintSet();
            loginTextSet.clone(constraintLayout);
            // Ties the bottom of the view with id login_button to the button's top, after cloning
            // the current constraints, so only this link changes.
            loginTextSet.connect(R.id.login_button, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            loginTextSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }
        AppContainer.getInstance().getLoginState().subscribe(new LayoutHLoginObserver(this));
    }

}
