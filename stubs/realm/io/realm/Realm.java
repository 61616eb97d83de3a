// Stand-in for Realm Java's io.realm.Realm (Realm Java runs on native code, not served here): an in-memory store.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the objects of each configuration (its file path) in memory for the life of the process, one table per
 * model class. Stored ("managed") objects are the instances held in the tables; copyToRealm stores deep
 * copies and copyFromRealm hands out deep copies. As in Realm, an instance is shared per thread and
 * configuration (closed when every getDefaultInstance has been matched by close), writes need a
 * transaction, and closing inside a transaction rolls it back (table contents only).
 */
public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> CACHE = ThreadLocal.withInitial(HashMap::new);

    private final RealmConfiguration configuration;
    final Map<Class<?>, List<RealmModel>> tables;
    private int references;
    private boolean closed;
    private Map<Class<?>, List<RealmModel>> snapshot;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            Map<Class<?>, List<RealmModel>> store = STORES.get(configuration.path);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(configuration.path, store);
            }
            this.tables = store;
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // a new Application is a new process (under Robolectric, each test): its files, and so its stores, are its own
        if (applicationContext != application) {
            applicationContext = application;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<String, Realm> cache = CACHE.get();
        Realm realm = cache.get(configuration.path);
        if (realm == null) {
            realm = new Realm(configuration);
            cache.put(configuration.path, realm);
        }
        realm.references++;
        return realm;
    }

    public void beginTransaction() {
        checkIfValid();
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.name);
        }
        // The snapshot belongs to this instance alone, so an instance on another thread can begin
        // its own transaction at the same time over the same shared tables, while real Realm makes
        // the second beginTransaction wait.
        snapshot = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            snapshot.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
    }

    public void commitTransaction() {
        checkIfValidAndInTransaction();
        snapshot = null;
    }

    @Override
    public void close() {
        if (references <= 0) {
            return;
        }
        if (--references == 0) {
            // Puts back the list of objects each table held, but field values written to stored
            // objects during the transaction stay, while real Realm discards every uncommitted
            // change.
            if (snapshot != null) {
                tables.clear();
                tables.putAll(snapshot);
                snapshot = null;
            }
            closed = true;
            CACHE.get().remove(configuration.path);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Returns the stored instance itself, a plain object, so setting its fields outside a
     * transaction works here, while real Realm throws IllegalStateException for a managed object.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValidAndInTransaction();
        return copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAllIn(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValidAndInTransaction();
        return copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAllIn(objects, true);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkValidObjectForDetach(realmObject);
        return copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            copies.add(copyOut(object, done));
        }
        return copies;
    }

    // ---- store internals ----

    void checkIfValid() {
        // Only the closed flag is checked, while real Realm also throws when an instance is used
        // from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfValidAndInTransaction() {
        checkIfValid();
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkValidObjectForDetach(RealmModel realmObject) {
        checkIfValid();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!isManaged(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    boolean isManaged(Object object) {
        for (RealmModel stored : table(object.getClass())) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    void remove(RealmModel object) {
        List<RealmModel> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                return;
            }
        }
    }

    /** Instance fields of the class and its superclasses, as Realm would persist them. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private <E extends RealmModel> List<E> copyAllIn(Iterable<E> objects, boolean update) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        checkIfValidAndInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            stored.add(copyIn(object, update, done));
        }
        return stored;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (isManaged(object)) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        E target = null;
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        if (key != null) {
            Object value = get(key, object);
            for (RealmModel stored : table(object.getClass())) {
                if (RealmQuery.same(get(key, stored), value)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value);
                    }
                    target = (E) stored;
                }
            }
        }
        if (target == null) {
            target = newInstance(object);
            table(object.getClass()).add((RealmModel) target);
        }
        done.put(object, target);
        copyFields(object, target, true, update, done);
        return target;
    }

    private <E> E copyOut(E object, Map<Object, Object> done) {
        if (done.containsKey(object)) {
            @SuppressWarnings("unchecked") E copy = (E) done.get(object);
            return copy;
        }
        E copy = newInstance(object);
        done.put(object, copy);
        copyFields(object, copy, false, false, done);
        return copy;
    }

    private void copyFields(Object source, Object target, boolean in, boolean update, Map<Object, Object> done) {
        try {
            for (Field field : fields(source.getClass())) {
                field.set(target, convert(field.get(source), in, update, done));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object convert(Object value, boolean in, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return in ? copyIn(value, update, done) : copyOut(value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(element == null ? null : convert(element, in, update, done));
            }
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return (E) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create a " + object.getClass().getName(), e);
        }
    }
}
