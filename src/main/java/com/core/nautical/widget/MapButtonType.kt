/*
 * Selects which background and icon tint the map button layouts draw.
 */
package com.core.nautical.widget

enum class MapButtonType {
    SkippoBlack, Transparent
}
