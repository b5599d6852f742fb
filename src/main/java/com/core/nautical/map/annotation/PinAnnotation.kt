/*
 * Models map pins as a sealed set of three kinds, each passing an icon, an icon offset, a JSON
 * payload and a location to the shared constructor. A dropped pin takes its icon and offset from
 * its config, falls back to defaults when they are null, and carries JsonNull. Galte Tro and
 * man-overboard pins use fixed icons and serialize their data.
 */
package com.core.nautical.map.annotation

import android.location.Location
import androidx.annotation.DrawableRes
import res.DrawableIds
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import com.google.gson.JsonElement
import com.google.gson.JsonNull

sealed class PinAnnotation(
    @DrawableRes val iconRes: Int,
    val iconOffset: List<Double>,
    val jsonData: JsonElement,
    val point: Location
) {
    data class DroppedPin(val pinConfig: DroppedPinDetailsViewModel.DroppedPinConfig) : PinAnnotation(
        pinConfig.config.pinIconRes ?: defaultIconRes,
        pinConfig.config.pinIconOffset ?: defaultIconOffset,
        JsonNull.INSTANCE,
        pinConfig.pin.location
    ) {
        private companion object {
            private val defaultIconRes = DrawableIds.long_press_icon
            private val defaultIconOffset = listOf(0.0, -20.0)
        }
    }

    /**
     * Equality covers only location and data, since jsonData is derived from data.
     */
    data class GalteTro(
        val location: Location,
        val data: AnnotationData.GalteTroPin
    ) : PinAnnotation(
        DrawableIds.poi_home_harbour,
        listOf(0.0, -20.0),
        data.toJsonElement(),
        location
    )

    data class ManOverboard(
        val location: Location,
        val data: AnnotationData.ManOverboardPin
    ) : PinAnnotation(
        DrawableIds.man_overboard_pin,
        listOf(0.0, -20.0),
        data.toJsonElement(),
        location
    )
}
