/*
 * Sets the Mapbox logo's margins from the view's dimension resources.
 */
package com.core.nautical.map.fragment

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import app.res.Dimens

private class LogoSettingsUpdater(private val view: MapView) :
    (LogoSettings.Builder) -> Unit {
  override fun invoke(updateSettings: LogoSettings.Builder) {
    updateSettings.marginLeft = view.resources.getDimension(Dimens.mapbox_logo_horizontal_offset)
    // Bottom margin reuses the attribution vertical offset, so logo and attribution share a bottom
    // margin.
    updateSettings.marginBottom =
        view.resources.getDimension(Dimens.mapbox_attributions_vertical_offset)
  }
}
