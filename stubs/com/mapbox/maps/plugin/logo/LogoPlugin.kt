// Stand-in for the Mapbox Maps logo (not served): keeps its settings.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoPlugin(val view: MapView) {
    val settings = LogoSettings.Builder()
    fun updateSettings(block: LogoSettings.Builder.() -> Unit) { settings.block() }
}

val MapView.logo: LogoPlugin get() = plugin(::LogoPlugin)
