/*
 * Works as a lambda over AttributionSettings.Builder, configuring the attribution control from the
 * chosen map style and the view's resources.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.configuration.MapboxConfiguration
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import app.res.ColorRes
import app.res.Dimens

private class AttributionSettingsUpdater(
    private val style: MapboxConfiguration.MapStyle,
    private val view: MapView
) :
    (AttributionSettings.Builder) -> Unit {
  override fun invoke(updateSettings: AttributionSettings.Builder) {
    updateSettings.apply {
      // Attribution is enabled only when style.isMapbox is true; margins and icon color are set in
      // both cases.
      enabled = style.isMapbox
      marginLeft = view.resources.getDimension(Dimens.mapbox_attributions_horizontal_offset)
      marginBottom = view.resources.getDimension(Dimens.mapbox_attributions_vertical_offset)
      iconColor = view.resources.getColor(ColorRes.skippo_brand_blue)
    }
  }
}
