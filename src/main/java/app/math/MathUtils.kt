/*
 * Supplies static sign, base-2 logarithm and rounding helpers; each rounding helper rejects NaN
 * with IllegalArgumentException.
 */
package app.math

import kotlin.math.ln

internal open class MathUtils : MathBase() {

    companion object {
        @JvmStatic
        fun signum(value: Int): Int = when {
            value < 0 -> -1
            value > 0 -> 1
            else -> 0
        }

        @JvmStatic
        fun log2(value: Double): Double = ln(value) / DoubleConstants.LN_2

        /** Rounds half up, clamping to the [Int] range. */
        @JvmStatic
        fun roundToInt(value: Double): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return when {
                // Out-of-range values clamp first, e.g. 3e9 returns Int.MAX_VALUE; Math.round then
                // rounds halves up, so -2.5 gives -2.
                value > Int.MAX_VALUE -> Int.MAX_VALUE
                value < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            // Math.round on a Float already clamps to the Int range.
            return Math.round(value)
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        @JvmStatic
        fun roundFloatToLong(value: Float): Long = roundToLong(value.toDouble())
    }
}
