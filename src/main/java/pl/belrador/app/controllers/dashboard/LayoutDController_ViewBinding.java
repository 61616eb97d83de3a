/*
 * Fills the D controller's pager, tab strip, list, frame, root and login-button fields from the
 * inflated layout, all as required lookups. unbind clears them and may run only once.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class LayoutDController_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call sees this and throws.
     */
    private LayoutDController target;

    /**
     * Each lookup searches source's descendants by id and fails binding when the view is missing
     * or of another type.
     */
    public LayoutDController_ViewBinding(LayoutDController target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_table_layout, "field 'tabLayout'", TabLayout.class);
        target.layoutDRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'layoutDRecyclerView'", RecyclerView.class);
        // The frame whose height initViews sets from the screen size, casting its layout params to
        // LinearLayout's.
        target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LayoutDController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six views are released so the controller does not keep the old layout reachable.
        target.viewPager = null;
        target.tabLayout = null;
        target.layoutDRecyclerView = null;
        target.layoutDFrameLayout = null;
        target.loginBtn = null;
        target.constraintLayout = null;
    }
}
