/*
 * Builds a dashboard screen from main_layout_schema_o with a carousel that advances by itself, a
 * vertical list of the inherited items and a login button shown only without a stored user token.
 * initViews starts a java.util.Timer whose task, LayoutRRefreshTask, receives a Handler and the
 * paging Runnable; that Runnable and the currentPage counter it advances are the shared state.
 * onDestroyView cancels the timer before the pager loses its adapter.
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

public class LayoutRController extends DashboardMenuController {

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

    private Timer timer;
    /**
     * Index passed to the next page move; it starts at 0 and only the Runnable changes it.
     */
    private Integer currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_o;
    }

    @Override
    protected void onDestroyView(View view) {
        if (viewPager != null) {
            // Cancelling first stops later scheduled runs, so the Runnable no longer reaches
            // getAdapter().getCount() once the adapter is removed below; timer is set only in
            // initViews, so that must already have run.
            timer.cancel();
            viewPager.setAdapter(null);
        }

        super.onDestroyView(view);
    }

    @Override
    protected void initViews() {
        IconMappedConfig iconMappedConfig = ThisApplication.getSettings().getAppInfo();

        final FragmentManager supportFragmentManager = ((MainActivity)getActivity()).getSupportFragments();
        final LayoutRCarouselAdapter viewPagerAdapter = new LayoutRCarouselAdapter(this, supportFragmentManager, iconMappedConfig);

        //configure carousel
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager, true);

        // new Handler() binds to the Looper of the thread calling initViews, so that thread must
        // have one.
        final Handler handler = new Handler();
        final Runnable runnable = () -> {
            viewPager.setCurrentItem(currentPage, true);
            // The counter is checked after the move: with 3 pages the calls receive 0, 1, 2, 3 and
            // then it starts again at 0.
            if (currentPage == viewPager.getAdapter().getCount()) {
                currentPage = 0;
            } else {
                currentPage++;
            }
        };
        timer = new Timer();
        // The timer's own background thread runs the task first after 500 ms, then every 4000 ms
        // counted from the previous run's actual start.
        timer.schedule(new LayoutRRefreshTask(this, handler, runnable), 500, 4000);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SchemaListAdapter listAdapter = new SchemaListAdapter(this.items,9);
        recyclerView.setAdapter(listAdapter);

        // With an empty token the button appears and the list's bottom is pinned to its top;
        // otherwise the button is hidden and the XML constraints stay.
        if (UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            //object of class constraintset
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet constraintSet = new ConstraintSet();
            //clone the constraint from current xml file
            constraintSet.clone(constraintLayout);
            //apply the constraint above the login button
            constraintSet.connect(R.id.layout_main_recycler_view, ConstraintSet.BOTTOM, R.id.login_city_btn, ConstraintSet.TOP, 0);
            //set constraint
            constraintSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), LoginActivity.class)));
        } else {
            loginBtn.setVisibility(View.GONE);
        }
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutRLoginObserver(this));
    }

}
