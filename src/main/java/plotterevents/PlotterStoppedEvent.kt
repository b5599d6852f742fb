package plotterevents

/** Posted when the map screen stops the active track; the recording service finishes the track on it. */
class PlotterStoppedEvent : events.ActivePlotterEvent()
