/*
 * Sets up a dashboard screen: a swipeable carousel with tab indicators above a vertical list of
 * the inherited menu items. The carousel keeps the height given in its layout. initViews takes the
 * app settings and the fragment manager from MainActivity to build the carousel adapter. It then
 * decides from the stored user token whether the login button shows, and subscribes a
 * LayoutLLoginObserver to the points stream. LayoutLController_ViewBinding fills the view fields
 * that initViews and onDestroyView rely on.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutLController extends DashboardMenuController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.layout_view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.layout_table_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.layout_frame)
    protected FrameLayout layoutDFrameLayout;
    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;
    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    /**
     * The adapter is detached before the base teardown runs; the null check covers a pager field
     * that holds no view.
     */
    @Override
    protected void onDestroyView(View view) {
        if (null != viewPager) {
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }

    @Override
    protected void initViews() {

        IconMappedConfig settings = ThisApplication.getSettings().getAppInfo();
        // Throws ClassCastException if the hosting activity is not a MainActivity.
        FragmentManager fragmentManager =
                ((MainActivity) getActivity()).getSupportFragments();

        viewPager.setAdapter(
                new LayoutLCarouselAdapter(this, fragmentManager, settings));
        // With true as the second argument, the tabs rebuild whenever the adapter's pages change.
        tabLayout.setupWithViewPager(viewPager, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SchemaListAdapter adapter =
                new SchemaListAdapter(items, 3);
        recyclerView.setAdapter(adapter);

        // Logged in means a non-empty stored token: the button is hidden and the layout's own
        // constraints stay in force.
        if (!UserSessionStore
                .getInstance(getApplicationContext())
                .getUserToken(getApplicationContext())
                .isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // Keep the list above the login button
            ConstraintSet constraints = new ConstraintSet();
            // The current constraints are copied first, so applying the set changes only the
            // list's bottom anchor, which moves to the button's top with no margin.
            constraints.clone(constraintLayout);
            constraints.connect(
                    R.id.layout_main_recycler_view,
                    ConstraintSet.BOTTOM,
                    R.id.login_city_btn,
                    ConstraintSet.TOP,
                    0);
            constraints.applyTo(constraintLayout);
            // Opens LoginActivity from the application context when the button is tapped.
            loginBtn.setOnClickListener(view ->
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class)));
        }

        // The subscription handle goes into the inherited pointsSubscription field; the observer
        // receives this controller.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutLLoginObserver(this));
    }

    @Override
    protected int getLayoutId() {
        // Every id bound above must exist in this layout, or binding fails.
        return R.layout.main_layout_schema_l;
    }
}
