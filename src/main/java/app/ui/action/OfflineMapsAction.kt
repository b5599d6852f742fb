/*
 * Offline maps entry; the event is "offline_maps" and the name is "Offline maps".
 */
package app.ui.action

object OfflineMapsAction : ActionItem(analyticsEventName = "offline_maps", "Offline maps")
