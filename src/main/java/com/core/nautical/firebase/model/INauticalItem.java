package com.core.nautical.firebase.model;

/** A stored item with an id, a change time and a soft-delete flag. */
public interface INauticalItem {
    long getTimestamp();
    String getUuid();
    boolean isRemoved();
}
