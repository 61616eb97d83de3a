/*
 * Binds the three required views of ControllerVPMP3 and wires its play button. A tap on the button
 * is routed to a listener built from this binding and the controller. The button view is kept so
 * unbind() can detach that listener and clear the controller's fields.
 */
package pl.galvafen.app.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ControllerVPMP3_ViewBinding implements Unbinder {
  private ControllerVPMP3 target;

  /**
   * Kept only so unbind() can remove the click listener from the same view it was set on.
   */
  private View playButton;

  public ControllerVPMP3_ViewBinding(final ControllerVPMP3 target, View source) {
    this.target = target;

    // Required lookups fail at once if the id is missing, so the controller can use these fields
    // without null checks while bound.
    target.content = Utils.findRequiredView(source, R.id.notifications_image, "field 'content'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.price, "field 'bg'", ImageView.class);
    // One lookup serves both the imageButton field and the click handler, so both refer to the
    // same view.
    View view = Utils.findRequiredView(source, R.id.quiz_text_title, "field 'imageButton' and method 'onPlayButtonClick'");
    target.imageButton = Utils.castView(view, R.id.quiz_text_title, "field 'imageButton'", ImageButton.class);
    playButton = view;
    view.setOnClickListener(new Vpmp3PlayButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    ControllerVPMP3 target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.bg = null;
    target.imageButton = null;

    // Removing the listener drops the button's reference to this binding and controller once they
    // are unbound.
    playButton.setOnClickListener(null);
    playButton = null;
  }
}
