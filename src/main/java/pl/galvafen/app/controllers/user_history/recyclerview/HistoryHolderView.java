/*
 * Row contract for a history holder: a status look chosen by code, plus setters for the points,
 * date and place text.
 */
package pl.galvafen.app.controllers.user_history.recyclerview;

import pl.galvafen.app.controllers.base.base_list.ListItemView;

public interface HistoryHolderView extends ListItemView {
    void showStatus(Integer code);
    void onStatusChanged(int code);
    void setPoints(String points);
    void setDate(String date);
    void setPlace(String place);
}
