package comparisons

/**
 *  Returns a comparator using the specified [selectors] functions to calculate the result of the comparison.
 *  The comparator compares elements by the first selector,
 *  then by the second one for elements for which the first selector returns equal values, and so on.
 */
fun <T> compareBy(vararg selectors: (T) -> Comparable<*>): Comparator<T> = ComparatorUtils.compareBy(*selectors)


/**
 * Compares two values using [ComparatorUtils]
 */
public inline fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = ComparatorUtils.compareValues(a, b)

/**
 * Returns a [Comparator] using the natural order of values.
 */
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = ComparatorUtils.naturalOrder()


/**
 * Both forward to FloatMath; with no further values, a itself is returned, e.g. maxOf(2f) is 2f.
 */
inline fun maxOf(a: Float, vararg other: Float): Float {
    return FloatMath.maxOf(a, *other)
}

inline fun minOf(a: Float, vararg other: Float): Float {
    return FloatMath.minOf(a, *other)
}
