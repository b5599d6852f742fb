/*
 * Exposes getLastLocation() as a property; each read calls it again.
 */
package com.core.nautical.utils

import com.core.nautical.map.mapbox.location.NauticalLocationProvider

val NauticalLocationProvider.lastLocation get() = getLastLocation()
