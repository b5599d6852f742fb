/*
 * Describes each vessel type the map draws for AIS and AIS+ data with its stored type name, a
 * label resource and an icon resource. The AIS types come first, in plain and anchored pairs that
 * share a label, and end with UNKNOWN_ANCHORED; the three AIS+ types follow them. fromAisShipType
 * matches AIS type text and switches to the anchored variant when asked, fromShipType matches an
 * exact entry name, and fromAisPlusType maps an AIS+ type number.
 */
package com.core.nautical.ais.repository

import app.res.DrawableIds
import app.res.StringResources

/**
 * Vessel types shown for AIS and AIS+ vessels. The entry name is the map's image id, the type name
 * is what favourites store. AIS types have an anchored variant with its own icon.
 */
enum class AISBoatType(val typeName: String, val nameRes: Int, val iconRes: Int) {
    /**
     * Every plain AIS entry must keep an _ANCHORED partner before UNKNOWN_ANCHORED, because
     * fromAisShipType builds that name for valueOf, which throws when no entry has it.
     */
    CARGO("Cargo", StringResources.boat_type_cargo, DrawableIds.ic_ais_cargo),
    CARGO_ANCHORED("Cargo anchored", StringResources.boat_type_cargo, DrawableIds.ic_ais_cargo_anchored),
    DIVING("Diving", StringResources.boat_type_diver, DrawableIds.ic_ais_diving),
    DIVING_ANCHORED("Diving anchored", StringResources.boat_type_diver, DrawableIds.ic_ais_diving_anchored),
    DREDGING("Dredging", StringResources.boat_type_dredging, DrawableIds.ic_ais_dredging),
    DREDGING_ANCHORED("Dredging anchored", StringResources.boat_type_dredging, DrawableIds.ic_ais_dredging_anchored),
    FISHING("Fishing", StringResources.boat_type_fishing, DrawableIds.ic_ais_fish),
    FISHING_ANCHORED("Fishing anchored", StringResources.boat_type_fishing, DrawableIds.ic_ais_fish_anchored),
    HSC("HSC", StringResources.boat_type_hsc, DrawableIds.ic_ais_hsc),
    HSC_ANCHORED("HSC anchored", StringResources.boat_type_hsc, DrawableIds.ic_ais_hsc_anchored),
    LAW("Law", StringResources.boat_type_law, DrawableIds.ic_ais_law),
    LAW_ANCHORED("Law anchored", StringResources.boat_type_law, DrawableIds.ic_ais_law_anchored),
    MILITARY("Military", StringResources.boat_type_military, DrawableIds.ic_ais_military),
    MILITARY_ANCHORED("Military anchored", StringResources.boat_type_military, DrawableIds.ic_ais_military_anchored),
    PASSENGER("Passenger", StringResources.boat_type_passenger, DrawableIds.ic_ais_passenger),
    PASSENGER_ANCHORED("Passenger anchored", StringResources.boat_type_passenger, DrawableIds.ic_ais_passenger_anchored),
    PLEASURE("Pleasure", StringResources.boat_type_pleasure, DrawableIds.ic_ais_pleasure),
    PLEASURE_ANCHORED("Pleasure anchored", StringResources.boat_type_pleasure, DrawableIds.ic_ais_pleasure_anchored),
    SAILING("Sailing", StringResources.boat_type_sailing, DrawableIds.ic_ais_sailing),
    SAILING_ANCHORED("Sailing anchored", StringResources.boat_type_sailing, DrawableIds.ic_ais_sailing_anchored),
    SAR("SAR", StringResources.boat_type_sar, DrawableIds.ic_ais_sar),
    SAR_ANCHORED("SAR anchored", StringResources.boat_type_sar, DrawableIds.ic_ais_sar_anchored),
    TANKER("Tanker", StringResources.boat_type_tanker, DrawableIds.ic_ais_tanker),
    TANKER_ANCHORED("Tanker anchored", StringResources.boat_type_tanker, DrawableIds.ic_ais_tanker_anchored),
    TUG("Tug", StringResources.boat_type_tug, DrawableIds.ic_ais_tug),
    TUG_ANCHORED("Tug anchored", StringResources.boat_type_tug, DrawableIds.ic_ais_tug_anchored),
    UNKNOWN("Unknown", StringResources.boat_type_unknown, DrawableIds.ic_ais_unknown),
    UNKNOWN_ANCHORED("Unknown anchored", StringResources.boat_type_unknown, DrawableIds.ic_ais_unknown_anchored),
    /**
     * These entries sit after UNKNOWN_ANCHORED, so fromAisShipType never returns them, and they
     * have no anchored variants.
     */
    AIS_PLUS_MOTORBOAT("Motorboat", StringResources.boat_type_motor, DrawableIds.ic_ais_plus),
    AIS_PLUS_SAILBOAT("Sailboat", StringResources.boat_type_sail, DrawableIds.ic_ais_plus_sail_boat),
    AIS_PLUS_SMALL_BOAT("Small boat", StringResources.boat_type_other, DrawableIds.ic_ais_plus_small_boat);

    /**
     * The six properties below are alternate names: two give the label, two give the icon and two
     * give the entry name.
     */
    val titleResId get() = nameRes
    val text get() = nameRes
    val iconResId get() = iconRes
    val icon get() = iconRes
    val imageId get() = name
    val iconId get() = name

    fun g() = typeName

    companion object {
        /**
         * Compares against the entry name with case, so "CARGO" gives CARGO, while "Cargo" or null
         * give null.
         */
        fun fromShipType(type: String?) = entries.firstOrNull { it.name == type }

        fun fromAisShipType(shipType: String?, isAnchored: Boolean?): AISBoatType {
            // The text is upper-cased, and only entries before UNKNOWN_ANCHORED can match;
            // anything else, null included, falls back to UNKNOWN. For example, "tanker" gives
            // TANKER and "motorboat" gives UNKNOWN.
            val type = entries.firstOrNull { it.name == shipType?.uppercase() && it.ordinal < UNKNOWN_ANCHORED.ordinal } ?: UNKNOWN
            // Only a true flag switches the type: ("tug", true) gives TUG_ANCHORED and ("x", true)
            // gives UNKNOWN_ANCHORED. A null or false flag, or a type that is already anchored,
            // keeps the match.
            return if (isAnchored == true && !type.name.endsWith("_ANCHORED")) valueOf(type.name + "_ANCHORED") else type
        }

        /** AIS+ type ids as BoatTypeFamily.toAisPlusTypeId sends them. */
        fun fromAisPlusType(type: Int?) = when (type) {
            // With BoatTypeFamily's ids, 1 is a small boat and 4 is a sailboat; 2, 3, any other
            // number and null all give AIS_PLUS_MOTORBOAT.
            1 -> AIS_PLUS_SMALL_BOAT
            4 -> AIS_PLUS_SAILBOAT
            else -> AIS_PLUS_MOTORBOAT
        }
    }
}
