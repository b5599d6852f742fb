// Stand-in for Realm (io.realm): RealmQuery over a table of the in-memory store.
package io.realm;

import java.util.*;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final Realm realm;
    final Class<?> type;
    final List<?> table;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<?> type, List<?> table) { this.realm = realm; this.type = type; this.table = table; }

    RealmQuery<E> copy() {
        RealmQuery<E> q = new RealmQuery<>(realm, type, table);
        q.conditions.addAll(conditions);
        return q.sort(sortField, sortOrder);
    }

    private RealmQuery<E> is(String field, Object value, boolean equal) {
        conditions.add(o -> Model.equal(Model.get(o, field), value) == equal);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return is(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return is(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Long value) { return is(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Double value) { return is(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return is(fieldName, value, true); }
    public RealmQuery<E> notEqualTo(String fieldName, String value) { return is(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) { return is(fieldName, value, false); }

    public RealmQuery<E> sort(String fieldName) { return sort(fieldName, Sort.ASCENDING); }

    public RealmQuery<E> sort(String fieldName, Sort order) {
        sortField = fieldName;
        sortOrder = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> out = new ArrayList<>();
        for (Object o : table) if (conditions.stream().allMatch(c -> c.test(o))) out.add((E) o);
        if (sortField != null) {
            Comparator<E> c = (a, b) -> Model.compare(Model.get(a, sortField), Model.get(b, sortField));
            out.sort(sortOrder == Sort.ASCENDING ? c : c.reversed());
        }
        return out;
    }

    public RealmResults<E> findAll() { return new RealmResults<>(this); }

    public E findFirst() {
        List<E> l = evaluate();
        return l.isEmpty() ? null : l.get(0);
    }

    public long count() { return evaluate().size(); }
}
