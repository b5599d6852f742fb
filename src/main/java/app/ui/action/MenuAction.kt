/*
 * Menu entry with both arguments named: the event is "menu" and the name is "Menu".
 */
package app.ui.action

object MenuAction: ActionItem(analyticsEventName = "menu", analyticsName = "Menu")
