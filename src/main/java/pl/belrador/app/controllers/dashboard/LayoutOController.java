/*
 * Sets up a dashboard screen with a carousel that advances on its own, tab indicators, a vertical
 * list of the inherited menu items and an optional login button. initViews builds the carousel
 * adapter from the app settings and MainActivity's fragment manager. It then starts a Timer whose
 * task is given a Handler and an Update runnable; the runnable moves the pager to currentPage and
 * advances that counter. After wiring the list and choosing the login-button state from the stored
 * token, initViews subscribes a LayoutOLoginObserver to the points stream. onDestroyView cancels
 * the timer and detaches the adapter, so the pager stops moving after teardown.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.os.Handler;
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

import java.util.Timer;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutOController extends DashboardMenuController {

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
     * Index the next Update run shows; starts at 0 and is shared with the runnable built in
     * initViews.
     */
    private Integer currentPage = 0;
    /**
     * Created in initViews and cancelled in onDestroyView; initViews must run before onDestroyView
     * dereferences it.
     */
    private Timer autoScrollTimer;

    @Override
    protected void onDestroyView(View view) {
        if (null != viewPager) {
            // Cancelling the timer stops further scheduled runs before the adapter is removed.
            autoScrollTimer.cancel();
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }

    @Override
    protected void initViews() {

        IconMappedConfig settings = ThisApplication.getSettings().getAppInfo();
        FragmentManager fragmentManager =
                ((MainActivity) getActivity()).getSupportFragments();

        viewPager.setAdapter(
                new LayoutOCarouselAdapter(this, fragmentManager, settings));
        tabLayout.setupWithViewPager(viewPager, true);

        // Scrolls the carousel to the next page every few seconds
        final Handler handler = new Handler();
        // Each run scrolls smoothly to currentPage and then advances the counter; once the counter
        // equals the adapter's page count it restarts at 0.
        final Runnable Update = () -> {
            viewPager.setCurrentItem(currentPage, true);
            if (currentPage == viewPager.getAdapter().getCount())
                currentPage = 0;
            else
                currentPage++;
        };
        autoScrollTimer = new Timer();
        // The first run comes after 500 ms, then every 4000 ms with fixed delay; the task is given
        // this controller, the handler and the runnable.
        autoScrollTimer.schedule(new LayoutORefreshTask(this, handler, Update), 500, 4000);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SchemaListAdapter adapter =
                new SchemaListAdapter(items, 6);
        recyclerView.setAdapter(adapter);

        // A non-empty stored token hides the button; an empty one shows it and re-anchors the list
        // above it.
        if (!UserSessionStore
                .getInstance(getApplicationContext())
                .getUserToken(getApplicationContext())
                .isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // Keep the list above the login button
            ConstraintSet constraints = new ConstraintSet();
            // Copies the current constraints so applyTo changes only the list's bottom link, which
            // moves to the button's top with margin 0.
            constraints.clone(constraintLayout);
            constraints.connect(
                    R.id.layout_main_recycler_view,
                    ConstraintSet.BOTTOM,
                    R.id.login_city_btn,
                    ConstraintSet.TOP,
                    0);
            constraints.applyTo(constraintLayout);
            // Starts LoginActivity from the application context on tap.
            loginBtn.setOnClickListener(view ->
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class)));
        }

        // The subscription is stored in the inherited pointsSubscription field; the observer
        // receives this controller.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutOLoginObserver(this));
    }

    @Override
    protected int getLayoutId() {
        // Must contain every id bound by the fields above.
        return R.layout.main_layout_schema_o;
    }

}
