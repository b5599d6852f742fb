// Stand-in for Realm (io.realm): DynamicRealmObject, an object of a migration's DynamicRealm.
package io.realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    private final Map<String, Object> values = new HashMap<>();
    private final List<DynamicRealmObject> owner;

    DynamicRealmObject(List<DynamicRealmObject> owner) { this.owner = owner; }

    /**
     * An unknown field gives null here and getList makes an empty list; Realm throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) { return (E) values.get(fieldName); }

    public String getString(String fieldName) { return (String) values.get(fieldName); }

    public void set(String fieldName, Object value) { values.put(fieldName, value); }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) values.computeIfAbsent(fieldName, k -> new RealmList<DynamicRealmObject>());
    }

    @Override
    public void deleteFromRealm() { owner.remove(this); }
}
