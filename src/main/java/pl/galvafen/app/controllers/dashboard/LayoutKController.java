/*
 * Sets up a dashboard screen with a paged carousel and tab indicator, a vertical schema list whose
 * frame is sized to two fifths of the window height, and a login button shown only while the
 * stored user token is empty. initContent fills the views that LayoutKController_ViewBinding
 * binds, getLayoutId names the layout, and onDestroyView detaches the carousel adapter before the
 * base teardown. Setup ends by registering a LayoutKLoginObserver, built around this controller,
 * with the app container's lifecycle.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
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

import core.common.app.di.container.AppContainer;

import app.startup.App;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutKController extends DashboardMenuController {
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
        // The null check covers views that were never bound or were already unbound, and the
        // adapter is dropped before the base class tears down.
        if (viewPager != null) viewPager.setAdapter(null);
        super.onDestroyView(view);
    }


    @Override
    protected void initContent() {


        final AppConfigWithIcons appConfigWithIcons = App.getSettings().getAppConfigWithIcons();

        // Throws ClassCastException if the host activity is not a MainActivity.
        o fragmentManager =
                ((MainActivity) getActivity())
                        .getFragmentManagerCompat();

        //wysokość listy to 2/5 wysokości okna
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        //pobierana jest wysokość okna oraz wyliczana jej część
        final ViewGroup.LayoutParams layoutParams = layoutDFrameLayout.getLayoutParams();
        // Multiplying first keeps the fraction exact until the final truncation, so a 1920-pixel
        // window gives 3840 / 5 = 768. The cast below requires the frame's parent to be a
        // LinearLayout.
        int mapSchema = (size.y * 2) / 5;
        ((LinearLayout.LayoutParams) layoutParams).height = mapSchema;


        viewPager.setAdapter(new LayoutKCarouselAdapter(this, fragmentManager, appConfigWithIcons));
        // Wired after the adapter is set so the tabs come from its pages, and true keeps them in
        // step with later adapter changes.
        tabLayout.setupWithViewPager(viewPager, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // items is inherited from the base controller, and each layout controller passes its own
        // constant, here 2.
        final SchemaListAdapter schemaListAdapter = new SchemaListAdapter(
                items,
                2
        );
        recyclerView.setAdapter(schemaListAdapter);

        // The list then does not dispatch nested scroll events to its parent.
        recyclerView.setNestedScrollingEnabled(false);

        if (SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.b(this.constraintLayout);
            // Anchors the bottom of the view with id login_button, bound here as recyclerView, to
            // the top of the login button with no margin.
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

        AppContainer.getInstance().getLifecycle().addListener(new LayoutKLoginObserver(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_less_b;
    }
}
