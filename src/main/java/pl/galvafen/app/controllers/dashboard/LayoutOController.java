/*
 * Sets up a dashboard screen with a carousel that advances on a timer, a tab indicator, a vertical
 * schema list and a login button shown only while the stored user token is empty. initContent
 * starts a Timer whose task receives a Handler and a runnable that moves the pager. onDestroyView
 * cancels that timer before dropping the adapter, so initContent must have run first. The runnable
 * and the teardown share currentPage and the pager field. Setup ends by registering a
 * LayoutOLoginObserver with the app container's lifecycle.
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

import core.common.app.di.container.AppContainer;

import app.startup.App;

import java.util.Timer;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutOController extends DashboardMenuController {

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
     * Index that the next tick will show, starting at the first page.
     */
    private Integer currentPage = 0;
    /**
     * Created in initContent and null until then.
     */
    private Timer timer;

    @Override
    protected void onDestroyView(View view) {
        if (viewPager != null) {
            // Stops further scheduled ticks, and the runnable separately returns early once the
            // adapter or pager is null.
            timer.cancel();
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }

    @Override
    protected void initContent() {

        final AppConfigWithIcons appConfigWithIcons = App.getSettings().getAppConfigWithIcons();

        o fragmentManager =
                ((MainActivity) getActivity())
                        .getFragmentManagerCompat();
        viewPager.setAdapter(new LayoutOCarouselAdapter(this, fragmentManager, appConfigWithIcons));

        tabLayout.setupWithViewPager(viewPager, true);

        // Init Handler and Runnable
        final Handler handler = new Handler();
        final Runnable runnable = () -> {
            if (viewPager == null || viewPager.getAdapter() == null) {
                return;
            }
            // Shows currentPage, then advances it and resets it after passing the adapter's count,
            // so with 3 pages the ticks pass 0, 1, 2, 3, then 0 again.
            viewPager.setCurrentItem(currentPage, true);
            if (currentPage == viewPager.getAdapter().getCount()) {
                currentPage = 0;
            } else {
                currentPage++;
            }
        };
        final LayoutOAutoScrollTask autoScrollTask = new LayoutOAutoScrollTask(this, handler, runnable);
        timer = new Timer();
        // The first tick comes after 500 ms, then every 4000 ms counted from when the previous run
        // actually started (fixed delay).
        timer.schedule(autoScrollTask,
                500,
                4 * 1000
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Inherited items with this layout's constant 6.
        final SchemaListAdapter schemaListAdapter = new SchemaListAdapter(
                items,
                6
        );
        recyclerView.setAdapter(schemaListAdapter);


        if (SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.b(this.constraintLayout);
            // Places the list (id login_button) directly above the login button (id menu_item_3)
            // with no margin.
            constraintSet.connect(R.id.login_button,
                    ConstraintSet.BOTTOM,
                    R.id.menu_item_3,
                    ConstraintSet.TOP, 0);
            constraintSet.a(this.constraintLayout);


            loginBtn.setOnClickListener(pView -> {

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            });
        } else {
            loginBtn.setVisibility(View.GONE);
        }

        AppContainer.getInstance().getLifecycle().addListener(new LayoutOLoginObserver(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_r_item;
    }

}
