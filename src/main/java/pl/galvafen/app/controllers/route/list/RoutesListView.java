/*
 * Routes list view type; it adds no methods to BaseListView.
 */
package pl.galvafen.app.controllers.route.list;

import pl.galvafen.app.controllers.base.base_list.BaseListView;

public interface RoutesListView extends BaseListView {
}
