/*
 * Serializable Firebase data model for the home harbour, holding an optional location. The
 * secondary constructor builds it from latitude and longitude, and the defaults allow construction
 * with no arguments.
 */
package com.core.nautical.galtetro.repository

import com.google.firebase.database.IgnoreExtraProperties as DataModel
import java.io.Serializable

@DataModel
data class GalteTro(
    val location: Location? = null
) : Serializable {
    constructor(latitude: Double, longitude: Double) : this(
        location = Location(
            latitude = latitude,
            longitude = longitude
        )
    )

    data class Location(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
    )
}
