/*
 * Fills the six view fields of a LayoutStickyHeaderQuiz by looking up resource ids under a source
 * view, and sets them back to null on unbind.
 */
package pl.belrador.app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutStickyHeaderQuiz_ViewBinding implements Unbinder {
  private LayoutStickyHeaderQuiz target;

  /**
   * Each lookup goes through Butter Knife's Utils. It fails with a message naming the field if the
   * id is missing or, for typed lookups, if the view has another class. Pointer and divider are
   * kept as plain View.
   */
  public LayoutStickyHeaderQuiz_ViewBinding(LayoutStickyHeaderQuiz target, View source) {
    this.target = target;

    target.pointer = Utils.findRequiredView(source, R.id.layout_sticky_viewpager_pointer, "field 'pointer'");
    target.content = Utils.findRequiredViewAsType(source, R.id.sticky_content, "field 'content'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_sticky_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.quizAnswersView = Utils.findRequiredViewAsType(source, R.id.quizAnswersView, "field 'quizAnswersView'", QuizAnswersView.class);
    target.divider = Utils.findRequiredView(source, R.id.titleDivider, "field 'divider'");
  }

  @Override
  public void unbind() {
    LayoutStickyHeaderQuiz target = this.target;
    // The target reference is nulled before the fields are cleared, so a second unbind finds null
    // and throws.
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
