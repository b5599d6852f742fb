package com.core.nautical.map.annotation

import kotlin.Pair

/**
 * Represents the set of all various custom annotations that can be
 * used on the map.
 */
data class Annotations(
    val droppedPin: PinAnnotation.DroppedPin? = null,
    val galteTroPin: PinAnnotation.GalteTro? = null,
    val aisCalloutAndVector: Pair<AISCalloutAnnotation, VectorData>? = null,
    val manOverboardPin: PinAnnotation.ManOverboard? = null,
)
