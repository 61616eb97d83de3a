/*
 * Builds a dashboard screen from main_layout_schema_m: a paged carousel with tab indicators, a
 * three-column staggered grid of the inherited items, and a login button shown only when no user
 * token is stored. initViews wires these once the views are bound, then subscribes a
 * LayoutPLoginObserver to the PointsSubject stream and keeps the subscription in the inherited
 * pointsSubscription field. onDestroyView detaches the carousel adapter before the base teardown
 * runs.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutPController extends DashboardMenuController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.layout_view_pager)
    protected ViewPager viewPager;

    @BindView(R.id.layout_table_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.layout_frame)
    protected FrameLayout layoutDFrameLayout;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_m;
    }

    @Override
    protected void onDestroyView(View view) {
        // The field is null after LayoutPController_ViewBinding.unbind has run, so the check keeps
        // teardown from calling into a released pager.
        if(viewPager != null){
            viewPager.setAdapter(null);
        }

        super.onDestroyView(view);
    }

    @Override
    protected void initViews() {
        IconMappedConfig iconMappedConfig = ThisApplication.getSettings().getAppInfo();

        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        final FragmentManager supportFragmentManager = ((MainActivity)getActivity()).getSupportFragments();
        final LayoutPCarouselAdapter viewPagerAdapter = new LayoutPCarouselAdapter(this, supportFragmentManager, iconMappedConfig);

        //configure carousel
        viewPager.setAdapter(viewPagerAdapter);
        // Passing true makes the tabs rebuild when the adapter's data set changes, so the
        // indicators follow the carousel's pages.
        tabLayout.setupWithViewPager(viewPager,true);

        //configure grid view
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        SchemaListAdapter listAdapter = new SchemaListAdapter(this.items,4);
        //list view
        recyclerView.setAdapter(listAdapter);


        // An empty stored token takes the first branch: the button is shown and the recycler
        // view's bottom is pinned to the button's top so the grid ends where the button begins.
        // With a token the button is hidden and the constraints from the XML stay as they are.
        if(UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            //object of class constraintset
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet constraintSet = new ConstraintSet();
            //clone the constraint from current xml file
            constraintSet.clone(constraintLayout);
            //apply the constraint above the login button
            constraintSet.connect(R.id.layout_main_recycler_view, ConstraintSet.BOTTOM,R.id.login_city_btn,ConstraintSet.TOP,0);
            //set constraint
            constraintSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        } else {
            loginBtn.setVisibility(View.GONE);
        }
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutPLoginObserver(this));
    }

}
