/*
 * Names the camera behaviours the map viewport can switch between.
 */
package com.core.nautical.map.repository

enum class ViewportTransitionState {
    IDLE,
    FOLLOW,
    BEARING_NORTH,
    FOLLOW_WITH_BEARING_NORTH,
    FOLLOW_WITH_ROTATION,
    FOLLOW_WITH_ROTATION_AND_PITCH
}
