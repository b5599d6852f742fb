/*
 * Route detail mapped to Firebase, holding a coords string with a uuid, timestamp and removed
 * flag. The no-arg constructor and the setters let the database mapper fill it in.
 */
package com.core.nautical.route.firebase;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class NauticalRouteDetail implements INauticalRouteDetail {
    private String uuid;
    private String coords;
    private long timestamp;
    private boolean removed;

    public NauticalRouteDetail() { }

    @Override
    public String getCoords() {
        return coords;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public void setCoords(String coords) {
        this.coords = coords;
    }

    /**
     * INauticalRouteDetail declares isRemoved but no setter, so only the concrete class can change
     * this flag.
     */
    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
