// Stand-in for Realm Java's io.realm.RealmResults (Realm Java runs on native code, not served here).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The stored objects a query matched, in store order; read-only like Realm's results. */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> matches;

    RealmResults(Realm realm, List<E> matches) {
        this.realm = realm;
        // A fixed list taken when the query ran, while real results update themselves after later
        // commits on a looper thread.
        this.matches = matches;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return matches.get(location);
    }

    @Override
    public int size() {
        return matches.size();
    }

    public boolean deleteFirstFromRealm() {
        realm.checkIfValidAndInTransaction();
        if (matches.isEmpty()) {
            return false;
        }
        realm.remove(matches.remove(0));
        return true;
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        if (matches.isEmpty()) {
            return false;
        }
        realm.checkIfValidAndInTransaction();
        for (E object : matches) {
            realm.remove(object);
        }
        matches.clear();
        return true;
    }
}
