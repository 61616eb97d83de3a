/*
 * Connects LayoutMController's view fields to the views of an inflated layout and releases them
 * again. The constructor locates each view by id in the source view and casts it to the field's
 * type, throwing an exception naming the field if the view is missing or of another type. unbind
 * sets every field back to null and allows only one call.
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

public class LayoutMController_ViewBinding implements Unbinder {

    /**
     * The controller being filled, nulled by unbind to record that the bindings are cleared.
     */
    private LayoutMController target;

    public LayoutMController_ViewBinding(LayoutMController target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'recyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_scroll_j, "field 'tabLayout'", TabLayout.class);
        target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'layoutDFrameLayout'", FrameLayout.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LayoutMController target = this.target;
        // A repeated unbind finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The controller then keeps no references to the bound views.
        target.recyclerView = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.layoutDFrameLayout = null;
        target.loginBtn = null;
        target.constraintLayout = null;

    }
}
