/*
 * Wires OrdersHolder's view fields to the views of one row by resource id, after the base binding
 * has run, and clears them again on unbind. Each lookup is a required one, so a missing id or a
 * view of the wrong type makes construction throw with the quoted field name in the message.
 */
package pl.galvafen.app.controllers.orders.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.galvafen.app.controllers.base.base_list.BaseHolder_ViewBinding;
import pl.belrador.app.R;

public class OrdersHolder_ViewBinding extends BaseHolder_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind nulls it so that a second call can be
   * detected.
   */
  private OrdersHolder holder;

  public OrdersHolder_ViewBinding(OrdersHolder holder, View view) {
    super(holder, view);
    this.holder = holder;

    holder.orderId = Utils.findRequiredViewAsType(view, R.id.register_image, "field 'orderId'", TextView.class);
    holder.amaountText = Utils.findRequiredViewAsType(view, R.id.progress_fl, "field 'amaountText'", TextView.class);
    holder.titleText = Utils.findRequiredViewAsType(view, R.id.youtube_floating_button, "field 'titleText'", TextView.class);
    holder.amaount = Utils.findRequiredViewAsType(view, R.id.progress_circular, "field 'amaount'", TextView.class);
    holder.placeText = Utils.findRequiredViewAsType(view, R.id.withText, "field 'placeText'", TextView.class);
    holder.place = Utils.findRequiredViewAsType(view, R.id.window, "field 'place'", TextView.class);
    holder.img = Utils.findRequiredViewAsType(view, R.id.layout_f_container13, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrdersHolder holder = this.holder;
    // A second unbind throws instead of clearing the fields twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.orderId = null;
    holder.amaountText = null;
    holder.titleText = null;
    holder.amaount = null;
    holder.placeText = null;
    holder.place = null;
    holder.img = null;

    // Base fields are cleared last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
