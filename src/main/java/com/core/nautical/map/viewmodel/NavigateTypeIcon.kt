/*
 * Waypoint icon kinds for the navigation map, each labelled with its own name.
 */
package com.core.nautical.map.viewmodel

enum class NavigateTypeIcon(val label: String) {
    START_WAYPOINT("START_WAYPOINT"),
    START_WAYPOINT_PASSED("START_WAYPOINT_PASSED"),
    ACTIVE_WAYPOINT("ACTIVE_WAYPOINT"),
    PASSED_WAYPOINT("PASSED_WAYPOINT"),
    GOAL_WAYPOINT("GOAL_WAYPOINT")
}
