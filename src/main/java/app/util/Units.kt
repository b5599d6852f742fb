/*
 * Converts between feet, meters, nautical miles and knots, and turns distance over speed into
 * milliseconds.
 */
package app.util

class Units {
    companion object UnitConverter {
        /**
         * Hours are converted to ms and truncated, e.g. 10 over 5 gives 2 h = 7,200,000; zero
         * speed with positive distance gives Long.MAX_VALUE.
         */
        fun travelTimeMillis(distance: Float, speed: Float) =
            (((distance / speed) * 60 * 60) * 1000).toLong()

        @JvmStatic
        fun feetToMeters(inFeet: Float) =
            inFeet * 0.3048.toFloat()

        /**
         * One nautical mile is 1.852 km, so meters are divided by 1.852 and then by 1000.
         */
        fun metersToNauticalMiles(inMeters: Float) = (inMeters / 1.852f) / 1000f

        fun nauticalMilesToMeters(inNauticalMiles: Float) = (inNauticalMiles * 1.852f) * 1000f

        @JvmStatic
        fun metersPerSecondToKnots(metersPerSecond: Double) = (metersPerSecond * 1.94384f)

        fun knotsToMetersPerSecond(knots: Double) =
            (knots / 1.94384f)
    }
}
