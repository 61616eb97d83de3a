/*
 * Binds a QuizCheckBox to its checkbox, container and divider by resource id, checking the type of
 * the first two; unbind sets them to null again.
 */
package pl.galvafen.app.views;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class QuizCheckBox_ViewBinding implements Unbinder {
  private QuizCheckBox target;

  public QuizCheckBox_ViewBinding(QuizCheckBox target, View source) {
    this.target = target;

    // A missing id raises an error that names the field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'checkBox'", AppCompatCheckBox.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'container'", FrameLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.exhibition_item_photo, "field 'divider'");
  }

  @Override
  public void unbind() {
    QuizCheckBox target = this.target;
    // Dropping the target before clearing the fields makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.container = null;
    target.divider = null;
  }
}
