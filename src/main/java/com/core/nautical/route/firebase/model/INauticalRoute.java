/*
 * Common contract for the Firebase and Realm route models. It makes routes copyable and Comparable
 * so that lists of either kind can be sorted.
 */
package com.core.nautical.route.firebase.model;

import com.core.nautical.firebase.model.INauticalItem;

public interface INauticalRoute extends INauticalItem, Comparable<INauticalRoute> {
    String NAME_COLUMN = "name";
    /**
     * Stored column name for the ordering value, which matches the index property used by
     * compareTo.
     */
    String ORDER_COLUMN = "index";

    String MODEL_KEY = "route";

    String ID_FRAGMENT_PARAM = "com.core.nautical.route.firebase.model.INauticalRoute.id";

    INauticalRoute copy();

    long getIndex();
    String getName();

    long getTimestamp();
    String getUuid();
    boolean isRemoved();

    void setIndex(long index);
    void setName(String name);

    void setTimestamp(long timestamp);
    void setUuid(String uuid);

}
