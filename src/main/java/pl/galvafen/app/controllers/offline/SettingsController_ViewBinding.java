/*
 * Connects SettingsController's view fields to views found by id in the inflated layout, and sends
 * clicks on the bubble_moreinfo view to onTopPanelClick. The constructor must run before the
 * controller touches any bound field. unbind reverses this once by nulling every field and the
 * click listener, and a second call throws.
 */
package pl.galvafen.app.controllers.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;

import org.osmdroid.views.MapView;

import pl.belrador.app.R;

public class SettingsController_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its cleared marker.
   */
  private SettingsController controller;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View moreInfoView;

  public SettingsController_ViewBinding(SettingsController controller, View sourceView) {
    this.controller = controller;

    // Required lookups throw when the id is missing or the view has another type; the quoted text
    // names the field in that message.
    controller.offlineBtn = Utils.findRequiredViewAsType(sourceView, R.id.progressBar, "field 'offlineBtn'", AppCompatButton.class);
    controller.progressBar = Utils.findRequiredViewAsType(sourceView, R.id.reset_password_image, "field 'progressBar'", ProgressBar.class);
    controller.progressText = Utils.findRequiredViewAsType(sourceView, R.id.right_bottom, "field 'progressText'", TextView.class);
    controller.mapView = Utils.findRequiredViewAsType(sourceView, R.id.menu_item_9_text, "field 'mapView'", MapView.class);
    controller.container = Utils.findRequiredViewAsType(sourceView, R.id.customPanel, "field 'container'", LinearLayout.class);
    controller.containerColor = Utils.findRequiredViewAsType(sourceView, R.id.coupon_discover_views, "field 'containerColor'", LinearLayout.class);
    controller.imageView = Utils.findRequiredViewAsType(sourceView, R.id.progressBar_login, "field 'imageView'", ImageView.class);
    controller.title = Utils.findRequiredViewAsType(sourceView, R.id.progressBar_reset, "field 'title'", TextView.class);
    controller.description = Utils.findRequiredViewAsType(sourceView, R.id.progressBar_entry, "field 'description'", TextView.class);
    controller.divider = Utils.findRequiredView(sourceView, R.id.exhibition_item_photo, "field 'divider'");
    // Optional lookup, so backArrow stays null when the layout lacks the view, which matches its
    // @Nullable field.
    controller.backArrow = Utils.findOptionalViewAsType(sourceView, R.id.bubble_layout, "field 'backArrow'", SvgImageView.class);
    View view = Utils.findRequiredView(sourceView, R.id.bubble_moreinfo, "method 'onTopPanelClick'");
    moreInfoView = view;
    // The listener holds both this binding and the controller and calls controller.onTopPanelClick
    // on click.
    view.setOnClickListener(new BackClickListener(this, controller));
  }

  @Override
  public void unbind() {
    SettingsController controller = this.controller;
    // The controller is checked and cleared before any field, so a second unbind throws instead of
    // clearing the fields again.
    if (controller == null) throw new IllegalStateException("Bindings already cleared.");;
    this.controller = null;

    controller.offlineBtn = null;
    controller.progressBar = null;
    controller.progressText = null;
    controller.mapView = null;
    controller.container = null;
    controller.containerColor = null;
    controller.imageView = null;
    controller.title = null;
    controller.description = null;
    controller.divider = null;
    controller.backArrow = null;

    // Removing the listener stops the view from holding the controller through BackClickListener.
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
