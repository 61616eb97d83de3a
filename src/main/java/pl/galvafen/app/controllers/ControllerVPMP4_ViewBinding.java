/*
 * Binds the four required views of ControllerVPMP4 and routes taps on its play button to a
 * listener built from this binding and the controller. unbind() clears the fields and removes that
 * listener, and may run only once.
 */
package pl.galvafen.app.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ControllerVPMP4_ViewBinding implements Unbinder {
  private ControllerVPMP4 target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was set on.
   */
  private View playButton;

  public ControllerVPMP4_ViewBinding(final ControllerVPMP4 target, View source) {
    this.target = target;

    target.content = Utils.findRequiredView(source, R.id.notifications_image, "field 'content'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.price, "field 'bg'", ImageView.class);
    // Required lookup: a layout without this id fails at bind time instead of leaving videoView
    // null.
    target.videoView = Utils.findRequiredViewAsType(source, 2131297215, "field 'videoView'", VideoView.class);
    // The same view backs both the imageButton field and the click handler.
    View view = Utils.findRequiredView(source, R.id.quiz_text_title, "field 'imageButton' and method 'onPlayButtonClick'");
    target.imageButton = Utils.castView(view, R.id.quiz_text_title, "field 'imageButton'", ImageButton.class);
    playButton = view;
    view.setOnClickListener(new Vpmp4PlayButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    ControllerVPMP4 target = this.target;
    // A second unbind() fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.bg = null;
    target.videoView = null;
    target.imageButton = null;

    // Clearing the listener drops the button's references to this binding and controller.
    playButton.setOnClickListener(null);
    playButton = null;
  }
}
