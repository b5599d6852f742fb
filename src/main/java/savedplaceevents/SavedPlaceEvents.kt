package savedplaceevents

import com.core.nautical.poi.model.UserPOIUI

/** A saved place was chosen from a list; the map moves to it and shows its pin. */
class SavedPlaceSelectedEvent(val savedPlace: UserPOIUI)

/** The saved place screen closed; the map hides its pin. */
class SavedPlaceClosedEvent
