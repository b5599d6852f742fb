package com.core.nautical.widget

/**
 * Each list ascends; nearestStep picks the largest entry not above its input.
 */
object ScaleSteps {
    // candidate leading values for the scale bar length
    private val tenSteps = sequenceOf(10, 15, 20, 30, 40, 60, 80, 90)
    private val unitSteps = sequenceOf(1, 2, 3, 4, 6, 8)
    private val evenSteps = sequenceOf(2, 4, 6, 8)

    val getTenSteps get() = tenSteps
    val getUnitSteps get() = unitSteps
    val getEvenSteps get() = evenSteps
}
