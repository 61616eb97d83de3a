/*
 * Connects SettingsController's fields to views in the inflated layout and connects the back-arrow
 * row to the controller's click handler. unbind undoes both. The constructor looks up each view by
 * id: required lookups throw when an id is missing, while the back-arrow image is optional and may
 * stay null. unbind clears every field and the listener and may run only once.
 */
package pl.belrador.app.controllers.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.osmdroid.views.MapView;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;

public class SettingsController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingsController target;

  /**
   * Kept so that unbind can remove the click listener from this row.
   */
  private View viewBackArrowLinear;

  public SettingsController_ViewBinding(final SettingsController target, View source) {
    this.target = target;

    View view;
    target.offlineBtn = Utils.findRequiredViewAsType(source, R.id.offline_btn, "field 'offlineBtn'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.color_container, "field 'containerColor'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.offline_image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.offline_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.offline_description, "field 'description'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // A layout without back_arrow leaves backArrow null instead of failing the binding.
    target.backArrow = Utils.findOptionalViewAsType(source, R.id.back_arrow, "field 'backArrow'", SVGImageView.class);
    // The description string names the bound method, for use in the error message if the row is
    // missing.
    view = Utils.findRequiredView(source, R.id.back_arrow_linear, "method 'onTopPanelClick'");
    viewBackArrowLinear = view;
    view.setOnClickListener(new BackArrowClickListener(this, target));
  }

  @Override
  public void unbind() {
    SettingsController target = this.target;
    // A second call throws instead of clearing a controller that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offlineBtn = null;
    target.progressBar = null;
    target.progressText = null;
    target.mapView = null;
    target.container = null;
    target.containerColor = null;
    target.imageView = null;
    target.title = null;
    target.description = null;
    target.divider = null;
    target.backArrow = null;

    viewBackArrowLinear.setOnClickListener(null);
    viewBackArrowLinear = null;
  }
}
