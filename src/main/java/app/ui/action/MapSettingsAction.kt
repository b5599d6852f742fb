/*
 * Map settings entry; the event is "map_settings" and the name is "Go to map settings".
 */
package app.ui.action

object MapSettingsAction : ActionItem(analyticsEventName = "map_settings", "Go to map settings")
