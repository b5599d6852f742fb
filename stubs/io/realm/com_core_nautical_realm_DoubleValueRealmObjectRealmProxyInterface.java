// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.realm.DoubleValueRealmObject.
package io.realm;

public interface com_core_nautical_realm_DoubleValueRealmObjectRealmProxyInterface {
    Double realmGet$value();
    void realmSet$value(Double value);
}
