/*
 * Realm model storing one latitude/longitude pair, which UserPOIRealm holds as its location. The
 * public getters and setters route through the realmGet$/realmSet$ accessors of the proxy
 * interface, so a managed Realm proxy that overrides those accessors serves stored values. A plain
 * unmanaged instance just reads and writes its own fields.
 */
package com.core.nautical.poi.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_core_nautical_poi_model_LocationRealmRealmProxyInterface;

public class LocationRealm implements RealmModel, com_core_nautical_poi_model_LocationRealmRealmProxyInterface {
    /**
     * Field names as text, matching the latitude and longitude fields.
     */
    public static final String LATITUDE_COLUMN = "latitude";
    public static final String LONGITUDE_COLUMN = "longitude";

    private double latitude;

    private double longitude;

    public LocationRealm() {
        // Managed proxies need their Realm context attached on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }
}
