/*
 * Sets up a dashboard screen with a paged carousel and tab indicator above a horizontally
 * scrolling schema list, with no login button and no lifecycle observer. initContent fills the
 * views bound by LayoutNController_ViewBinding, and onDestroyView drops the carousel adapter
 * before the base teardown.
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

public class LayoutNController extends DashboardMenuController {
    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;
    @BindView(R.id.map_container)
    protected ViewPager viewPager;
    @BindView(R.id.main_layout_scroll_j)
    protected TabLayout tabLayout;

    @BindView(R.id.list_recycler_view)
    protected FrameLayout layoutDFrameLayout;


    @Override
    protected void onDestroyView(View view) {
        // Skipped when the views were never bound or were already unbound.
        if (viewPager != null) viewPager.setAdapter(null);
        super.onDestroyView(view);
    }


    @Override
    protected void initContent() {

        final AppConfigWithIcons appConfigWithIcons = App.getSettings().getAppConfigWithIcons();

        o fragmentManager =
                ((MainActivity) getActivity())
                        .getFragmentManagerCompat();


        viewPager.setAdapter(new LayoutNCarouselAdapter(this, fragmentManager, appConfigWithIcons));
        // Tabs follow the adapter just set, and true rebuilds them on adapter changes.
        tabLayout.setupWithViewPager(viewPager, true);

        // false keeps items in normal order, so they run from the start edge in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Inherited items with this layout's constant 5.
        final SchemaListAdapter schemaListAdapter = new SchemaListAdapter(
                items,
                5
        );
        recyclerView.setAdapter(schemaListAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_p_item;
    }


}
