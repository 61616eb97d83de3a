/*
 * Binds PlanController's views. The constructor looks up four required views by id and casts each
 * to its declared type: the PhotoView into map, the FrameLayout into mapContainer, the ProgressBar
 * into progressBar and the TextView into noPlansTV. If any lookup finds no view, binding fails
 * before the controller uses them. unbind releases the target and nulls all four fields; a second
 * call throws IllegalStateException.
 */
package pl.galvafen.app.controllers.map.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import pl.belrador.app.R;

public class PlanController_ViewBinding implements Unbinder {
  private PlanController target;

  public PlanController_ViewBinding(PlanController target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.menu_item_8_linear_selector, "field 'map'", PhotoView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_8_text, "field 'mapContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.menu_item_9, "field 'progressBar'", ProgressBar.class);
    target.noPlansTV = Utils.findRequiredViewAsType(source, R.id.percent, "field 'noPlansTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target and nulling it before clearing the fields is what lets a repeated unbind
    // be detected.
    PlanController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.mapContainer = null;
    target.progressBar = null;
    target.noPlansTV = null;
  }
}
