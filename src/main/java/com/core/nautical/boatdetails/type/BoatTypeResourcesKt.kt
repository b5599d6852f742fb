/*
 * Reads every label and icon for the boat-type choices from this Context up front and packs them
 * into one BoatTypeResources value. DraraRoTypeViewModel then builds its type list from that value
 * without needing a Context.
 */
package com.core.nautical.boatdetails.type

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.core.nautical.boatdetails.BoatTypeFamily
import res.DrawableIds
import app.res.StringResources

/**
 * Motorboat and sailboat share the with-cabin subtitle, while small boat and day cruiser get an
 * empty one. The icon fields are nullable because AppCompatResources.getDrawable is declared to
 * return a nullable Drawable.
 */
fun Context.createBoatTypeResources(): DraraRoTypeViewModel.BoatTypeResources {
    return DraraRoTypeViewModel.BoatTypeResources(
        smallBoat = getString(BoatTypeFamily.SMALL_BOAT.titleRes),
        smallBoatAdditional = "",
        dayCruiser = getString(BoatTypeFamily.DAYCRUISER.titleRes),
        dayCruiserAdditional = "",
        motorboat = getString(BoatTypeFamily.MOTORBOAT_WITH_CABIN.titleRes),
        motorboatAdditional = getString(StringResources.boat_details_type_with_cabin),
        sailboat = getString(BoatTypeFamily.SAILBOAT_WITH_CABIN.titleRes),
        sailboatAdditional = getString(StringResources.boat_details_type_with_cabin),
        other = getString(StringResources.lang_other),
        smallBoatIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_small_boat),
        dayCruiserIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_day_cruiser),
        motorboatIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_motorboat),
        sailboatIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_sail_boat)
    )
}
