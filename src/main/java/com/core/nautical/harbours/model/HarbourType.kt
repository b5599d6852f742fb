package com.core.nautical.harbours.model

/**
 * HarbourRealm stores the constant's name as a String, not this Int.
 */
enum class HarbourType(val type: Int) {
    GUEST_HARBOR(1),
    NATURAL_HARBOR(2);
}
