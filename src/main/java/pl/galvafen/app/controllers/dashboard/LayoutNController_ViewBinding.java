/*
 * Connects LayoutNController's four view fields to an inflated layout and clears them again. The
 * constructor finds each view by id in the source and casts it, throwing an exception that names
 * the field if a view is missing or of the wrong type. unbind nulls all four fields.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class LayoutNController_ViewBinding implements Unbinder {

    private LayoutNController target;

    public LayoutNController_ViewBinding(LayoutNController target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'recyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_scroll_j, "field 'tabLayout'", TabLayout.class);
        target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'layoutDFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LayoutNController target = this.target;
        // Only one unbind is allowed, and the cleared target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.layoutDFrameLayout = null;

    }
}
