/*
 * Boat info sharing entry, logged under the event "share_boat_info".
 */
package app.ui.action

object ShareBoatInfoAction : ActionItem(analyticsEventName = "share_boat_info", "Share boat info")
