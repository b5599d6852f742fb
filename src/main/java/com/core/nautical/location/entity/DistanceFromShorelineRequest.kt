/*
 * Carries a coordinate; toString writes longitude first, e.g. "20.0,10.0" for latitude 10.0.
 */
package com.core.nautical.location.entity

data class DistanceFromShorelineRequest(val latitude: Double, val longitude: Double) {
    override fun toString(): String = "$longitude,$latitude"
}
