/*
 * Sets up a dashboard screen with a paged carousel and tab indicator above a vertical schema list,
 * plus a login button shown only while the stored user token is empty. initContent fills the views
 * bound by LayoutLController_ViewBinding, getLayoutId names the inflated layout, and onDestroyView
 * detaches the carousel adapter before the base teardown. The last setup step registers a
 * LayoutLLoginObserver, given this controller, with the app container's lifecycle.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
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

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutLController extends DashboardMenuController {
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
        // Skipped when the views were never bound or are already unbound, and the adapter is
        // released before the base class runs.
        if (viewPager != null) viewPager.setAdapter(null);
        super.onDestroyView(view);
    }


    @Override
    protected void initContent() {
        final AppConfigWithIcons appConfigWithIcons = App.getSettings().getAppConfigWithIcons();

        // Requires the host activity to be a MainActivity, or else the cast throws.
        o fragmentManager =
                ((MainActivity) getActivity())
                        .getFragmentManagerCompat();


        viewPager.setAdapter(new LayoutLCarouselAdapter(this, fragmentManager, appConfigWithIcons));
        // Tabs are built from the adapter just set, and true rebuilds them when that adapter
        // changes.
        tabLayout.setupWithViewPager(viewPager, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Shares the base controller's items, and the constant 3 is what this layout passes.
        final SchemaListAdapter schemaListAdapter = new SchemaListAdapter(
                items,
                3
        );
        recyclerView.setAdapter(schemaListAdapter);


        if (SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.b(this.constraintLayout);
            // Places the list (id login_button) directly above the login button (id menu_item_3)
            // with zero margin.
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
            // GONE removes the button from layout so it takes no space.
            loginBtn.setVisibility(View.GONE);
        }

        AppContainer.getInstance().getLifecycle().addListener(new LayoutLLoginObserver(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_m_item;
    }

}
