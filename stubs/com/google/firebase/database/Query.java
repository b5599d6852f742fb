// Stand-in for Firebase Realtime Database (com.google.firebase.database): Query with orderByChild and equalTo.
package com.google.firebase.database;

import java.util.*;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final Object[] equal;

    Query(FirebaseDatabase db, List<String> path, String orderBy, Object[] equal) {
        this.db = db; this.path = path; this.orderBy = orderBy; this.equal = equal;
    }

    public DatabaseReference getRef() { return new DatabaseReference(db, path); }

    public Query orderByChild(String child) { return new Query(db, path, child, equal); }

    public Query equalTo(String value) { return new Query(db, path, orderBy, new Object[]{value}); }

    public Query equalTo(boolean value) { return new Query(db, path, orderBy, new Object[]{value}); }

    public Query equalTo(double value) { return new Query(db, path, orderBy, new Object[]{value}); }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) { db.listen(this, listener, true); }

    public void removeEventListener(ValueEventListener listener) { db.unlisten(path, listener); }

    /**
     * Does nothing in this stub; in Firebase, keepSynced(true) keeps this location's data cached
     * and refreshed on the device even while no listener is attached.
     */
    public void keepSynced(boolean keepSynced) { }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        int r = Integer.compare(rank(a), rank(b));
        if (r != 0 || a == null || a instanceof Map) return r;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }

    /** The children of data in this query's order, keeping only those equal to the equalTo value. */
    Object evaluate(Object data) {
        if (orderBy == null || !(data instanceof Map)) return data;
        List<Map.Entry<String, Object>> kids = new ArrayList<>(((Map<String, Object>) data).entrySet());
        List<String> key = Mapper.split(Collections.emptyList(), orderBy);
        kids.sort((a, b) -> compare(Mapper.get(a.getValue(), key), Mapper.get(b.getValue(), key)));
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : kids) {
            if (equal == null || rank(equal[0]) == rank(Mapper.get(e.getValue(), key)) && compare(equal[0], Mapper.get(e.getValue(), key)) == 0) out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }
}
