/*
 * Callbacks a route row implements to receive its icon-strip color, time and length texts, and a
 * route id with a start flag.
 */
package pl.galvafen.app.controllers.route.list.recyclerview;

import pl.galvafen.app.controllers.base.base_list.ListItemView;

public interface RouteView extends ListItemView  {

    void setIconsBackground(int color);
    void setTime(String time);
    void setLength(String length);
    void showRoute(int id,int start);
}
