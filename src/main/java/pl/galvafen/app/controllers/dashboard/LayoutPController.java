/*
 * Builds a dashboard screen from main_layout_schema_o. It has a tabbed carousel on top, a
 * three-column grid of the inherited menu items, and a login button shown only while the session
 * holds no user token. initContent wires all of it after binding has filled every @BindView field,
 * and it needs a MainActivity host. onDestroyView detaches the carousel adapter before
 * DashboardMenuController tears the view down.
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

import shared.app.core.base.container.AppContainer;
import app.startup.App;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutPController extends DashboardMenuController {

    /**
     * Bound to the view whose id is login_button, which is the id the ConstraintSet in initContent
     * pins above the login button.
     */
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
    protected int getLayoutId() {
        return R.layout.main_layout_schema_o;
    }

    @Override
    protected void onDestroyView(View view) {
        // unbind in the binding class sets viewPager to null, and this check allows for that. The
        // adapter is removed before super.onDestroyView runs.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        super.onDestroyView(view);
    }


    @Override
    protected void initContent() {

        final AppConfigWithIcons appConfig = App.getSettings().getAppConfig();
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        o fragmentManager = ((MainActivity) getActivity()).getFragmentManagerCompat();


        viewPager.setAdapter(new LayoutPCarouselAdapter(this, fragmentManager, appConfig));
        // With autoRefresh set to true, the tabs are rebuilt whenever the pager's adapter or its
        // data changes, so there stays one tab per carousel page.
        tabLayout.setupWithViewPager(viewPager, true);

        StaggeredGridLayoutManager lLayout = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lLayout);

        // items is inherited from DashboardMenuController. The second argument is 4 here, while
        // LayoutQController passes 8 and LayoutRController passes 9.
        SchemaListAdapter adapt = new SchemaListAdapter(items, 4);
        recyclerView.setAdapter(adapt);


        // A non-empty token hides the button. An empty token shows it and re-anchors the grid
        // above it.
        if (!SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // clone copies the current constraints of constraintLayout. connect pins the bottom of
            // the login_button view (the grid) to the top of menu_item_3 (loginBtn) with zero
            // margin, and applyTo writes the result back.
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.connect(R.id.login_button, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            // Each tap opens LoginActivity using the application context.
            loginBtn.setOnClickListener(view4 -> {
                Intent intentLogin = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intentLogin);
            });
        }

        // Hands a LayoutPLoginObserver holding this controller to the login events kept by
        // AppContainer.
        AppContainer.getInstance().getLoginEvents().a(new LayoutPLoginObserver(this));

    }

}
