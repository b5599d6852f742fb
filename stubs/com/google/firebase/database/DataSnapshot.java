// Stand-in for Firebase Realtime Database (com.google.firebase.database): DataSnapshot over a copy of the data.
package com.google.firebase.database;

import java.util.*;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) { this.ref = ref; this.value = value; }

    public Object getValue() { return Mapper.plain(value); }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) { return (T) Mapper.read(value, valueType); }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> t) { return (T) Mapper.read(value, Mapper.typeOf(t)); }

    public DataSnapshot child(String path) { return new DataSnapshot(ref.child(path), Mapper.get(value, Mapper.split(Collections.emptyList(), path))); }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        // Children come out in the map's own order, so stored keys, which are held sorted as
        // strings, give "10" before "2", whereas the SDK puts integer-like keys first in numeric
        // order.
        if (value instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
        return out;
    }

    public long getChildrenCount() { return value instanceof Map ? ((Map<?, ?>) value).size() : 0; }

    public boolean exists() { return value != null; }

    public String getKey() { return ref.getKey(); }

    public DatabaseReference getRef() { return ref; }
}
