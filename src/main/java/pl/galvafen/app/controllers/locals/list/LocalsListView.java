/*
 * Marker contract for the locals list screen; its methods all come from BaseListView.
 */
package pl.galvafen.app.controllers.locals.list;

import pl.galvafen.app.controllers.base.base_list.BaseListView;

public interface LocalsListView extends BaseListView {
}
