/*
 * Builds a dashboard with a paged carousel above a list that shows the schema items in pairs, plus
 * the same login-button handling as the other layouts. buildMenuItems lets the parent fill items,
 * then groups them into pageItems, which initContent hands to the list adapter, so buildMenuItems
 * must run before initContent. initContent sizes the carousel frame to two fifths of the screen
 * height, attaches the carousel adapter and its tab indicator, and sets up the list. onDestroyView
 * detaches the carousel adapter again.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.m.a.o;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import app.core.events.AppContainer;
import app.startup.App;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.ItemPair;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListDoubleAdapter;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

/**
 * Rebuilds its paired item list each time buildMenuItems runs.
 */
@SuppressWarnings("ConstantConditions")
public class LayoutDController extends DashboardMenuController {

    /**
     * Consecutive items grouped two at a time; null until buildMenuItems has run.
     */
    private List<ItemPair> pageItems;

    @BindView(R.id.map_container)
    protected ViewPager viewPager;

    @BindView(R.id.main_layout_scroll_j)
    protected TabLayout tabLayout;

    @BindView(R.id.login_button)
    protected RecyclerView layoutDRecyclerView;

    @BindView(R.id.list_recycler_view)
    protected FrameLayout layoutDFrameLayout;

    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;

    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_e_item;
    }

    /**
     * Pairs items 0-1, 2-3 and so on. The index advances inside the loop as well as in its header,
     * so each pass consumes two items. With 5 items this gives (0,1), (2,3), (4,null): an odd
     * count leaves the last pair's second item null, and an empty list gives an empty pageItems.
     */
    private void buildPageItems() {
        pageItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i ++) {
            SchemaItem item1 = items.get(i);
            SchemaItem item2 = null;
            i ++;
            if (i < items.size()) {
                item2 = items.get(i);
            }
            pageItems.add(new ItemPair(item1, item2));
        }
    }

    @Override
    protected void buildMenuItems() {
        // The parent call comes first so that items is filled before it is paired.
        super.buildMenuItems();
        buildPageItems();
    }

    @Override
    protected void onDestroyView(View view) {
        // detach the adapter so the pager lets go of its pages together with the view
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }

    @Override
    protected void initContent() {
        AppConfigWithIcons settings = App.getSettings().getConfig();

        // The cast requires the hosting activity to be MainActivity; any other host throws
        // ClassCastException.
        o fragmentManager = ((MainActivity) getActivity()).getFragmentManagerCompat();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The frame's params are edited in place, and the cast assumes the frame sits inside a
        // LinearLayout. Example: a 1920-pixel-tall display gives a 768-pixel frame, and integer
        // division drops any remainder.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams();
        layoutParams.height = (size.y * 2) / 5; // two fifths of the screen height

        viewPager.setAdapter(new LayoutDCarouselAdapter(this, fragmentManager, settings));

        // Passing true makes the tabs refresh when the pager's adapter data changes, keeping one
        // tab per carousel page.
        tabLayout.setupWithViewPager(viewPager, true);

        layoutDRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SchemaListDoubleAdapter adapter = new SchemaListDoubleAdapter(pageItems);
        // Nested scrolling is turned off, so the list does not run its own nested scroll handling.
        layoutDRecyclerView.setNestedScrollingEnabled(false);
        layoutDRecyclerView.setAdapter(adapter);

        // Same rule as the other dashboard layouts: a stored token hides the button. Otherwise the
        // button is shown, the list is pinned above it, and a tap opens LoginActivity.
        if(!SessionManager.
                getInstance
                        (getApplicationContext()).
                getUserToken(getApplicationContext()).
                isEmpty()
        ){
            loginBtn.setVisibility(Button.GONE);
        }
        else{
            loginBtn.setVisibility(Button.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();

            constraintSet.clone(constraintLayout);

            int recyclerViewId =  layoutDRecyclerView.getId();
            int buttonId = loginBtn.getId();

            // bottom of the list goes to the top of the login button
            constraintSet.connect(recyclerViewId, 4, buttonId, 3, 0);

            constraintSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(view -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            });
        }

        // A new observer, holding this controller, is registered on each initContent call.
        AppContainer.getInstance().getEventBus().addObserver(new LayoutDLoginObserver(this));
    }
}
