/*
 * Binds the five view fields of HistoryController to their ids in the inflated layout and clears
 * them on unbind. It follows the same pattern as the holder binding, but there is no base binding
 * to chain to.
 */
package pl.belrador.app.controllers.user_history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class HistoryController_ViewBinding implements Unbinder {
    private HistoryController target;

    /**
     * Each lookup throws if its view is missing or has a different class, so the layout must
     * contain all five ids.
     */
    public HistoryController_ViewBinding(HistoryController target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.userPoints = Utils.findRequiredViewAsType(source, R.id.user_points, "field 'userPoints'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HistoryController target = this.target;
        // Clearing target first makes any later unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.viewSwitcher = null;
        target.progressBar = null;
        target.userPoints = null;
    }
}
