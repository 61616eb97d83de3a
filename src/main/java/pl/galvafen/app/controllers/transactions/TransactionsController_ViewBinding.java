/*
 * Binds the transactions screen's views into the controller's fields by resource id and clears
 * them again on unbind. The constructor fills all five fields at once. unbind may run only once
 * per binding, because it drops its target reference and a second call throws.
 */
package pl.galvafen.app.controllers.transactions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public final class TransactionsController_ViewBinding implements Unbinder {
    private TransactionsController target;

    public TransactionsController_ViewBinding(TransactionsController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout mismatch fails here rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_item_14_linear_selector, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.progressSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'progressBar'", ProgressBar.class);
        target.userPoints = Utils.findRequiredViewAsType(source, R.id.menu_Item_field13, "field 'userPoints'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TransactionsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that a repeated unbind hits the check
        // above.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.viewSwitcher = null;
        target.progressBar = null;
        target.userPoints = null;
    }
}
