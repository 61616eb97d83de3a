/*
 * Lists the calls a history row holder accepts to display an entry's count, type, points, date and
 * place.
 */
package pl.belrador.app.controllers.user_history.recyclerview;

import pl.belrador.app.controllers.base.base_list.HolderView;

public interface HistoryHolderView extends HolderView {

    void showCount(int p);
    void showType(Integer type);
    void showPoints(String points);
    void showDate(String date);
    void showPlace(String place);
}
