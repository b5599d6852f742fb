package harbour

import com.core.nautical.harbours.model.HarbourType
import com.selvimex.core.android.map.myvr.model.HarbourState

/**
 * Helper to map [HarbourType] to [HarbourState]
 *
 * @return The appropriate [HarbourState]
 */
fun HarbourType.toHarbourState(): HarbourState =
    when (this) {
        // Only NATURAL_HARBOR gets its own state; every other type, including future ones, maps to
        // DEFAULT.
        HarbourType.NATURAL_HARBOR -> HarbourState.NATURAL
        else -> HarbourState.DEFAULT
    }
