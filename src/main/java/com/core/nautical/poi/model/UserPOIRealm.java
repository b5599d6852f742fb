/*
 * Realm model for a user's saved point of interest: uuid, name, type, optional index, location,
 * timestamp and a removed flag. Every public accessor goes through the matching
 * realmGet$/realmSet$ method, so a managed proxy overriding those serves stored data while an
 * unmanaged instance uses its own fields. UserPOITransformer turns each record into a UserPOIUI.
 */
package com.core.nautical.poi.model;

import com.core.nautical.firebase.model.INauticalItem;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_core_nautical_poi_model_UserPOIRealmRealmProxyInterface;

import io.realm.annotations.RealmClass;

@RealmClass
public class UserPOIRealm implements RealmModel, INauticalItem, com_core_nautical_poi_model_UserPOIRealmRealmProxyInterface {
    /**
     * Field names as text; NAME_COLOR holds "type", the field UserPOITransformer passes on as the
     * UI color.
     */
    public static final String LOCATION_COLUMN = "location";
    public static final String INDEX_COLUMN = "index";
    public static final String NAME_COLUMN = "name";
    public static final String NAME_COLOR = "type";

    private String uuid;

    private long timestamp;

    /**
     * Records with this set stay stored but are left out by UserPOIListTransformer.
     */
    private boolean removed;

    private String name;

    /**
     * Boxed, so it stays null until setIndex is called, and getIndex can return null.
     */
    private Integer index;

    /**
     * May be null; UserPOITransformer then leaves the UI coordinates at 0.0, 0.0.
     */
    private LocationRealm location;

    private int type;

    public UserPOIRealm() {
        // Managed proxies need their Realm context attached on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    public Integer getIndex() {
        return realmGet$index();
    }

    public LocationRealm getLocation() {
        return realmGet$location();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public long getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public boolean isRemoved() {
        return realmGet$removed();
    }

    public int getType() {
        return realmGet$type();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setRemoved(boolean removed) {
        realmSet$removed(removed);
    }

    public void setIndex(int index) {
        // The int is boxed into the Integer field, so this setter can never store null.
        realmSet$index(index);
    }

    public void setLocation(LocationRealm location) {
        realmSet$location(location);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public Integer realmGet$index() {
        return index;
    }

    @Override
    public LocationRealm realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$removed() {
        return removed;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$index(Integer index) {
        this.index = index;
    }

    @Override
    public void realmSet$location(LocationRealm location) {
        this.location = location;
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
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
