/*
 * Row contract for the locals list: adds showLocal to ListItemView.
 */
package pl.galvafen.app.controllers.locals.list.adapter;

import pl.galvafen.app.controllers.base.base_list.ListItemView;

public interface LocalView extends ListItemView {
    void showLocal(int id);
}
