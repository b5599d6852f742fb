package events

/** Posted when a recorded track has been saved, or refused with the message's string id. */
data class PlotterEvent(val plotterId: String, val isSuccess: Boolean, val errorMessage: Int)
