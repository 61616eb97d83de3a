/*
 * Sets up a dashboard screen: a swipeable carousel with tab indicators above a three-column
 * staggered grid of the inherited menu items. initViews gets the app settings and the fragment
 * manager from MainActivity for the carousel adapter. The login button appears only when no user
 * token is stored, and in that case the grid is re-anchored above it. Last, initViews subscribes a
 * LayoutMLoginObserver to the points stream. LayoutMController_ViewBinding must have filled the
 * view fields first.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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

public class LayoutMController extends DashboardMenuController {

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
     * Detaches the adapter from the pager before the base class tears the view down; the null
     * check skips the call when the pager field is empty.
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
        // Assumes a MainActivity host; any other activity makes this cast throw.
        FragmentManager fragmentManager =
                ((MainActivity) getActivity()).getSupportFragments();

        viewPager.setAdapter(
                new LayoutMCarouselAdapter(this, fragmentManager, settings));
        // true keeps the tab row in step when the adapter's page set changes.
        tabLayout.setupWithViewPager(viewPager, true);

        // Three vertical columns; a staggered grid lets each cell keep its own height instead of
        // lining cells up in rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        SchemaListAdapter adapter =
                new SchemaListAdapter(items, 4);
        recyclerView.setAdapter(adapter);

        // A non-empty token hides the button; an empty one shows it and changes the grid's bottom
        // constraint.
        if (!UserSessionStore
                .getInstance(getApplicationContext())
                .getUserToken(getApplicationContext())
                .isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // Keep the list above the login button
            ConstraintSet constraints = new ConstraintSet();
            // Copies the existing constraints so applyTo changes only the grid's bottom link,
            // which moves to the button's top with zero margin.
            constraints.clone(constraintLayout);
            constraints.connect(
                    R.id.layout_main_recycler_view,
                    ConstraintSet.BOTTOM,
                    R.id.login_city_btn,
                    ConstraintSet.TOP,
                    0);
            constraints.applyTo(constraintLayout);
            // Tapping starts LoginActivity with the application context.
            loginBtn.setOnClickListener(view ->
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class)));
        }

        // The returned subscription is stored in the inherited pointsSubscription field.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutMLoginObserver(this));
    }

    @Override
    protected int getLayoutId() {
        // Must contain every id bound by the fields above.
        return R.layout.main_layout_schema_m;
    }
}
