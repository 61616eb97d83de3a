/*
 * Fills the checkbox, container and divider fields of a QuizCheckBox from a source view by
 * resource id, and sets them back to null on unbind.
 */
package pl.belrador.app.views;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class QuizCheckBox_ViewBinding implements Unbinder {
  private QuizCheckBox target;

  /**
   * A missing id, or a checkbox or container of another class, fails here with a message naming
   * the field.
   */
  public QuizCheckBox_ViewBinding(QuizCheckBox target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    QuizCheckBox target = this.target;
    // After the first unbind the target is null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.container = null;
    target.divider = null;
  }
}
