/*
 * Defines two harbour kinds with integer codes and converters into them.
 */
package com.core.nautical.harbours.model

import com.core.nautical.harbours.rest.HarborTypeEntity

enum class HarbourType(val type: Int) {
    GUEST_HARBOR(1),
    NATURAL_HARBOR(2);
}

fun HarborTypeEntity.toHarbourType(): HarbourType {
    return when (this) {
        HarborTypeEntity.GUEST_HARBOR -> HarbourType.GUEST_HARBOR
        HarborTypeEntity.NATURAL_HARBOR -> HarbourType.NATURAL_HARBOR
        else -> HarbourType.GUEST_HARBOR
    }
}

/**
 * Inverts the enum's codes: 1 gives NATURAL_HARBOR, 2 gives GUEST_HARBOR, any other value
 * GUEST_HARBOR.
 */
fun Int.toReverseHarbourType(): HarbourType = when (this) {
    1 -> HarbourType.NATURAL_HARBOR
    2 -> HarbourType.GUEST_HARBOR
    else -> HarbourType.GUEST_HARBOR
}
