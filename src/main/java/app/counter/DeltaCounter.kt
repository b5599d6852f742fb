/*
 * A mutable running total that starts at zero; increment adds any signed amount to it.
 */
package app.counter

data class DeltaCounter(
    var count: Int = 0
) {
    fun increment(value: Int) {
        count += value
    }
}
