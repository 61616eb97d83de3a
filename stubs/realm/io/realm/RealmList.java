// Stand-in for Realm Java's io.realm.RealmList (Realm Java runs on native code, not served here).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A plain list; the in-memory Realm copies it element by element when storing or detaching. */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }
}
