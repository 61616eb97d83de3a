/*
 * Fills the controller's view fields from the inflated layout, and ButterKnife.bind finds this
 * class by its name. The constructor looks up each view id in source and casts the view to the
 * field's type; unbind clears the same fields again. A missing view or a view of a different type
 * makes binding fail, and the string passed with each lookup names the field in that error.
 */
package pl.belrador.app.controllers.category_coupons.list;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.belrador.app.R;

public class CategoriesController_ViewBinding implements Unbinder {
    private CategoriesController target;

    /**
     * Runs once per bind, with source being the view inflated in onCreateView; the controller
     * fields are usable only after this returns.
     */
    public CategoriesController_ViewBinding(CategoriesController target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'container'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chips_group, "field 'chipGroup'", ChipGroup.class);
        target.chipScroll = Utils.findRequiredViewAsType(source, R.id.chip_scroll, "field 'chipScroll'", HorizontalScrollView.class);
        target.groupBtn = Utils.findRequiredViewAsType(source, R.id.coupon_group_btn, "field 'groupBtn'", AppCompatButton.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call clears target before it
     * nulls the fields.
     */
    @Override
    public void unbind() {
        CategoriesController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.viewSwitcher = null;
        target.progressBar = null;
        target.chipGroup = null;
        target.chipScroll = null;
        target.groupBtn = null;
    }
}
