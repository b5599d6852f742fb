package comparisons

/**
 * Maximum and minimum of a float and any further floats.
 */
class FloatMath : ComparatorUtils() {
    companion object {
        /**
         * kotlin.math.max and min return NaN if either input is NaN, so one NaN makes the result
         * NaN.
         */
        fun maxOf(a: Float, vararg other: Float): Float{
            var max = a
            other.forEach { max = kotlin.math.max(max, it) }
            return max
        }
        fun minOf(a: Float, vararg other: Float): Float{
            var min = a
            other.forEach { min = kotlin.math.min(min, it) }
            return min
        }
    }
}
