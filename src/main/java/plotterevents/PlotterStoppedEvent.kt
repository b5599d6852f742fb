package plotterevents

/** Posted when the map screen stops the active track. */
class PlotterStoppedEvent
