/*
 * Adds nothing to BaseListView, so the list controller and its callback rely only on the base view
 * methods.
 */
package pl.belrador.app.controllers.locals.list;

import pl.belrador.app.controllers.base.base_list.BaseListView;

public interface LocalsListView extends BaseListView {
}
