/*
 * Wind forecast drag entry with event name "windforecast_drag", named "Drag wind forecast".
 */
package app.ui.action

object DragWindForecastAction : ActionItem("windforecast_drag", "Drag wind forecast")
