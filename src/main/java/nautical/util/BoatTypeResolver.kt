/*
 * Maps stored boat type keys to a BoatTypeFamily. Motorboat and sailboat keys, with or without a
 * cabin, both resolve to the cabin family. Day cruiser and small boat keys map to themselves. Any
 * other key gives null.
 */
package nautical.util

import com.core.nautical.boatdetails.BoatTypeFamily
import com.core.nautical.boatdetails.BoatTypeFamily.DAYCRUISER
import com.core.nautical.boatdetails.BoatTypeFamily.MOTORBOAT
import com.core.nautical.boatdetails.BoatTypeFamily.MOTORBOAT_WITH_CABIN
import com.core.nautical.boatdetails.BoatTypeFamily.SAILBOAT
import com.core.nautical.boatdetails.BoatTypeFamily.SAILBOAT_WITH_CABIN
import com.core.nautical.boatdetails.BoatTypeFamily.SMALL_BOAT
import com.core.nautical.preferences.KotlinNauticalPreferences

/**
 * Searches every enum constant in order and returns the first whose key equals the string, or null
 * when none matches.
 */
fun String.findByKey() = enumValues<BoatTypeFamily>().firstOrNull {
    it.key == this
}

// Falls back to the second boat type preference when the first one is blank.
fun KotlinNauticalPreferences.resolveFromPreferences() = if (boatType.value.isNotBlank()) {
    resolveFamily(boatType.value)
} else {
    resolveFamily(fallbackBoatType.value)
}

/**
 * For example, MOTORBOAT.key resolves to MOTORBOAT_WITH_CABIN; a null or empty value falls to the
 * else branch.
 */
private fun resolveFamily(value: String?) = when (value) {
    MOTORBOAT.key,
    MOTORBOAT_WITH_CABIN.key,
    -> MOTORBOAT_WITH_CABIN
    SAILBOAT.key,
    SAILBOAT_WITH_CABIN.key,
    -> SAILBOAT_WITH_CABIN
    DAYCRUISER.key -> DAYCRUISER
    SMALL_BOAT.key -> SMALL_BOAT
    else -> null
}

object BoatTypeResolver {
    fun resolveFromPreferences(prefs: KotlinNauticalPreferences) = prefs.resolveFromPreferences()
}
