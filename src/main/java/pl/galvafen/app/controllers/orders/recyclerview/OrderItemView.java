/*
 * Contract for one order row in a list, filled in as strings: place, amount, order id, status icon
 * and title.
 */
package pl.galvafen.app.controllers.orders.recyclerview;

import pl.galvafen.app.controllers.base.base_list.ListItemView;

public interface OrderItemView extends ListItemView {

  void setPlace(String place);

  void setAmount(String amount);

  void setOrderId(String orderId);

  void setStatusIcon(String orderId);

  @Override
  void setTitle(String title);
}
