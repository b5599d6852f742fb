package events

/** Posted on the app's event bus to finish the track being recorded. */
open class ActivePlotterEvent
