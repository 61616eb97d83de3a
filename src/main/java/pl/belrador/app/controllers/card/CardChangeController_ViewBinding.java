/*
 * Looks up twelve views of CardChangeController's layout by id and writes them into its fields,
 * then clears those same fields again in unbind. The constructor fills every field at once, so the
 * source view must contain each id. Unbind may run only once per instance: it drops its target and
 * throws if called again.
 */
package pl.belrador.app.controllers.card;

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
import pl.belrador.app.qblib.views.SVGImageView;

public final class CardChangeController_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; a null target marks the bindings as already
   * cleared.
   */
  private CardChangeController target;

  public CardChangeController_ViewBinding(CardChangeController target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout without one of these ids fails here instead of leaving a null
    // field.
    target.btn = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'btn'", AppCompatButton.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit'", EditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.topPanelTtile = Utils.findRequiredViewAsType(source, R.id.top_panel_title, "field 'topPanelTtile'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.text_bottom, "field 'bottom'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", SVGImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.affiliation_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_affiliation_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.text_affiliation, "field 'description'", TextView.class);
    target.containerText = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'containerText'", ConstraintLayout.class);
    // Only this view is bound without a type check, because the field takes a plain View.
    target.divider = Utils.findRequiredView(source, R.id.view, "field 'divider'");
  }

  @Override
  public void unbind() {
    CardChangeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call to unbind fails at the check above
    // instead of clearing twice.
    this.target = null;

    // After this the controller's view fields are null, so code that may still run after unbinding
    // has to test them before use.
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
