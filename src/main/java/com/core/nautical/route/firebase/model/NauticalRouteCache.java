/*
 * Realm-persisted local copy of a route, with the same fields and index ordering as the Firebase
 * model. Each public getter and setter goes through a realmGet$ or realmSet$ accessor. When Realm
 * substitutes a proxy subclass, those calls read and write the stored object rather than the plain
 * fields. The constructors inject the proxy's object context before any accessor is used.
 */
package com.core.nautical.route.firebase.model;

import androidx.annotation.NonNull;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_core_nautical_route_firebase_model_NauticalRouteCacheRealmProxyInterface;

public class NauticalRouteCache implements RealmModel, INauticalRoute, com_core_nautical_route_firebase_model_NauticalRouteCacheRealmProxyInterface {
    private String uuid;
    private String name;
    private long index;
    private long timestamp;
    private boolean removed;

    /**
     * Realm needs a public no-arg constructor. Injecting the context first lets later accessor
     * calls on a proxy reach the backing data.
     */
    public NauticalRouteCache() {
        // Lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public INauticalRoute copy() {
        // Returns a new NauticalRouteCache built by the copy constructor, not a NauticalRoute. The
        // result is not attached to any Realm.
        return new NauticalRouteCache(this);
    }

    @Override
    public long getIndex() {
        return realmGet$index();
    }

    @Override
    public String getName() {
        return realmGet$name();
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
    public void setIndex(long index) {
        realmSet$index(index);
    }

    @Override
    public void setName(String name) {
        realmSet$name(name);
    }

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
     * Reads each source field through its accessor, so a managed source gives its stored values.
     * The new object stays unmanaged until it is copied into a Realm.
     */
    public NauticalRouteCache(NauticalRouteCache copy) {
        // Lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(copy.realmGet$uuid());
        realmSet$name(copy.realmGet$name());
        realmSet$index(copy.realmGet$index());
        realmSet$timestamp(copy.realmGet$timestamp());
        realmSet$removed(copy.realmGet$removed());
    }

    @Override
    public int compareTo(@NonNull INauticalRoute route) {
        if (this.realmGet$index() > route.getIndex()) {
            return 1;

        } else if (this.realmGet$index() < route.getIndex()) {
            return -1;

        } else {
            return 0;
        }
    }

    @Override
    public long realmGet$index() {
        return this.index;
    }

    @Override
    public String realmGet$name() {
        return this.name;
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
    public void realmSet$index(long index) {
        this.index = index;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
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
}
