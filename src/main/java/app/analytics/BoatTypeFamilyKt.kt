/*
 * Maps each boat type family to its analytics display value; the with-cabin motorboat and sailboat
 * variants share their plain family's value.
 */
package app.analytics

import com.core.nautical.boatdetails.BoatTypeFamily

fun BoatTypeFamily.toDisplayName() = when (this) {
    BoatTypeFamily.SMALL_BOAT -> AttributeValues.smallBoat
    BoatTypeFamily.DAYCRUISER -> AttributeValues.daycruiser
    BoatTypeFamily.MOTORBOAT, BoatTypeFamily.MOTORBOAT_WITH_CABIN -> AttributeValues.motorboat
    BoatTypeFamily.SAILBOAT, BoatTypeFamily.SAILBOAT_WITH_CABIN -> AttributeValues.sailboat
}
