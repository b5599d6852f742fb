/*
 * Builds the geo search resources from a Context: harbour and place icons, the highlight color and
 * the type and country labels, all resolved in one call.
 */
package com.core.nautical.search.view

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.res.ColorRes
import res.DrawableIds
import app.res.StringResources

/**
 * Drawables come from AppCompatResources, so they are loaded for this context's theme and may be
 * null. ContextCompat turns the color resource into a plain int, and the strings follow the
 * context's current locale.
 */
internal fun Context.toGeoSearchResources() =
    GeoSearchResources(
        naturalHarbourIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_harbor_natural),
        guestHarbourIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_harbor),
        placeIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_blue_pin),

        highlightColor = ContextCompat.getColor(this, ColorRes.skippo_system_type01),

        naturalHarborText = resources.getString(StringResources.harbor_attr_natural_harbor),
        guestHarborText = resources.getString(StringResources.harbor_attr_guest_harbor),
        harborText = resources.getString(StringResources.harbor_attr_harbor),
        placeText = resources.getString(StringResources.search_places_type_place),

        countryTextSe = resources.getString(StringResources.country_sweden),
        countryTextNo = resources.getString(StringResources.country_norway),
        countryTextFi = resources.getString(StringResources.country_finland),
        countryTextDk = resources.getString(StringResources.country_denmark)
    )
