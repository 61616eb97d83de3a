/*
 * Binds PlanController's four views: the constructor looks each one up by id in the source view
 * and stores it in the matching field. unbind sets them all back to null after releasing the
 * target.
 */
package pl.belrador.app.controllers.map.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import pl.belrador.app.R;

public class PlanController_ViewBinding implements Unbinder {
  private PlanController target;

  @UiThread
  public PlanController_ViewBinding(PlanController target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", PhotoView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.map_progress, "field 'progressBar'", ProgressBar.class);
    target.noPlansTV = Utils.findRequiredViewAsType(source, R.id.no_plans, "field 'noPlansTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanController target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.mapContainer = null;
    target.progressBar = null;
    target.noPlansTV = null;
  }
}
