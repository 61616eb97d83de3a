/*
 * ButterKnife binding for BaseDetailsController: the constructor copies each view from the
 * inflated layout into the matching field, and unbind clears those fields again and can only be
 * called once.
 */
package pl.galvafen.app.controllers.base.base_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.galvafen.app.views.SwipeViewPager;
import pl.belrador.app.R;

public class BaseDetailsController_ViewBinding implements Unbinder {
    private BaseDetailsController target;

    public BaseDetailsController_ViewBinding(BaseDetailsController target, View view) {
        this.target = target;

        // Optional lookup leaves a field null when its id is absent from the layout instead of
        // failing. The quoted field name is used in the error raised when the found view has the
        // wrong type.
        target.customViewPager = Utils.findOptionalViewAsType(view, R.id.edit_text_delete_password, "field 'customViewPager'", SwipeViewPager.class);
        target.container = Utils.findOptionalViewAsType(view, R.id.customPanel, "field 'container'", ConstraintLayout.class);
        target.header = Utils.findOptionalViewAsType(view, R.id.layout_c_linear_layout_3_color, "field 'header'", ConstraintLayout.class);
        target.tabLayout = Utils.findOptionalViewAsType(view, R.id.toggle, "field 'tabLayout'", TabLayout.class);
        target.description = Utils.findOptionalViewAsType(view, R.id.end_padder, "field 'description'", TextView.class);
        target.title = Utils.findOptionalViewAsType(view, R.id.wrap, "field 'title'", TextView.class);
        target.collapsingToolbarLayout = Utils.findOptionalViewAsType(view, R.id.coupon_discover_ean_text, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDetailsController target = this.target;
        // target is set to null on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the references to the destroyed view hierarchy.
        target.customViewPager = null;
        target.container = null;
        target.header = null;
        target.tabLayout = null;
        target.description = null;
        target.title = null;
        target.collapsingToolbarLayout = null;
    }
}
