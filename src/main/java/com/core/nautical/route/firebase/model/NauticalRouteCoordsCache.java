/*
 * Realm-persisted copy of a route's coords detail, keeping the same INauticalRouteDetail contract
 * as the Firebase model. Public getters and setters delegate to realmGet$ and realmSet$ accessors,
 * which a Realm proxy subclass can override to reach stored data. Each constructor injects the
 * proxy context before setting anything.
 */
package com.core.nautical.route.firebase.model;

import com.core.nautical.route.firebase.INauticalRouteDetail;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_core_nautical_route_firebase_model_NauticalRouteCoordsCacheRealmProxyInterface;

public class NauticalRouteCoordsCache implements RealmModel, INauticalRouteDetail, com_core_nautical_route_firebase_model_NauticalRouteCoordsCacheRealmProxyInterface {

    private String uuid;
    private String coords;
    private long timestamp;
    private boolean removed;

    /**
     * Realm needs this no-arg form. It only prepares the proxy context and leaves every field at
     * its default.
     */
    public NauticalRouteCoordsCache() {
        // Lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getCoords() {
        return realmGet$coords();
    }

    @Override
    public long getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public boolean isRemoved() {
        return realmGet$removed();
    }

    @Override
    public void setCoords(String coords) {
        realmSet$coords(coords);
    }

    /**
     * INauticalRouteDetail does not declare this setter, so marking a removal needs the concrete
     * type.
     */
    public void setRemoved(boolean removed) {
        realmSet$removed(removed);
    }

    @Override
    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * These plain accessors back the public methods on unmanaged objects. On a managed proxy, the
     * overrides apply instead.
     */
    @Override
    public String realmGet$coords() {
        return this.coords;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$coords(String coords) {
        this.coords = coords;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Presets only the uuid. Coords stays null, timestamp 0 and removed false until the setters
     * fill them.
     */
    public NauticalRouteCoordsCache(String uuid) {
        // Lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(uuid);
    }
}
