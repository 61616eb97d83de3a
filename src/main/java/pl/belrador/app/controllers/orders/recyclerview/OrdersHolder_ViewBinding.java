/*
 * Wires the OrdersHolder view fields to row views by id, on top of the base holder's bindings, and
 * clears them again on unbind. Each lookup throws if the view is missing or has another type, and
 * the message names the field.
 */
package pl.belrador.app.controllers.orders.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseHolder_ViewBinding;

public class OrdersHolder_ViewBinding extends BaseHolder_ViewBinding {
  private OrdersHolder target;

  public OrdersHolder_ViewBinding(OrdersHolder target, View source) {
    super(target, source);

    // Kept so unbind can clear this same holder later; null afterwards marks the binding as
    // released.
    this.target = target;

    target.orderId = Utils.findRequiredViewAsType(source, R.id.price_ide, "field 'orderId'", TextView.class);
    target.amaountText = Utils.findRequiredViewAsType(source, R.id.order_amount_text, "field 'amaountText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.amaount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'amaount'", TextView.class);
    target.placeText = Utils.findRequiredViewAsType(source, R.id.timestamp_text, "field 'placeText'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'place'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrdersHolder target = this.target;
    // A second unbind fails at once instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.amaountText = null;
    target.titleText = null;
    target.amaount = null;
    target.placeText = null;
    target.place = null;
    target.img = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
