/*
 * Builds a simpler dashboard screen from main_layout_schema_p_item: a tabbed carousel and a
 * horizontally scrolling row of the inherited menu items, with no login handling. initContent runs
 * after binding and needs a MainActivity host. onDestroyView detaches the carousel adapter before
 * DashboardMenuController tears the view down.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.m.a.o;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import app.startup.App;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.belrador.app.R;

public class LayoutQController extends DashboardMenuController {

    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;
    @BindView(R.id.map_container)
    protected ViewPager viewPager;
    @BindView(R.id.main_layout_scroll_j)
    protected TabLayout tabLayout;
    @BindView(R.id.list_recycler_view)
    protected FrameLayout layoutDFrameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_p_item;
    }

    @Override
    protected void onDestroyView(View view) {
        // viewPager is null after the binding's unbind, which this check allows for.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }


    @Override
    protected void initContent() {

        final AppConfigWithIcons appConfig = App.getSettings().getAppConfig();
        // Throws ClassCastException unless the host activity is a MainActivity.
        o fragmentManager = ((MainActivity) getActivity()).getFragmentManagerCompat();


        viewPager.setAdapter(new LayoutQCarouselAdapter(this, fragmentManager, appConfig));
        // autoRefresh set to true rebuilds the tabs whenever the pager's adapter or its data
        // changes.
        tabLayout.setupWithViewPager(viewPager, true);
        // The items form a single row scrolling sideways, and reverseLayout false keeps the first
        // item at the start.
        LinearLayoutManager lLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lLayout);

        // items comes from DashboardMenuController, and 8 is passed as the adapter's second
        // argument.
        SchemaListAdapter adapt = new SchemaListAdapter(items, 8);
        recyclerView.setAdapter(adapt);
    }

}
