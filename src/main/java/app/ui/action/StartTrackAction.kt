/*
 * Tracking start entry; the event is "start_track" and the name is "Start tracking".
 */
package app.ui.action

object StartTrackAction : ActionItem(analyticsEventName = "start_track", "Start tracking")
