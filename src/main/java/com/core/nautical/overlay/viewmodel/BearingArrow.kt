package com.core.nautical.overlay.viewmodel

import res.DrawableIds

/**
 * Port and Starboard are not BearingArrows and have no subclasses; an exhaustive when must list
 * Straight and the six nested objects.
 */
sealed class BearingArrow(val drawableRes: Int) {
    object Straight : BearingArrow(DrawableIds.direction_arrow_up)

    // Groups the port-side arrows; the arrows themselves extend BearingArrow directly.
    sealed class Port {
        object HardPort : BearingArrow(DrawableIds.direction_arrow_straight_left)
        object ModeratePort : BearingArrow(DrawableIds.direction_arrow_left)
        object SlightPort : BearingArrow(DrawableIds.direction_arrow_little_left)
    }

    // Groups the starboard-side arrows; the arrows themselves extend BearingArrow directly.
    sealed class Starboard {
        object HardStarboard : BearingArrow(DrawableIds.direction_arrow_straight_right)
        object ModerateStarboard : BearingArrow(DrawableIds.direction_arrow_right)
        object SlightStarboard : BearingArrow(DrawableIds.direction_arrow_little_right)
    }
}
