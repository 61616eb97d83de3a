/*
 * Connects HistoryController's eight view fields to the views of an inflated layout and releases
 * them again. The constructor looks up each id with findRequiredViewAsType, which throws if the
 * view is missing or has another type, so a broken layout fails at bind time rather than later.
 * unbind clears the target first and then every field.
 */
package pl.galvafen.app.controllers.user_history;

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
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private HistoryController target;

    public HistoryController_ViewBinding(HistoryController target, View source) {
        this.target = target;

        // Each lookup passes a field description that ButterKnife puts in its error message when
        // the view is missing or of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_item_1_linear_selector, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'progressBar'", ProgressBar.class);
        target.pointsSum = Utils.findRequiredViewAsType(source, R.id.action_enter, "field 'pointsSum'", AppCompatTextView.class);
        target.updateText = Utils.findRequiredViewAsType(source, R.id.action_filter, "field 'updateText'", AppCompatTextView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.radio, "field 'points'", AppCompatTextView.class);
        target.userPoints = Utils.findRequiredViewAsType(source, R.id.action_exit, "field 'userPoints'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HistoryController target = this.target;
        // A second unbind fails loudly instead of silently nulling a controller it no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the controller outlive its view without keeping the views alive.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.viewSwitcher = null;
        target.progressBar = null;
        target.pointsSum = null;
        target.updateText = null;
        target.points = null;
        target.userPoints = null;
    }
}
