/*
 * Coordinate sharing entry; its event name is shortened to "share_coords".
 */
package app.ui.action

object ShareCoordinatesAction : ActionItem(analyticsEventName = "share_coords", "Share coordinates")
