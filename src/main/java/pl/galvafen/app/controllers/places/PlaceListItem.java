package pl.galvafen.app.controllers.places;

import io.realm.H;

import pl.galvafen.app.controllers.base.base_list.ListItem;

/**
 * Model przedstawiający element listy miejsc.
 */

public class PlaceListItem extends ListItem implements H {
}
