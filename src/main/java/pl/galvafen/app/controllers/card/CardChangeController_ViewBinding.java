/*
 * Connects a CardChangeController's view fields to views inside a given root view. The constructor
 * looks up each field's view by resource id and assigns it, and unbind sets the same fields back
 * to null. Lookups go through ButterKnife's Utils, which raises an IllegalStateException when a
 * required id is absent or the view has an unexpected type, so the layout must contain every id
 * listed.
 */
package pl.galvafen.app.controllers.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.belrador.app.R;

import app.ui.calendar.SvgImageView;

public final class CardChangeController_ViewBinding implements Unbinder {
  /**
   * The controller being bound. unbind sets this to null, and that null is what marks the binding
   * as spent.
   */
  private CardChangeController target;

  public CardChangeController_ViewBinding(CardChangeController target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.layout_f_container6, "field 'btn'", AppCompatButton.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.fill_vertical, "field 'edit'", EditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.useLogo, "field 'textInputLayout'", TextInputLayout.class);
    target.topPanelTtile = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'topPanelTtile'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'bottom'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'topPanel'", LinearLayout.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.bubble_layout, "field 'backArrow'", SvgImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.version_btn, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.user_view_vert_line, "field 'description'", TextView.class);
    target.containerText = Utils.findRequiredViewAsType(source, R.id.coupons_list_recycler_view, "field 'containerText'", ConstraintLayout.class);
    // divider is looked up as a plain View, so no type check applies to it.
    target.divider = Utils.findRequiredView(source, R.id.co_design_bar_text, "field 'divider'");
  }

  @Override
  public void unbind() {
    CardChangeController target = this.target;
    // Guards against a second unbind: once the target has been released, another call fails
    // instead of touching a controller it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.edit = null;
    target.textInputLayout = null;
    target.topPanelTtile = null;
    target.bottom = null;
    target.topPanel = null;
    target.backArrow = null;
    target.image = null;
    target.title = null;
    target.description = null;
    target.containerText = null;
    target.divider = null;
  }
}
