// Stand-in for Firebase Realtime Database (com.google.firebase.database): one database kept in memory for the
// life of the process, with value listeners that are called on the writing thread as soon as their data changes.
package com.google.firebase.database;

import java.util.*;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final List<String> CONNECTED = Arrays.asList(".info", "connected");
    private Object root = Mapper.put(null, CONNECTED, true);
    private final List<Object[]> listeners = new ArrayList<>(); // {Query, ValueEventListener, last value}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() { return new DatabaseReference(this, Collections.emptyList()); }

    public DatabaseReference getReference(String path) { return new DatabaseReference(this, Mapper.split(Collections.emptyList(), path)); }

    public void setPersistenceEnabled(boolean enabled) { }

    synchronized Object read(List<String> path) { return Mapper.copy(Mapper.get(root, path)); }

    /** Puts values (in stored form) at their paths; the caller holds the lock and runs the returned calls after. */
    List<Runnable> apply(Map<List<String>, Object> values) {
        for (Map.Entry<List<String>, Object> e : values.entrySet()) root = Mapper.put(root, e.getKey(), Mapper.copy(e.getValue()));
        root = Mapper.put(root, CONNECTED, true);
        List<Runnable> calls = new ArrayList<>();
        for (Object[] l : listeners) {
            Object now = ((Query) l[0]).evaluate(read(((Query) l[0]).path));
            if (!Objects.equals(now, l[2])) {
                l[2] = now;
                calls.add(() -> ((ValueEventListener) l[1]).onDataChange(new DataSnapshot(((Query) l[0]).getRef(), now)));
            }
        }
        return calls;
    }

    void write(Map<List<String>, Object> values) {
        List<Runnable> calls;
        synchronized (this) { calls = apply(values); }
        for (Runnable r : calls) r.run();
    }

    void listen(Query q, ValueEventListener l, boolean once) {
        Object v;
        synchronized (this) {
            v = q.evaluate(read(q.path));
            if (!once) listeners.add(new Object[]{q, l, v});
        }
        l.onDataChange(new DataSnapshot(q.getRef(), v));
    }

    synchronized void unlisten(List<String> path, ValueEventListener l) {
        listeners.removeIf(e -> e[1] == l && ((Query) e[0]).path.equals(path));
    }
}
