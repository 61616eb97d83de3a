/*
 * Wires the pager, tab strip, list, carousel frame, login button and constraint layout of a
 * LayoutDController layout into its fields, and clears them on unbind. Every lookup is required,
 * so a missing id or a view of another type fails construction with an error naming the field.
 */
package pl.galvafen.app.controllers.dashboard;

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
     * Cleared by unbind; null means the binding has already been released.
     */
    private LayoutDController target;

    public LayoutDController_ViewBinding(LayoutDController target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_scroll_j, "field 'tabLayout'", TabLayout.class);
        target.layoutDRecyclerView = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'layoutDRecyclerView'", RecyclerView.class);
        target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'layoutDFrameLayout'", FrameLayout.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LayoutDController target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the controller from referencing the view hierarchy after
        // unbind.
        target.viewPager = null;
        target.tabLayout = null;
        target.layoutDRecyclerView = null;
        target.layoutDFrameLayout = null;
        target.loginBtn = null;
        target.constraintLayout = null;
    }
}
