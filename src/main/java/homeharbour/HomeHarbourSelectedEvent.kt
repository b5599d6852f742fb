package homeharbour

import android.location.Location

/** Posted when the home harbour pin is tapped; the map screen shows its details. */
class HomeHarbourSelectedEvent(val harbour: Location)
