/*
 * Binds TransactionController's amount field, send button and spinner by id from the source view,
 * throwing if any of them is missing or of another type. unbind sets them to null, and a second
 * unbind throws IllegalStateException because target is already cleared.
 */
package pl.galvafen.app.controllers.nested.transaction;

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

        // The quoted field names appear only in the error raised for a missing or mistyped view.
        target.inputAmount = Utils.findRequiredViewAsType(source, R.id.fireFaceOverlay, "field 'inputAmount'", EditText.class);
        target.sendBtn = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'sendBtn'", AppCompatButton.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.terrain, "field 'spinner'", AppCompatSpinner.class);
    }

    @Override
    public void unbind() {
        TransactionController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any later read of these three fields gets null.
        target.inputAmount = null;
        target.sendBtn = null;
        target.spinner = null;
    }
}
