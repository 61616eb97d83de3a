/*
 * Finds the order screen's amount field, order button and distributor spinner by id and assigns
 * them to a TransactionController. On unbind it nulls those fields. Each lookup throws if its view
 * is missing or of another type, and a second unbind throws.
 */
package pl.belrador.app.controllers.nested.transaction;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class TransactionController_ViewBinding implements Unbinder {
  private TransactionController target;

  public TransactionController_ViewBinding(TransactionController target, View source) {
    this.target = target;

    // The quoted field names appear in the error thrown when a lookup fails.
    target.inputAmount = Utils.findRequiredViewAsType(source, R.id.edit_text_amount, "field 'inputAmount'", EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.order_btn, "field 'sendBtn'", AppCompatButton.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    TransactionController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a later unbind fails at the check
    // above instead of touching the controller again.
    this.target = null;

    target.inputAmount = null;
    target.sendBtn = null;
    target.spinner = null;
  }
}
