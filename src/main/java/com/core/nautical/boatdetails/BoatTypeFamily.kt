package com.core.nautical.boatdetails

import app.res.StringResources

/**
 * The boat families the user picks from. The key is the stored preference value; the ordinal is the
 * type list's item id. The AIS+ type id is what AIS+ sharing sends for the family.
 */
enum class BoatTypeFamily(val key: String, val titleRes: Int, private val aisPlusTypeId: Int) {
    SMALL_BOAT("small_boat", StringResources.drararo_type_radio1_text, 1),
    DAYCRUISER("daycruiser", StringResources.drararo_type_radio2_text, 2),
    MOTORBOAT("motorboat", StringResources.boat_details_type_motorboat, 3),
    MOTORBOAT_WITH_CABIN("motorboat_with_cabin", StringResources.boat_details_type_motorboat, 3),
    SAILBOAT("sailboat", StringResources.boat_details_type_sailboat, 4),
    SAILBOAT_WITH_CABIN("sailboat_with_cabin", StringResources.boat_details_type_sailboat, 4);

    val value get() = key

    fun key() = key

    fun toAisPlusTypeId() = aisPlusTypeId
}
