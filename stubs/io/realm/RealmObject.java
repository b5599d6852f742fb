// Stand-in for Realm (io.realm): RealmObject.
package io.realm;

public abstract class RealmObject implements RealmModel {
    public void deleteFromRealm() { Realm.remove(this); }

    /**
     * True here even after deletion.
     */
    public boolean isValid() { return true; }

    public static <E extends RealmModel> void deleteFromRealm(E object) { Realm.remove(object); }
}
