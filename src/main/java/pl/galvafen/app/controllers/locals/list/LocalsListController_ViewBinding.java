/*
 * Generated binder that assigns the four views of LocalsListController and clears them on unbind.
 */
package pl.galvafen.app.controllers.locals.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LocalsListController_ViewBinding implements Unbinder {
    private LocalsListController controller;

    public LocalsListController_ViewBinding(LocalsListController target, View source) {
        this.controller = target;

        // Required lookups throw if the id is missing or has the wrong type, so these fields are
        // non-null after binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_item_1_linear_selector, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.layout_c_selector, "field 'viewSwitcher'", ViewSwitcher.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LocalsListController target = this.controller;
        // Unbinding twice throws because `controller` was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.controller = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.viewSwitcher = null;
        target.progressBar = null;
    }
}
