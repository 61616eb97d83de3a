/*
 * Shows the dashboard menu items in a vertical list on its own layout resource and, when the
 * session has no token, a login button under it that opens the login screen. initViews sets up the
 * list, chooses the button state and subscribes an observer to the shared points stream.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutIController extends DashboardMenuController {
    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;
    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.citypark_dashboard;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Same adapter as LayoutHController but with a second argument of 1, over the inherited
        // items.
        SchemaListAdapter adapter = new SchemaListAdapter(items, 1);
        recyclerView.setAdapter(adapter);

        String token = UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext());
        // An empty token counts as logged out: the button is shown and the list's bottom is tied
        // to the button's top, so the list ends above it.
        if (token.isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.connect(R.id.layout_main_recycler_view, ConstraintSet.BOTTOM, R.id.login_city_btn, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);

            loginBtn.setOnClickListener(view ->
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class))
            );
        } else {
            loginBtn.setVisibility(View.GONE);
        }

        // Each initViews call subscribes a new LayoutILoginObserver and stores it in the inherited
        // pointsSubscription field, replacing any reference held there.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutILoginObserver(this));
    }
}
