// Stand-in for the Mapbox Maps attribution (not served): keeps its settings and dialog manager.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

interface AttributionDialogManager

class AttributionPlugin(val view: MapView) {
    val settings = AttributionSettings.Builder()
    var dialogManager: AttributionDialogManager? = null
        private set
    fun updateSettings(block: AttributionSettings.Builder.() -> Unit) { settings.block() }
    fun setCustomAttributionDialogManager(dialogManager: AttributionDialogManager) { this.dialogManager = dialogManager }
}

val MapView.attribution: AttributionPlugin get() = plugin(::AttributionPlugin)
