/*
 * The routes list screen's view contract, which adds nothing to BaseListView.
 */
package pl.belrador.app.controllers.route.list;

import pl.belrador.app.controllers.base.base_list.BaseListView;

public interface RoutesListView extends BaseListView {
}
