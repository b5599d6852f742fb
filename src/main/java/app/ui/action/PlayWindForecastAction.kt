/*
 * Wind forecast play entry; the event is "windforecast_play" and the name is "Play wind forecast".
 */
package app.ui.action

object PlayWindForecastAction : ActionItem("windforecast_play", "Play wind forecast")
