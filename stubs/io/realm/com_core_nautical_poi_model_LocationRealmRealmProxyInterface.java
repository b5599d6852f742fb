// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.poi.model.LocationRealm.
package io.realm;

public interface com_core_nautical_poi_model_LocationRealmRealmProxyInterface {
    double realmGet$latitude();
    double realmGet$longitude();
    void realmSet$latitude(double latitude);
    void realmSet$longitude(double longitude);
}
