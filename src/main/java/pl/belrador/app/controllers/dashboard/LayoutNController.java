/*
 * Sets up a dashboard screen with a swipeable, tab-indicated carousel and a horizontally scrolling
 * list of the inherited menu items. initViews builds the carousel adapter from the app settings
 * and MainActivity's fragment manager, then attaches the list. This screen has no login button and
 * does not subscribe to the points stream.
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

public class LayoutNController extends DashboardMenuController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.layout_view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.layout_table_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.layout_frame)
    protected FrameLayout layoutDFrameLayout;

    /**
     * Clears the pager's adapter before the base teardown, skipping it when the pager field is
     * null.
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
        // Throws ClassCastException if the host is not a MainActivity.
        FragmentManager fragmentManager =
                ((MainActivity) getActivity()).getSupportFragments();

        viewPager.setAdapter(
                new LayoutNCarouselAdapter(this, fragmentManager, settings));
        tabLayout.setupWithViewPager(viewPager, true);

        // HORIZONTAL with reverseLayout false lays items out in a single row in the normal reading
        // direction.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        SchemaListAdapter adapter =
                new SchemaListAdapter(items, 5);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_n;
    }
}
