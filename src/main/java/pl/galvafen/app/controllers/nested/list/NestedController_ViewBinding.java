/*
 * Binds NestedController's view fields from an inflated layout and clears them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which fails when a view is
 * missing or has another type. unbind nulls the same five fields, so the controller drops its view
 * references.
 */
package pl.galvafen.app.controllers.nested.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NestedController_ViewBinding implements Unbinder {
    private NestedController target;

    public NestedController_ViewBinding(NestedController target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.beginning, "field 'container'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_item_14_linear_selector, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.text, "field 'viewSwitcher'", ViewSwitcher.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NestedController target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.viewSwitcher = null;
        target.progressBar = null;
    }
}
