/*
 * Reads four strings and one pixel dimension from the Context and packs them into
 * BoatVectorResources.
 */
package com.core.nautical.map.viewmodel

import android.content.Context
import app.res.Dimens
import app.res.StringResources

fun Context.createBoatVectorFeatureArgs(): BoatVectorFeatureViewModel.BoatVectorResources {
    // Named arguments are used here, so reordering these lines does not change which value reaches
    // which constructor parameter.
    return BoatVectorFeatureViewModel.BoatVectorResources(
        nmAbbreviated = getString(StringResources.nautical_miles_abbreviated),
        secondFormatString = getString(StringResources.duration_format_seconds),
        minuteFormatString = getString(StringResources.duration_format_minutes),
        durationFormatString = getString(StringResources.duration_format),
        boatVectorThickness = resources.getDimensionPixelSize(Dimens.boat_vector_default_thickness),
    )
}
