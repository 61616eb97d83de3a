/*
 * Place-specific list item, storable in Realm, that adds nothing to ListItem.
 */
package pl.belrador.app.controllers.details;

import io.realm.RealmModel;

import pl.belrador.app.controllers.base.base_list.ListItem;

public class PlaceListItem extends ListItem implements RealmModel {
}
