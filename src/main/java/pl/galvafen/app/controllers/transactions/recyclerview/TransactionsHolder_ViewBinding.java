/*
 * Binds TransactionsHolder's row views by resource id on top of the base holder's bindings. It
 * releases them in reverse order: this class's fields first, then the base's.
 */
package pl.galvafen.app.controllers.transactions.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.galvafen.app.controllers.base.base_list.BaseHolder_ViewBinding;
import pl.belrador.app.R;

public class TransactionsHolder_ViewBinding extends BaseHolder_ViewBinding {
    private TransactionsHolder holder;

    public TransactionsHolder_ViewBinding(TransactionsHolder holder, View source) {
        // The base binding runs first, so inherited fields are set before this class fills its
        // own.
        super(holder, source);
        this.holder = holder;

        // Each lookup throws if the id is missing from the row layout or the view has a different
        // class, so a mismatch fails when the holder is created.
        holder.type = Utils.findRequiredViewAsType(source, R.id.register_image, "field 'type'", TextView.class);
        holder.titleText = Utils.findRequiredViewAsType(source, R.id.youtube_floating_button, "field 'titleText'", TextView.class);
        holder.timestampText = Utils.findRequiredViewAsType(source, R.id.withText, "field 'timestampText'", TextView.class);
        holder.timestamp = Utils.findRequiredViewAsType(source, R.id.window, "field 'timestamp'", TextView.class);
        holder.img = Utils.findRequiredViewAsType(source, R.id.layout_f_container13, "field 'img'", ImageView.class);
        holder.billText = Utils.findRequiredViewAsType(source, R.id.button_reset_password_reset, "field 'billText'", TextView.class);
        holder.bill = Utils.findRequiredViewAsType(source, R.id.button_reset_password_login, "field 'bill'", TextView.class);
        holder.priceText = Utils.findRequiredViewAsType(source, R.id.register_main_content, "field 'priceText'", TextView.class);
        holder.price = Utils.findRequiredViewAsType(source, R.id.register_checkbox, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionsHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a second unbind throw at the check above instead of
        // clearing the fields twice.
        this.holder = null;

        holder.type = null;
        holder.titleText = null;
        holder.timestampText = null;
        holder.timestamp = null;
        holder.img = null;
        holder.billText = null;
        holder.bill = null;
        holder.priceText = null;
        holder.price = null;

        // The base fields are released last, after every field of this class.
        super.unbind();
    }
}
