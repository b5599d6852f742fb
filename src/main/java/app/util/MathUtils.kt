package app.util

import kotlin.math.round

/**
 * t = 0 gives a and t = 1 gives b, while values outside 0..1 extrapolate. For example, lerp(2.0,
 * 4.0, 0.25) = 2.5.
 */
fun lerp(a: Double, b: Double, t: Double): Double {
    return (a * (1 - t)) + (b * t)
}

/**
 * For example, 3.14159 with 2 decimals gives 314.159, which rounds to 314.0 and yields 3.14.
 * Negative decimals act as zero.
 */
fun Double.roundToDecimals(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

// Converts through the decimal text so that e.g. 0.1f becomes 0.1 rather than 0.10000000149011612
fun Float.toDecimalDouble(): Double = java.lang.Double.parseDouble(this.toString())
