/*
 * Fills the controller's four @BindView fields from an inflated layout when ButterKnife.bind runs
 * in onCreateView, and clears them again on unbind. The constructor fails if any id is missing
 * from source or has the wrong view type.
 */
package pl.belrador.app.controllers.quiz.list;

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

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.quiz_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    QuizListController target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
