// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.route.firebase.model.NauticalRouteCoordsCache.
package io.realm;

public interface com_core_nautical_route_firebase_model_NauticalRouteCoordsCacheRealmProxyInterface {
    String realmGet$coords();
    boolean realmGet$removed();
    long realmGet$timestamp();
    String realmGet$uuid();
    void realmSet$coords(String coords);
    void realmSet$removed(boolean removed);
    void realmSet$timestamp(long timestamp);
    void realmSet$uuid(String uuid);
}
