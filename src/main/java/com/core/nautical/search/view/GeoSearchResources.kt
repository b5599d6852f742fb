/*
 * Holds resolved icons, a highlight color int and label strings for geo search results, with the
 * icons nullable because AppCompatResources.getDrawable can return null.
 */
package com.core.nautical.search.view

import android.graphics.drawable.Drawable

data class GeoSearchResources(
    val naturalHarbourIcon: Drawable?,
    val guestHarbourIcon: Drawable?,
    val placeIcon: Drawable?,

    val highlightColor: Int,

    val naturalHarborText: String,
    val guestHarborText: String,
    val harborText: String,
    val placeText: String,

    val countryTextSe: String,
    val countryTextNo: String,
    val countryTextFi: String,
    val countryTextDk: String
)
