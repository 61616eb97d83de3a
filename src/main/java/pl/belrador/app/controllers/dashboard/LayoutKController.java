/*
 * Sets up one dashboard screen: a swipeable carousel with tab indicators, whose frame height comes
 * from the display height, above a vertical list of the inherited menu items. initViews reads the
 * app settings and the host activity's fragment manager and wires the carousel and list to them.
 * It then shows or hides a login button depending on the stored user token, and subscribes a
 * LayoutKLoginObserver to the points stream. The bound view fields are filled by
 * LayoutKController_ViewBinding and must be set before initViews runs, because it dereferences
 * each one. onDestroyView detaches the carousel adapter before the base teardown.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public class LayoutKController extends DashboardMenuController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.layout_view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.layout_table_layout)
    protected TabLayout tabLayout;
    /**
     * Container of the carousel; initViews casts its layout params to LinearLayout.LayoutParams,
     * so in the layout it must sit directly inside a LinearLayout or a ClassCastException is
     * thrown.
     */
    @BindView(R.id.layout_frame)
    protected FrameLayout layoutDFrameLayout;
    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;
    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    /**
     * Detaches the carousel adapter from the pager before the base class destroys the view; the
     * null check skips this when the pager field holds no view.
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
        // The cast assumes the host activity is MainActivity; under any other host this line
        // throws ClassCastException.
        FragmentManager fragmentManager =
                ((MainActivity) getActivity()).getSupportFragments();

        // The carousel frame takes two fifths of the screen height
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point screenResolution = new Point();
        display.getSize(screenResolution);
        LinearLayout.LayoutParams viewPagerLayoutParams =
                (LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams();
        // Integer arithmetic, multiplying before dividing: on a display 1920 px tall the frame
        // gets 1920 * 2 / 5 = 768 px. The existing params object is edited in place.
        viewPagerLayoutParams.height = (screenResolution.y * 2) / 5;

        viewPager.setAdapter(
                new LayoutKCarouselAdapter(this, fragmentManager, settings));
        // Passing true makes the tab row refresh when the adapter's page set changes.
        tabLayout.setupWithViewPager(viewPager, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SchemaListAdapter adapter =
                new SchemaListAdapter(items, 2);
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling for the list, so it does not take part in nested scroll
        // handling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // A non-empty stored token counts as logged in and hides the button; an empty token shows
        // it and re-anchors the list.
        if (!UserSessionStore
                .getInstance(getApplicationContext())
                .getUserToken(getApplicationContext())
                .isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // Keep the list above the login button
            ConstraintSet constraints = new ConstraintSet();
            // clone copies the layout's current constraints, so applyTo writes them back with only
            // this one link changed; with margin 0 the list's bottom edge meets the button's top
            // edge.
            constraints.clone(constraintLayout);
            constraints.connect(
                    R.id.layout_main_recycler_view,
                    ConstraintSet.BOTTOM,
                    R.id.login_city_btn,
                    ConstraintSet.TOP,
                    0);
            constraints.applyTo(constraintLayout);
            // A tap opens LoginActivity, started with the application context rather than the
            // activity.
            loginBtn.setOnClickListener(view ->
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class)));
        }

        // The observer is handed this controller; the returned subscription is stored in the
        // inherited pointsSubscription field.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutKLoginObserver(this));
    }

    @Override
    protected int getLayoutId() {
        // The inflated layout must contain every id bound by the fields above.
        return R.layout.main_layout_schema_k;
    }
}
