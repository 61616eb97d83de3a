/*
 * Connects TagController's view fields to the inflated layout and releases them again. The
 * constructor looks up each id under source, checks the view's type and stores the view in the
 * matching field. A missing or wrongly typed view fails at that point, and the field name is in
 * the message.
 */
package pl.galvafen.app.controllers.tags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.belrador.app.R;

public class TagController_ViewBinding implements Unbinder {
  private TagController target;

  @UiThread
  public TagController_ViewBinding(TagController target, View source) {
    this.target = target;

    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.transition_current_scene, "field 'chipGroup'", ChipGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.touch_outside, "field 'container'", LinearLayout.class);
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.top_panel_title, "field 'containerColor'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.transition_layout_save, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.transition_position, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.transitionToEnd, "field 'description'", TextView.class);
    // divider is found without a type check because its field is a plain View.
    target.divider = Utils.findRequiredView(source, R.id.transitionToStart, "field 'divider'");
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.topView, "field 'downBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagController target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the views be released while the controller stays alive.
    target.chipGroup = null;
    target.container = null;
    target.containerColor = null;
    target.imageView = null;
    target.title = null;
    target.description = null;
    target.divider = null;
    target.downBtn = null;
  }
}
