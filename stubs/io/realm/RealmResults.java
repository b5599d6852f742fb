// Stand-in for Realm (io.realm): RealmResults, live results that re-run their query on each read; iteration
// walks a snapshot.
package io.realm;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(RealmQuery<E> query) { this.query = query; }

    @Override public E get(int location) { return query.evaluate().get(location); }

    @Override public int size() { return query.evaluate().size(); }

    @Override public Iterator<E> iterator() { return Collections.unmodifiableList(query.evaluate()).iterator(); }

    public E first() {
        List<E> l = query.evaluate();
        if (l.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return l.get(0);
    }

    public RealmResults<E> sort(String fieldName) { return query.copy().sort(fieldName).findAll(); }

    public boolean isLoaded() { return true; }

    @SuppressWarnings("unchecked")
    public boolean deleteAllFromRealm() {
        List<E> l = query.evaluate();
        ((List<Object>) query.table).removeIf(o -> Model.containsSame(l, o));
        return !l.isEmpty();
    }

    /**
     * Any thread may add listeners here; Realm throws IllegalStateException on a thread without a
     * looper.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        if (!Model.containsSame(query.realm.store.watched, this)) query.realm.store.watched.add(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) query.realm.store.watched.removeIf(r -> r == this);
    }

    void fire() { for (RealmChangeListener<RealmResults<E>> l : listeners) l.onChange(this); }
}
