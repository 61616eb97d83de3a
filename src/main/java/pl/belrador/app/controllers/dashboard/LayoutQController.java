/*
 * Builds a dashboard screen from main_layout_schema_n with a tabbed carousel and a horizontally
 * scrolling list of the inherited items. Unlike the controllers with a login button, initViews
 * sets up only these two views and subscribes to no stream; onDestroyView removes the carousel
 * adapter before the base teardown.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.belrador.app.start_section.model.config.IconMappedConfig;

public class LayoutQController extends DashboardMenuController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.layout_view_pager)
    protected ViewPager viewPager;

    @BindView(R.id.layout_table_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.layout_frame)
    protected FrameLayout layoutDFrameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_n;
    }

    @Override
    protected void onDestroyView(View view) {
        // viewPager is null once LayoutQController_ViewBinding.unbind has cleared it, so the check
        // avoids touching a released field.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }

        super.onDestroyView(view);
    }

    @Override
    protected void initViews() {
        IconMappedConfig iconMappedConfig = ThisApplication.getSettings().getAppInfo();

        // Works only inside a MainActivity; the cast fails for any other host.
        final FragmentManager supportFragmentManager = ((MainActivity)getActivity()).getSupportFragments();
        final LayoutQCarouselAdapter viewPagerAdapter = new LayoutQCarouselAdapter(this, supportFragmentManager, iconMappedConfig);

        //configure carousel
        viewPager.setAdapter(viewPagerAdapter);
        // With true the tab strip is rebuilt whenever the adapter reports a data change.
        tabLayout.setupWithViewPager(viewPager,true);

        // Horizontal orientation without reversal lays the items out in one row in adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        SchemaListAdapter listAdapter = new SchemaListAdapter(this.items,8);
        recyclerView.setAdapter(listAdapter);

    }
}
