package gpxevents

/** Asks the map screen to pick a GPX file. */
class ExportGpxEvent
