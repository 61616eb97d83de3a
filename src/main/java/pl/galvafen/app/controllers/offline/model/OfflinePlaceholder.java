/*
 * Realm model with no fields, used as the element type of the offline list that
 * OfflineListCallback downloads.
 */
package pl.galvafen.app.controllers.offline.model;

import io.realm.RealmObject;
import io.realm.X;

public class OfflinePlaceholder extends RealmObject implements X {

    public OfflinePlaceholder() {

    }
}
