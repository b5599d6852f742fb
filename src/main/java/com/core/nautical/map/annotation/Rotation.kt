package com.core.nautical.map.annotation

/**
 * Describes the rotation of the vector.
 * It's a representational data class
 * */
data class Rotation(val camera: Float, val bearing: Float)
