/*
 * Sets up a dashboard screen with a paged carousel and tab indicator above a schema grid of three
 * vertical staggered columns, plus a login button shown only while the stored user token is empty.
 * initContent fills the views bound by LayoutMController_ViewBinding, getLayoutId names the
 * layout, and onDestroyView drops the carousel adapter before the base teardown. Setup finishes by
 * registering a LayoutMLoginObserver, given this controller, with the app container's lifecycle.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import b.m.a.o;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import core.common.app.di.container.AppContainer;

import app.startup.App;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutMController extends DashboardMenuController {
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

    @Override
    protected void onDestroyView(View view) {
        // The null check skips views that were never bound or were already unbound.
        if (viewPager != null) viewPager.setAdapter(null);
        super.onDestroyView(view);
    }


    @Override
    protected void initContent() {

        final AppConfigWithIcons appConfigWithIcons = App.getSettings().getAppConfigWithIcons();

        // Throws ClassCastException when the host activity is not a MainActivity.
        o fragmentManager =
                ((MainActivity) getActivity())
                        .getFragmentManagerCompat();


        viewPager.setAdapter(new LayoutMCarouselAdapter(this, fragmentManager, appConfigWithIcons));
        // Tabs follow the pages of the adapter just set, and true rebuilds them whenever that
        // adapter changes.
        tabLayout.setupWithViewPager(viewPager, true);

        // Items go into three columns scrolling vertically, and items of different heights pack
        // without forcing equal row heights.
        StaggeredGridLayoutManager sglm =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(sglm);

        // Uses the inherited items list and passes the constant 4, which differs per layout
        // controller.
        final SchemaListAdapter schemaListAdapter = new SchemaListAdapter(
                items,
                4
        );
        recyclerView.setAdapter(schemaListAdapter);


        if (SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.b(this.constraintLayout);
            // Anchors the grid's bottom (id login_button) to the login button's top (id
            // menu_item_3) with no margin.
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

        AppContainer.getInstance().getLifecycle().addListener(new LayoutMLoginObserver(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_o;
    }

}
