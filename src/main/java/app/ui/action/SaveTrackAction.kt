/*
 * Track saving entry with the event "save_track"; StartTrackAction uses "start_track".
 */
package app.ui.action

object SaveTrackAction : ActionItem(analyticsEventName = "save_track", "Save track")
