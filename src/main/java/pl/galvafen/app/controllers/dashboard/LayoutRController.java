/*
 * Builds a dashboard screen from main_layout_schema_r_item with a self-advancing carousel, a
 * vertical list of the inherited menu items, and a login button visible only while the user token
 * is empty. initContent sets up the carousel, then starts a Timer whose task gets a Handler and
 * the page-advancing Runnable. That Runnable and onDestroyView share currentPage and timer.
 * onDestroyView cancels the timer before removing the adapter, because the Runnable reads the
 * adapter's count.
 */
package pl.galvafen.app.controllers.dashboard;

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

import b.m.a.o;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import shared.app.core.base.container.AppContainer;
import app.startup.App;

import java.util.Timer;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutRController extends DashboardMenuController {

    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;
    @BindView(R.id.map_container)
    protected ViewPager viewPager;
    @BindView(R.id.main_layout_scroll_j)
    protected TabLayout tabLayout;
    @BindView(R.id.list_recycler_view)
    protected FrameLayout layoutDFrameLayout;
    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;
    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    /**
     * The index requested on the next tick. It climbs from 0 up to the page count, then returns to
     * 0.
     */
    private Integer currentPage = 0;
    /**
     * Set only by initContent and cancelled in onDestroyView.
     */
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_r_item;
    }

    @Override
    protected void onDestroyView(View view) {
        if (viewPager != null) {
            // Cancelling first stops further ticks. A tick after the adapter is removed would call
            // getCount on a null adapter.
            timer.cancel();
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }

    @Override
    protected void initContent() {

        final AppConfigWithIcons appConfig = App.getSettings().getAppConfig();
        o fragmentManager = ((MainActivity) getActivity()).getFragmentManagerCompat();


        viewPager.setAdapter(new LayoutRCarouselAdapter(this, fragmentManager, appConfig));
        tabLayout.setupWithViewPager(viewPager, true);
        // new Handler() attaches to the looper of the thread running initContent, so anything
        // posted to it runs there rather than on the Timer's own thread.
        final Handler handler = new Handler();
        final Runnable update = () -> {
            // Trace with 3 pages: ticks request 0, 1, 2 and 3, then currentPage resets to 0.
            // ViewPager clamps an index past the end to the last page, so the request for 3 keeps
            // page 2 shown for one more tick.
            viewPager.setCurrentItem(currentPage, true);
            if(currentPage == viewPager.getAdapter().getCount()) {
                currentPage = 0;
            } else {
                currentPage++;
            }
        };

         timer = new Timer(); // This will create a new Thread
        // The first tick comes after 500 ms and later ticks every 4000 ms. The task receives this
        // controller, the handler and update.
        timer.schedule(new LayoutRPagerTimerTask(this, handler, update), 500, 4000);
        // With only a context given, the list scrolls vertically.
        LinearLayoutManager lLayout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lLayout);

        // items comes from DashboardMenuController, and 9 is passed as the adapter's second
        // argument.
        SchemaListAdapter adapt = new SchemaListAdapter(items, 9);
        recyclerView.setAdapter(adapt);

        // A non-empty token hides the button. An empty token shows it and pins the login_button
        // view (the list) above menu_item_3 (the button).
        if (!SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.connect(R.id.login_button, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            // setOnClickListener replaces any earlier listener, so each tap starts one
            // LoginActivity.
            loginBtn.setOnClickListener(view4 -> {
                Intent intentLogin = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intentLogin);
            });
        }

        // Hands a LayoutRLoginObserver holding this controller to the login events kept by
        // AppContainer.
        AppContainer.getInstance().getLoginEvents().a(new LayoutRLoginObserver(this));


    }


}
