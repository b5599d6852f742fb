/*
 * Plain route model mapped to the Firebase Realtime Database. It holds a uuid, name, order index,
 * timestamp and removed flag, and it sorts routes by index. IgnoreExtraProperties lets the mapper
 * skip stored fields that have no matching property.
 */
package com.core.nautical.route.firebase;

import androidx.annotation.NonNull;

import com.core.nautical.route.firebase.model.INauticalRoute;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class NauticalRoute implements INauticalRoute {
    private String uuid;
    private String name;
    private long index;
    private long timestamp;
    private boolean removed;

    /**
     * The copy constructor copies all five fields. The two String fields share references, which
     * is harmless because String is immutable.
     */
    public NauticalRoute(NauticalRoute copy) {
        this.uuid = copy.uuid;
        this.name = copy.name;
        this.index = copy.index;
        this.timestamp = copy.timestamp;
        this.removed = copy.removed;
    }

    @Override
    public INauticalRoute copy() {
        return new NauticalRoute(this);
    }

    @Override
    public int compareTo(@NonNull INauticalRoute route) {
        if (this.index > route.getIndex()) {
            return 1;

        } else if (this.index < route.getIndex()) {
            return -1;

        } else {
            return 0;
        }
    }

    public NauticalRoute(String uuid, String name, long index) {
        this.uuid = uuid;
        this.name = name;
        this.index = index;
    }

    /**
     * Leaves every field at its default. The Firebase mapper needs a no-arg constructor to build
     * instances from snapshots.
     */
    public NauticalRoute(){ }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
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
    public void setIndex(long index) {
        this.index = index;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * INauticalRoute does not declare setRemoved, so callers need this concrete type to change the
     * flag.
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
