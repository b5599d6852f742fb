/*
 * Weather entry; the event is "weather" and the name is "Weather".
 */
package app.ui.action

object WeatherAction : ActionItem(analyticsEventName = "weather", "Weather")
