/*
 * Distance measuring entry with the event "measure_distance" and the name "Measure distance".
 */
package app.ui.action

object MeasureDistanceAction : ActionItem(analyticsEventName = "measure_distance", "Measure distance")
