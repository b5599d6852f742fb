package poiresult

/** The id of a place just saved. */
data class SavedPoi(val id: String)
