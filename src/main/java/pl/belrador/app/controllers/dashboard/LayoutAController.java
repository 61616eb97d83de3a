/*
 * Dashboard screen that shows the inherited menu items in a two-column grid list. For a user
 * without a stored session token, it also shows a login button under the list that opens the login
 * screen. It subscribes to the shared points stream and hands each update to an observer bound to
 * this controller.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.SchemaListABAdapter;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutAController extends DashboardMenuController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    public LayoutAController() {
        super();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter receives the inherited items list with the flag set to true;
        // LayoutBController passes false here.
        SchemaListABAdapter adapter = new SchemaListABAdapter(items, true);
        recyclerView.setAdapter(adapter);

        // A non-empty token counts as signed in, so the button is set to GONE and takes no space.
        if(!UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()){
            loginBtn.setVisibility(View.GONE);
        }else{
            loginBtn.setVisibility(View.VISIBLE);
            // Clones the current constraints and then links the list's bottom to the button's top,
            // so the list ends above the visible button instead of running under it.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.layout_main_recycler_view, ConstraintSet.BOTTOM, R.id.login_city_btn, ConstraintSet.TOP, 0);
            constraintSet.applyTo(constraintLayout);
            loginBtn.setOnClickListener(view -> {
                this.startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }

        // The subscription is stored in the inherited field rather than discarded.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutAStateObserver(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_a_schema_recycler_view;
    }
}
