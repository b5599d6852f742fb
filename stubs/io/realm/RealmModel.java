// Stand-in for Realm (io.realm): RealmModel, the mark of a stored class.
package io.realm;

public interface RealmModel {
}
