/*
 * Map-ready view of a saved point of interest, built by UserPOITransformer from the Realm model
 * and handed to map code through the MapPoint interface. Coordinates come from the held Location,
 * and the color doubles as the MapPoint state.
 */
package com.core.nautical.poi.model;

import android.location.Location;

import androidx.annotation.NonNull;

import com.selvimex.core.android.map.myvr.model.MapPoint;

import util.MapIdGenerator;

public class UserPOIUI implements MapPoint {
    private String id;
    private String name;
    private Location location;
    private int color;
    private long timestamp;
    private boolean removed;

    /**
     * Leaves timestamp at 0 and removed at false.
     */
    public UserPOIUI(String id, String name, int color, @NonNull Location location) {
      this.id = id;
      this.name = name;
      this.location = location;
      this.color = color;
    }

    /**
     * A null removed throws NullPointerException when unboxed into the boolean field.
     */
    public UserPOIUI(String id, String name, int color, @NonNull Location location, long timestamp, Boolean removed) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.color = color;
        this.timestamp = timestamp;
        this.removed = removed;
    }

    public int getColor() {
        return this.color;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public Location getLocation() {
        return this.location;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int getState() {
        return this.color;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public MapPoint toMapPoint() {
        // Returns this same object, not a copy.
        return this;
    }

    @Override
    public int getIdForMap() {
        // Derived from the string id through MapIdGenerator on every call; nothing is cached.
        return MapIdGenerator.toMapId(id);
    }

    @Override
    public double getLatitude() {
        return location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location.getLongitude();
    }
}
