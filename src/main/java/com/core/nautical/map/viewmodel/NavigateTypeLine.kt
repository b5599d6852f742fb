/*
 * Route line kinds, active or passed, each labelled with its own name.
 */
package com.core.nautical.map.viewmodel

enum class NavigateTypeLine(val label: String) {
    ACTIVE("ACTIVE"),
    PASSED("PASSED"),
}
