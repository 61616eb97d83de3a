/*
 * Shows the dashboard menu items as a vertical list whose rows each hold four items, and shows a
 * login button only when no user token is stored. buildMenuItems first runs the base step, then
 * groups items into SchemaItemQuad rows and sets up the login button. initContent later gives
 * those rows to a SchemaListQuadraAdapter. The controller also subscribes a LayoutGLoginObserver
 * to the shared login state.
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

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.controllers.dashboard.layout_schemas.layoutG.SchemaItemQuad;
import pl.galvafen.app.controllers.dashboard.layout_schemas.layoutG.SchemaListQuadraAdapter;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutGController extends DashboardMenuController {

    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;
    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;
    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    /**
     * Filled only by initSchemaRows, which builds a new list on each call, so it stays null until
     * buildMenuItems has run and initContent depends on that order.
     */
    private List<SchemaItemQuad> schemaRows;

    @Override
    protected int getLayoutId() {
        return R.layout.mtrl_layout_snackbar_include;
    }

    @Override
    protected void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        SchemaListQuadraAdapter schemaListAdapter = new SchemaListQuadraAdapter(schemaRows);
        recyclerView.setAdapter(schemaListAdapter);
    }

    @Override
    protected void buildMenuItems() {
        // initSchemaRows reads the inherited items, so it runs only after the base method.
        super.buildMenuItems();
        initSchemaRows();
    }

    private void initSchemaRows() {
        schemaRows = new ArrayList<>();

        // Group the menu items into rows of four
        for (int i = 0; i < items.size(); i++) {
            // The loop's own increment plus the three inside it move i by four per row. With six
            // items the rows are (0,1,2,3) and (4,5,null,null), and an index past the end becomes
            // null.
            SchemaItem first = items.get(i);
            i++;
            SchemaItem second = i < items.size() ? items.get(i) : null;
            i++;
            SchemaItem third = i < items.size() ? items.get(i) : null;
            i++;
            SchemaItem fourth = i < items.size() ? items.get(i) : null;
            SchemaItemQuad row = new SchemaItemQuad(first, second, third, fourth);
            schemaRows.add(row);
        }

        SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
        String currentUserToken = sessionManager.getUserToken(getApplicationContext());
        // A non-empty token counts as logged in and hides the button. This path reads loginBtn and
        // constraintLayout, so the views must already be bound when buildMenuItems runs.
        if (!currentUserToken.isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);

            // clone copies the layout's current constraints, so only the new link changes: the
            // bottom of the view with id login_button is tied to the top of the button so the two
            // do not overlap.
            ConstraintSet loginTextSet = new ConstraintSet();
            loginTextSet.clone(constraintLayout);
            loginTextSet.connect(R.id.login_button, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            loginTextSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }
        AppContainer.getInstance().getLoginState().subscribe(new LayoutGLoginObserver(this));
    }

}
