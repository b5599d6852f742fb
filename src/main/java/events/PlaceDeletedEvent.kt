package events

/** Posted on the app's event bus when a saved place is deleted. */
data class PlaceDeletedEvent(val placeId: String)
