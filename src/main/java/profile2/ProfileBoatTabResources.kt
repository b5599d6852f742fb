/*
 * Holds the Profile Boat tab's resolved strings, color ints and nullable icons as one immutable
 * value.
 */
package profile2

import android.graphics.drawable.Drawable

/**
 * String, color and drawable resources for the Profile Boat tab.
 */
data class ProfileBoatTabResources(
    val tabTitle: String,
    val dataMissing: String,
    val boatTypeMissingTitle: String,
    val galteTroTitle: String,
    val galteTroMissingTitle: String,
    val fuelUsageTitle: String,
    val fuelUsageAtTitle: String,
    val fuelUsageUnitLabel: String,
    val unitFuelConsumption: String,
    val skippoBlackColor: Int,
    val skippoColorType1: Int,
    val boatTypeSmallIcon: Drawable?,
    val boatTypeMotorboatIcon: Drawable?,
    val boatTypeDayCruiserIcon: Drawable?,
    val boatTypeSailBoatIcon: Drawable?
) {
    /**
     * These two colors are aliases read from the stored color ints. A copy() with new colors
     * changes them, and they take no part in equals or hashCode.
     */
    val enabledTextColor get() = skippoBlackColor
    val disabledTextColor get() = skippoColorType1
}
