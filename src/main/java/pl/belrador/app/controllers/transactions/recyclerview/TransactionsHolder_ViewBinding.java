/*
 * Connects the fields of a TransactionsHolder to the views of its row layout and releases them
 * again. The constructor lets the base binding run first and then resolves each view by id through
 * ButterKnife. unbind nulls the same fields before handing over to the base unbind.
 */
package pl.belrador.app.controllers.transactions.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseHolder_ViewBinding;

public class TransactionsHolder_ViewBinding extends BaseHolder_ViewBinding {
    private TransactionsHolder target;

    /**
     * Each lookup throws if the layout lacks the id or the view has another class, and the message
     * names the quoted field. The super call comes first, so the base binding is in place before
     * these fields are set.
     */
    public TransactionsHolder_ViewBinding(TransactionsHolder target, View source) {
        super(target, source);

        this.target = target;

        target.type = Utils.findRequiredViewAsType(source, R.id.price_ide, "field 'type'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.timestampText = Utils.findRequiredViewAsType(source, R.id.timestamp_text, "field 'timestampText'", TextView.class);
        target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'img'", ImageView.class);
        target.billText = Utils.findRequiredViewAsType(source, R.id.bill_text, "field 'billText'", TextView.class);
        target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionsHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.type = null;
        target.titleText = null;
        target.timestampText = null;
        target.timestamp = null;
        target.img = null;
        target.billText = null;
        target.bill = null;
        target.priceText = null;
        target.price = null;

        super.unbind();
    }
}
