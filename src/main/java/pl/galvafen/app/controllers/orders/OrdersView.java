/*
 * Type for the orders screen; it adds nothing to BaseListView.
 */
package pl.galvafen.app.controllers.orders;

import pl.galvafen.app.controllers.base.base_list.BaseListView;

public interface OrdersView extends BaseListView {
}
