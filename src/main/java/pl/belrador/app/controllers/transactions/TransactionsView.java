/*
 * List view for transactions that can also show the user's points as text.
 */
package pl.belrador.app.controllers.transactions;

import pl.belrador.app.controllers.base.base_list.BaseListView;

public interface TransactionsView extends BaseListView {

    void showUserInfo(String userInfo);
}
