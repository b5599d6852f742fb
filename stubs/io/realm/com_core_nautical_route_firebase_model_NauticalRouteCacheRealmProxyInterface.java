// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.route.firebase.model.NauticalRouteCache.
package io.realm;

public interface com_core_nautical_route_firebase_model_NauticalRouteCacheRealmProxyInterface {
    long realmGet$index();
    String realmGet$name();
    boolean realmGet$removed();
    long realmGet$timestamp();
    String realmGet$uuid();
    void realmSet$index(long index);
    void realmSet$name(String name);
    void realmSet$removed(boolean removed);
    void realmSet$timestamp(long timestamp);
    void realmSet$uuid(String uuid);
}
