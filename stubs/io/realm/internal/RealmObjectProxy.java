// Stand-in for Realm (io.realm.internal): RealmObjectProxy. The in-memory stand-in makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
