/*
 * Connects a LayoutStickyHeaderQuiz to its child views. The constructor finds each required child
 * by resource id, checks the type of those given a class, and stores it in the target's fields;
 * unbind clears them again. The quoted field names label the error raised when a child is missing.
 */
package pl.galvafen.app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutStickyHeaderQuiz_ViewBinding implements Unbinder {
  private LayoutStickyHeaderQuiz target;

  public LayoutStickyHeaderQuiz_ViewBinding(LayoutStickyHeaderQuiz target, View source) {
    this.target = target;

    target.pointer = Utils.findRequiredView(source, R.id.main_layout_container_j, "field 'pointer'");
    target.content = Utils.findRequiredViewAsType(source, R.id.timer_coupon_text, "field 'content'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_layout_container_g, "field 'viewPager'", SwipeViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.wrap, "field 'title'", TextView.class);
    target.quizAnswersView = Utils.findRequiredViewAsType(source, R.id.route_info_title, "field 'quizAnswersView'", QuizAnswersLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.wrap_content, "field 'divider'");
  }

  @Override
  public void unbind() {
    LayoutStickyHeaderQuiz target = this.target;
    // A second unbind fails with IllegalStateException because the target reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointer = null;
    target.content = null;
    target.viewPager = null;
    target.title = null;
    target.quizAnswersView = null;
    target.divider = null;
  }
}
