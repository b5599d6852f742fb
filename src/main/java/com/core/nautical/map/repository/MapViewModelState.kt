/*
 * Names each mode the map view model can be in.
 */
package com.core.nautical.map.repository

enum class MapViewModelState {
    NONE,
    EDIT_HOME_HARBOR,
    EDIT_EXISTING_ROUTE,
    EDIT_ROUTE,
    MEASURE_DISTANCE,
    ANCHOR_GUARD,
    NAVIGATING,
    MY_TRACK,
    CREATE_OFFLINE_MAP
}
