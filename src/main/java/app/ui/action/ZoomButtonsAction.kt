/*
 * Zoom buttons entry; the event is "zoom_buttons" and the name is "Zoom buttons".
 */
package app.ui.action

object ZoomButtonsAction : ActionItem(analyticsEventName = "zoom_buttons", "Zoom buttons")
