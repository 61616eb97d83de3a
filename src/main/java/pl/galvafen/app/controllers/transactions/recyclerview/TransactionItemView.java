/*
 * Row contract for one transaction: title, price, bill, type and timestamp setters, called by the
 * presenter's bindItem.
 */
package pl.galvafen.app.controllers.transactions.recyclerview;

import pl.galvafen.app.controllers.base.base_list.ListItemView;

public interface TransactionItemView extends ListItemView {

    void setTimestamp(String timestamp);

    void setBill(String bill);

    void setType(String type);

    @Override
    void setTitle(String title);

    void setPrice(Double price);

}
