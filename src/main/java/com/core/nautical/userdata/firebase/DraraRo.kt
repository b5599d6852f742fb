/*
 * Boat-details record stored in the user's Firebase data, with every field nullable and defaulted
 * so the database mapper can create it empty and ignore unknown fields. from copies the boat
 * settings out of preferences, converts the float measurements to doubles through z_2 and then
 * attaches the preference timestamp, which is excluded from serialization.
 */
package com.core.nautical.userdata.firebase

import com.core.nautical.preferences.KotlinNauticalPreferences
import java.io.Serializable
import com.google.firebase.database.Exclude as c_2
import com.google.firebase.database.IgnoreExtraProperties as e_2

/**
 * Converting through the decimal string keeps the value as printed, so 2.3f becomes 2.3 rather
 * than the widened 2.299999952316284.
 */
private object z_2 { fun c(f: Float) = f.toString().toDouble() }

@e_2
data class DraraRo(
    val name: String? = null,
    val owner: String? = null,
    val type: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val year: String? = null,
    val flag: String? = null,
    val size: Int? = null,
    val length: Double? = null,
    val width: Double? = null,
    val fuel: Double? = null,
    val speed: Double? = null,
    val safeDepth: Double? = null,
    val safeHeight: Double? = null,
    val imageLastUpdate: Long? = null,
    val onboardingBoatType: String? = null,
    val onboarding: Onboarding? = null
): Serializable {

    /**
     * Excluded from database writes by the getter annotation; after a read, the repo fills it from
     * the user-data root.
     */
    @get:c_2
    var timestamp: Long? = null

    companion object {
        fun from(preferences: KotlinNauticalPreferences): DraraRo {
            // Arguments are positional in declaration order: size and imageLastUpdate are always
            // null here, and boatType fills both type and onboardingBoatType.
            val draraRo = DraraRo(
                preferences.boatName.orNull(),
                preferences.boatOwner.orNull(),
                preferences.boatType.orNull(),
                preferences.boatMake.orNull(),
                preferences.boatModel.orNull(),
                preferences.boatYear.orNull(),
                preferences.boatFlag.orNull(),
                null,
                preferences.boatLengthOver.orNull()?.let { z_2.c(it) },
                preferences.boatWidth.orNull()?.let { z_2.c(it) },
                preferences.boatFuel.orNull()?.let { z_2.c(it) },
                preferences.boatSpeed.orNull()?.let { z_2.c(it) },
                preferences.boatSafeDepth.orNull()?.let { z_2.c(it) },
                preferences.boatSafeHeight.orNull()?.let { z_2.c(it) },
                null,
                preferences.boatType.orNull(),
                Onboarding(preferences.onboardingState.orNull())
            )
            // timestamp is a body property rather than a constructor parameter, so it must be set
            // after construction and is not part of equals, hashCode or copy.
            draraRo.timestamp = preferences.timestamp.orNull()
            return draraRo
        }
    }
}
