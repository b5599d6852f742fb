// Stand-in for Realm (io.realm): DynamicRealm, the string-keyed realm that a migration works on.
package io.realm;

import java.io.Closeable;
import java.util.*;

public class DynamicRealm implements Closeable {
    private final RealmSchema schema = new RealmSchema();
    private final Map<String, List<DynamicRealmObject>> tables = new HashMap<>();

    DynamicRealm() { }

    private List<DynamicRealmObject> table(String className) { return tables.computeIfAbsent(className, k -> new ArrayList<>()); }

    public RealmSchema getSchema() { return schema; }

    public RealmQuery<DynamicRealmObject> where(String className) { return new RealmQuery<>(null, DynamicRealmObject.class, table(className)); }

    public DynamicRealmObject createObject(String className) {
        DynamicRealmObject o = new DynamicRealmObject(table(className));
        table(className).add(o);
        return o;
    }

    /**
     * Closing releases nothing here; Realm's close gives up this instance's reference to the file.
     */
    @Override
    public void close() { }
}
