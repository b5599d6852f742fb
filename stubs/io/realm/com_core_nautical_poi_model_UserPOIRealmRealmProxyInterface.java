// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.poi.model.UserPOIRealm.
package io.realm;

import com.core.nautical.poi.model.LocationRealm;

public interface com_core_nautical_poi_model_UserPOIRealmRealmProxyInterface {
    Integer realmGet$index();
    LocationRealm realmGet$location();
    String realmGet$name();
    boolean realmGet$removed();
    long realmGet$timestamp();
    int realmGet$type();
    String realmGet$uuid();
    void realmSet$index(Integer index);
    void realmSet$location(LocationRealm location);
    void realmSet$name(String name);
    void realmSet$removed(boolean removed);
    void realmSet$timestamp(long timestamp);
    void realmSet$type(int type);
    void realmSet$uuid(String uuid);
}
