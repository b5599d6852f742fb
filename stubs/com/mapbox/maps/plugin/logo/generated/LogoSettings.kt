// Stand-in for the Mapbox Maps logo settings (not served).
package com.mapbox.maps.plugin.logo.generated

import android.view.Gravity

class LogoSettings {
    class Builder {
        var enabled = true
        var position = Gravity.BOTTOM or Gravity.START
        var marginLeft = 4f
        var marginBottom = 4f
    }
}
