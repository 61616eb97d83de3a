/*
 * Transactions list view that also shows text, filled with the user's points.
 */
package pl.galvafen.app.controllers.transactions;

import pl.galvafen.app.controllers.base.base_list.BaseListView;

public interface TransactionsView extends BaseListView {
    void showUserId(String points);
}
