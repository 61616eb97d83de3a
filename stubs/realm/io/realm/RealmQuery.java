// Stand-in for Realm Java's io.realm.RealmQuery (Realm Java runs on native code, not served here).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Filters the stored objects of one class; conditions are joined with AND, as in Realm. */
public class RealmQuery<E extends RealmModel> {
    private interface Condition {
        boolean matches(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A field that is not an integer type just never matches here, and the same holds for
        // between, while real Realm rejects such a type mismatch with IllegalArgumentException.
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return add(fieldName, stored -> stored instanceof Number
                && ((Number) stored).longValue() >= from && ((Number) stored).longValue() <= to);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> matches = new ArrayList<>();
        for (RealmModel stored : realm.table(clazz)) {
            if (matches(stored)) {
                matches.add(clazz.cast(stored));
            }
        }
        return new RealmResults<>(realm, matches);
    }

    public E findFirst() {
        realm.checkIfValid();
        for (RealmModel stored : realm.table(clazz)) {
            if (matches(stored)) {
                return clazz.cast(stored);
            }
        }
        return null;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        realm.checkIfValid();
        // Only direct field names are found, so a dotted link path, which real Realm follows,
        // throws here.
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                fields.add(field);
                conditions.add(condition);
                return this;
            }
        }
        throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.",
                fieldName, clazz.getSimpleName()));
    }

    private boolean matches(Object stored) {
        for (int i = 0; i < conditions.size(); i++) {
            if (!conditions.get(i).matches(Realm.get(fields.get(i), stored))) {
                return false;
            }
        }
        return true;
    }

    /** Realm compares all integer types as long values. */
    static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number
                && !(stored instanceof Double || stored instanceof Float || value instanceof Double || value instanceof Float)) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return stored == null ? value == null : stored.equals(value);
    }
}
