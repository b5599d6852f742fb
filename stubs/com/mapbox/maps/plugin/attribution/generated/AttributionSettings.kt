// Stand-in for the Mapbox Maps attribution settings (not served).
package com.mapbox.maps.plugin.attribution.generated

import android.graphics.Color
import android.view.Gravity

class AttributionSettings {
    class Builder {
        var enabled = true
        var position = Gravity.BOTTOM or Gravity.START
        var marginLeft = 92f
        var marginBottom = 4f
        var iconColor = Color.BLUE
    }
}
