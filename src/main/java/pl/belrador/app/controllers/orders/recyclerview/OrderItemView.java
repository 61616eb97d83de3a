/*
 * Lists the setters an order row offers, so its text and status icon can be filled one field at a
 * time.
 */
package pl.belrador.app.controllers.orders.recyclerview;

import pl.belrador.app.controllers.base.base_list.HolderView;

public interface OrderItemView extends HolderView {
    void showPlace(String place);
    void showAmount(String amount);
    void showOrderId(String id);
    void showStatus(String id);
    @Override
    void setTitle(String title);

}
