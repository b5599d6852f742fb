// Stand-in for Realm (io.realm): the native database doesn't load on the JVM, so this keeps the objects of each
// configuration in memory for the life of the process. Transactions are serialised and roll back on cancel or
// on an exception; results' change listeners are called when a committed transaction changed their class.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    public interface Transaction {
        void execute(Realm realm);
    }

    static final class Store {
        final Map<Class<?>, List<Object>> tables = new ConcurrentHashMap<>();
        final ReentrantLock lock = new ReentrantLock();
        final List<RealmResults<?>> watched = new CopyOnWriteArrayList<>();
        int open;
    }

    private static final Map<String, Store> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    final Store store;
    private boolean closed;
    private Map<Class<?>, List<Object[]>> before;

    private Realm(RealmConfiguration configuration) {
        synchronized (stores) {
            store = stores.computeIfAbsent(configuration.getRealmFileName(), k -> new Store());
            store.open++;
        }
    }

    /**
     * Does nothing here; Realm.init loads the native library and must run before any instance is
     * opened.
     */
    public static void init(Context context) { }

    public static void setDefaultConfiguration(RealmConfiguration configuration) { defaultConfiguration = configuration; }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) { return new Realm(configuration); }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (stores) {
            Store s = stores.get(configuration.getRealmFileName());
            return s == null ? 0 : s.open;
        }
    }

    static void remove(Object o) {
        synchronized (stores) {
            for (Store s : stores.values()) for (List<Object> t : s.tables.values()) t.removeIf(e -> e == o);
        }
    }

    List<Object> table(Class<?> c) { return store.tables.computeIfAbsent(c, k -> new CopyOnWriteArrayList<>()); }

    public boolean isClosed() { return closed; }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        synchronized (stores) { store.open--; }
    }

    /**
     * Empty here, since instances of one configuration share one in-memory store; Realm's refresh
     * moves to the newest version.
     */
    public void refresh() { }

    public boolean isInTransaction() { return before != null; }

    public void beginTransaction() {
        store.lock.lock();
        before = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : store.tables.entrySet()) {
            List<Object[]> rows = new ArrayList<>();
            for (Object o : e.getValue()) rows.add(new Object[]{o, Model.copy(o)});
            before.put(e.getKey(), rows);
        }
    }

    public void commitTransaction() {
        Set<Class<?>> changed = new HashSet<>();
        for (Map.Entry<Class<?>, List<Object>> e : store.tables.entrySet()) {
            List<Object[]> rows = before.getOrDefault(e.getKey(), Collections.emptyList());
            List<Object> now = e.getValue();
            boolean same = rows.size() == now.size();
            for (int i = 0; same && i < rows.size(); i++) same = rows.get(i)[0] == now.get(i) && Model.same(now.get(i), rows.get(i)[1]);
            if (!same) changed.add(e.getKey());
        }
        before = null;
        store.lock.unlock();
        // Listeners run at once on the committing thread here; Realm delivers them later on each
        // listener's looper.
        for (RealmResults<?> r : store.watched) if (changed.contains(r.query.type)) r.fire();
    }

    public void cancelTransaction() {
        for (Map.Entry<Class<?>, List<Object>> e : store.tables.entrySet()) {
            List<Object> t = e.getValue();
            t.clear();
            for (Object[] row : before.getOrDefault(e.getKey(), Collections.emptyList())) {
                Model.assign(row[0], row[1]);
                t.add(row[0]);
            }
        }
        before = null;
        store.lock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) { return new RealmQuery<>(this, clazz, table(clazz)); }

    /** Stores a copy, or updates the stored object with the same primary key, and returns the stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // No open write transaction is required here; Realm throws IllegalStateException for
        // writes outside one.
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        List<Object> t = table(object.getClass());
        if (Model.containsSame(t, object)) return object;
        java.lang.reflect.Field pk = Model.primaryKey(object.getClass());
        if (pk != null && Model.read(pk, object) != null) {
            for (Object e : t) {
                if (Model.equal(Model.read(pk, e), Model.read(pk, object))) {
                    Model.assign(e, Model.copy(object));
                    return (E) e;
                }
            }
        }
        E copy = (E) Model.copy(object);
        t.add(copy);
        return copy;
    }

    /**
     * An existing primary key updates here, where Realm's copyToRealm throws
     * RealmPrimaryKeyConstraintException; insert below is the same.
     */
    public <E extends RealmModel> E copyToRealm(E object) { return copyToRealmOrUpdate(object); }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealmOrUpdate(o));
        return out;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) { return copyToRealmOrUpdate(objects); }

    public void insertOrUpdate(RealmModel object) { copyToRealmOrUpdate(object); }

    public void insert(RealmModel object) { copyToRealmOrUpdate(object); }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        // Classes with a primary key are accepted here without a value; Realm demands the overload
        // that takes one.
        E o = (E) Model.newInstance(clazz);
        table(clazz).add(o);
        return o;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        java.lang.reflect.Field pk = Model.primaryKey(clazz);
        if (pk == null) throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined");
        if (where(clazz).findAll().stream().anyMatch(e -> Model.equal(Model.read(pk, e), primaryKeyValue)))
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        E o = createObject(clazz);
        Model.write(pk, o, primaryKeyValue);
        return o;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        // Any object is copied here; Realm accepts only valid managed objects and throws
        // IllegalArgumentException otherwise.
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        return (E) Model.copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyFromRealm(o));
        return out;
    }
}
