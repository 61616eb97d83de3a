/*
 * Fills QuizListController's four @BindView fields by resource id from the view that
 * ButterKnife.bind passes in onCreateView, and clears them again on unbind. findRequiredViewAsType
 * throws, naming the field, when an id is missing or has the wrong type, so the layout must
 * contain all four views.
 */
package pl.galvafen.app.controllers.quiz.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class QuizListController_ViewBinding implements Unbinder {
    private QuizListController target;

    public QuizListController_ViewBinding(QuizListController target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scan_dialog_color_container_send, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        QuizListController target = this.target;
        // The first unbind sets target to null, so a second call throws. After unbinding, the
        // controller's view fields are null and must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.viewSwitcher = null;
        target.progressBar = null;
    }
}
