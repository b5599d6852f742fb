package harbourevents

import android.location.Location

/** The harbour layer was toggled. */
class HarbourLayerEvent

/** A harbour was chosen outside the map; the map shows its pin or its details. */
class HarbourSelectedEvent(val location: Location, val id: Int, val showPin: Boolean, val isAlreadyShown: Boolean)
