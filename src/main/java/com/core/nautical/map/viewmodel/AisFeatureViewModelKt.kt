/*
 * Builds the AIS callout resources from the Context: the meter and knot unit strings plus two
 * dimensions in whole pixels.
 */
package com.core.nautical.map.viewmodel

import android.content.Context
import app.res.Dimens
import app.res.StringResources

fun Context.createAisFeatureArgs(): AISFeatureViewModel.AISCalloutResources {
    val meterString = getString(StringResources.unit_meter)
    val speedUnits = getString(StringResources.unit_knots)
    val vectorThickness = resources.getDimensionPixelSize(Dimens.ais_boat_vector_default_thickness)
    val vectorSectionLength = resources.getDimensionPixelSize(Dimens.ais_boat_vector_section_length)
    // The arguments are positional, so their order must match the constructor's parameter order.
    return AISFeatureViewModel.AISCalloutResources(
        meterString,
        speedUnits,
        vectorThickness,
        vectorSectionLength,
    )
}
