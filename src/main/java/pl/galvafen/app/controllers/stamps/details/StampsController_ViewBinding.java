/*
 * Butter Knife binding for StampsController. The constructor looks up each annotated view by id,
 * assigns it to the matching controller field, and wires the top-panel view's clicks to
 * onTopPanelClick. unbind reverses this by nulling every field and removing the click listener,
 * and it may run only once per binding.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import pl.belrador.app.R;

public class StampsController_ViewBinding implements Unbinder {
  private StampsController target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View topPanelView;

  public StampsController_ViewBinding(final StampsController target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type. A layout that drops any of these ids therefore fails at bind time rather than later.
    target.stampBanner = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'stampBanner'", ImageView.class);
    target.stampText = Utils.findRequiredViewAsType(source, R.id.text_signup, "field 'stampText'", TextView.class);
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'containerColor'", LinearLayout.class);
    target.containerColor1 = Utils.findRequiredViewAsType(source, R.id.text_affiliation, "field 'containerColor1'", LinearLayout.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'discover'", AppCompatButton.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.text_input_password_toggle, "field 'gridLayout'", GridLayout.class);
    target.shimmerText = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'shimmerText'", ShimmerLayout.class);
    target.shimmerMain = Utils.findRequiredViewAsType(source, R.id.status_bar_latest_event_content, "field 'shimmerMain'", ShimmerLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.beginning, "field 'mainContainer'", ConstraintLayout.class);
    target.topPanelTtile = Utils.findRequiredViewAsType(source, R.id.both_still_connecting, "field 'topPanelTtile'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.bubble_layout, "field 'backArrow'", SvgImageView.class);
    // The clicked view is stored only here, not on the controller, because the method binding
    // needs no field.
    view = Utils.findRequiredView(source, R.id.bubble_moreinfo, "method 'onTopPanelClick'");
    topPanelView = view;
    view.setOnClickListener(new TopPanelClickListener(this, target));
  }

  @Override
  public void unbind() {
    StampsController target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Controller methods that check these fields for null, such as showTitle, showMessage and
    // showDetails, skip their work once this has run.
    target.stampBanner = null;
    target.stampText = null;
    target.containerColor = null;
    target.containerColor1 = null;
    target.discover = null;
    target.gridLayout = null;
    target.shimmerText = null;
    target.shimmerMain = null;
    target.mainContainer = null;
    target.topPanelTtile = null;
    target.backArrow = null;

    // The listener is removed before the reference is dropped, so the view no longer holds this
    // binding.
    topPanelView.setOnClickListener(null);
    topPanelView = null;
  }
}
