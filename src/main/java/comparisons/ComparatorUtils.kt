package comparisons

open class ComparatorUtils {


    companion object {
        /**
         * Returns a comparator using the specified [selectors] functions to calculate the result of the comparison.
         * The comparator compares elements by the first selector,
         * then by the second one for elements for which the first selector returns equal values, and so on.
         */
        fun <T> compareBy(vararg selectors: (T) -> Comparable<*>): Comparator<T> {
            // An empty selector list throws IllegalArgumentException when the comparator is built,
            // not when it compares.
            require(selectors.size > 0)
            return Comparator { a, b -> compareBySelectors(selectors, a, b) }
        }

        private  fun <T> compareBySelectors(
            selectors: Array<out (T) -> Comparable<*>>,
            a: T,
            b: T
        ): Int {
            return compareAllSelectors(a, b, selectors)
        }

        /**
         * Compares two values using [compareTo]; identical values give 0 and null is less than any other value
         */
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1

            // Unchecked cast, so values of unrelated types throw ClassCastException inside
            // compareTo.
            return (a as Comparable<Any>).compareTo(b)
        }

        private fun <T> compareAllSelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>>): Int {
            // Stops at the first nonzero result, so with selectors (age, name) names are compared
            // only for equal ages.
            selectors.forEach { selector ->
                val result = compareValues(selector(a), selector(b))
                if (result != 0)
                    return result
            }
            return 0
        }

        /**
         * Returns a [Comparator] using the natural order of values.
         */
        fun <T : Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder()

    }
}
