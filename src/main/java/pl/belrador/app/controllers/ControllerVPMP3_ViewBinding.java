/*
 * Wires ControllerVPMP3 to its inflated layout: the constructor finds each required view by id and
 * assigns it to the controller's fields, and unbind clears them again.
 */
package pl.belrador.app.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ControllerVPMP3_ViewBinding implements Unbinder {
  private ControllerVPMP3 target;

  private View playButtonView;

  @UiThread
  public ControllerVPMP3_ViewBinding(final ControllerVPMP3 target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredView(source, R.id.mp4_content, "field 'content'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.nutkibg, "field 'bg'", ImageView.class);
    // The play button is kept in playButtonView so unbind can remove the click listener installed
    // on it below.
    view = Utils.findRequiredView(source, R.id.playButton, "field 'imageButton' and method 'onPlayButtonClick'");
    target.imageButton = Utils.castView(view, R.id.playButton, "field 'imageButton'", ImageButton.class);
    playButtonView = view;
    view.setOnClickListener(new VPMP3PlayClickListener(this, target));
  }

  @Override
  public void unbind() {
    ControllerVPMP3 target = this.target;
    // A second unbind call throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.bg = null;
    target.imageButton = null;

    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}
