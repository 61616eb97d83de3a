/*
 * Builds the D dashboard: a carousel in a ViewPager with a tab strip, sized to two fifths of the
 * screen height, and a list below that shows the menu items two per row. buildMenuItems pairs the
 * items into pages after the superclass step, and initViews hands those pages to the list adapter,
 * so pairing must come first. The login button and points subscription follow the same pattern as
 * the other layouts. onDestroyView detaches the pager's adapter before the base teardown.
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

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaPair;
import pl.belrador.app.controllers.dashboard.layout_schemas.SchemaListDoubleAdapter;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutDController extends DashboardMenuController {

    @BindView(R.id.layout_view_pager)
    protected ViewPager viewPager;

    @BindView(R.id.layout_table_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView layoutDRecyclerView;

    @BindView(R.id.layout_frame)
    protected FrameLayout layoutDFrameLayout;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    /**
     * Item pairs shown as list rows, rebuilt from items whenever buildMenuItems runs.
     */
    private List<SchemaPair> pages;

    // Groups the items in pairs; with an odd count the last pair has no second item
    private void buildPages() {
        pages = new ArrayList<>();

        SchemaItem schemaItemPage;

        // i advances twice per pass, once in the body and once in the header. With 5 items the
        // pairs are (0,1), (2,3) and (4, null).
        for (int i = 0; i < items.size(); i++) {
            schemaItemPage = items.get(i);
            SchemaItem schemaItemInner = null;

            i++;
            if (i < items.size()) {
                schemaItemInner = items.get(i);
            }

            pages.add(new SchemaPair(schemaItemPage, schemaItemInner));
        }
    }

    @Override
    protected void buildMenuItems() {
        // Runs first because buildPages reads items, which must be up to date by then.
        super.buildMenuItems();
        buildPages();
    }

    @Override
    protected void onDestroyView(View view) {
        if (null != viewPager) {
            // Detaching the adapter lets the pager release its current pages before the view is
            // torn down.
            viewPager.setAdapter(null);
        }

        super.onDestroyView(view);
    }

    @Override
    protected void initViews() {
        IconMappedConfig settings = ThisApplication.getSettings().getAppInfo();
        // The host must be a MainActivity or this cast throws. Its fragment manager backs the
        // carousel adapter.
        FragmentManager m = ((MainActivity) getActivity()).getSupportFragments();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // point receives the display size in pixels, and the next line gives the frame two fifths
        // of its height: 1920 px gives 1920 * 2 / 5 = 768 px. The frame's parent must be a
        // LinearLayout for that cast.
        display.getSize(point);
        ((LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams()).height = point.y * 2 / 5;
        viewPager.setAdapter(new LayoutDCarouselAdapter(this, m, settings));
        // true makes the tabs refresh when the adapter's content changes.
        tabLayout.setupWithViewPager(viewPager, true);

        layoutDRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        SchemaListDoubleAdapter recyclerViewadapter = new SchemaListDoubleAdapter(pages);
        // Nested scrolling is off, so the list does not run its own nested scroll inside the
        // surrounding layout.
        layoutDRecyclerView.setNestedScrollingEnabled(false);
        layoutDRecyclerView.setAdapter(recyclerViewadapter);
        if (!(UserSessionStore.getInstance(getApplicationContext())).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // Anchor the list's bottom to the top of the login button
            ConstraintSet set = new ConstraintSet();
            set.clone(this.constraintLayout);
            // 4 and 3 are ConstraintSet.BOTTOM and TOP. The list's bottom is pinned above the
            // visible login button with no margin.
            set.connect(R.id.layout_main_recycler_view, 4, R.id.login_city_btn, 3, 0);
            set.applyTo(this.constraintLayout);
            loginBtn.setOnClickListener(view -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutDLoginObserver(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_d;
    }
}
