/*
 * Turns an Android Uri into a DeepLinkModel by dispatching on its type query parameter to a
 * coordinate or screen parser, each returning null when a required parameter is missing or
 * malformed.
 */
package com.core.nautical.deeplinking.model

import android.location.Location
import android.net.Uri
import java.net.URLDecoder

fun Uri.parseDeepLink(): DeepLinkModel? =
    when (getQueryParameter("type")) {
        "coordinate" -> parseCoordinateDeepLink()
        "screen" -> parseScreenDeepLink()
        else -> null
    }

fun Uri.parseCoordinateDeepLink(): DeepLinkModel.CoordinateDeepLink? {
    val name = getQueryParameter("name")?.let { URLDecoder.decode(it, "UTF-8") }
    // Both lng and lat must be present and parse as doubles, otherwise the whole link is rejected;
    // for example lat=abc gives null even with a valid lng.
    val longitude = getQueryParameter("lng")?.toDoubleOrNull() ?: return null
    val latitude = getQueryParameter("lat")?.toDoubleOrNull() ?: return null
    return DeepLinkModel.CoordinateDeepLink(name, longitude, latitude)
}

fun Uri.parseScreenDeepLink(): DeepLinkModel.ScreenDeepLink? {
    val target = getQueryParameter("target") ?: return null
    return target.findScreenTarget()?.let { DeepLinkModel.ScreenDeepLink(it) }
}

fun DeepLinkModel.CoordinateDeepLink.toLocation(): Location =
    Location("").apply {
        longitude = this@toLocation.longitude
        latitude = this@toLocation.latitude
    }

private fun String.findScreenTarget() = DeepLinkModel.ScreenTarget.values().firstOrNull { it.route == this }
