/*
 * Contract for a route detail record: a coords string keyed by uuid, with a timestamp and a
 * removed flag.
 */
package com.core.nautical.route.firebase;

import com.core.nautical.firebase.model.INauticalItem;

public interface INauticalRouteDetail extends INauticalItem {
    String COORDS_COLUMN = "coords";

    String getCoords();

    long getTimestamp();
    String getUuid();
    boolean isRemoved();

    void setCoords(String coords);

    void setTimestamp(long timestamp);
    void setUuid(String coordsId);

}
