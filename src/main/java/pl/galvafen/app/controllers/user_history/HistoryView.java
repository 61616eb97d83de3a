/*
 * Adds to the base list view a way to show the user's point total.
 */
package pl.galvafen.app.controllers.user_history;

import pl.galvafen.app.controllers.base.base_list.BaseListView;

public interface HistoryView extends BaseListView {

    void showUserPoints(String pointsNum);
}
