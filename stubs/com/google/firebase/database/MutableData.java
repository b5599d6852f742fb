// Stand-in for Firebase Realtime Database (com.google.firebase.database): MutableData of a transaction.
package com.google.firebase.database;

import java.util.List;

public class MutableData {
    private final Object[] holder;
    private final List<String> path;

    MutableData(Object[] holder, List<String> path) { this.holder = holder; this.path = path; }

    /**
     * Package-private here, whereas Firebase's MutableData offers this untyped read as the public
     * getValue().
     */
    Object get() { return Mapper.get(holder[0], path); }

    public MutableData child(String path) { return new MutableData(holder, Mapper.split(this.path, path)); }

    public void setValue(Object value) { holder[0] = Mapper.put(holder[0], path, Mapper.store(value)); }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> t) { return (T) Mapper.read(get(), Mapper.typeOf(t)); }
}
