/*
 * Checks the distance, speed and travel-time conversions, each in both directions where there is
 * one.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class UnitsTest {
    @Test
    fun nauticalMilesAndKnotsConvertBothWays() {
        assertEquals(1f, Units.metersToNauticalMiles(1852f), 1e-6f)
        assertEquals(3704f, Units.nauticalMilesToMeters(2f), 1e-3f)
        assertEquals(10.0, Units.knotsToMetersPerSecond(Units.metersPerSecondToKnots(10.0)), 1e-9)
        // 10 over 5 gives 2 hours, which is 7,200,000 ms.
        assertEquals(7_200_000L, Units.travelTimeMillis(10f, 5f))
    }
}
