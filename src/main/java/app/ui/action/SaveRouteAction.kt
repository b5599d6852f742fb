/*
 * Route saving entry; the event is "save_route" and the short name is "Save".
 */
package app.ui.action

object SaveRouteAction: ActionItem(analyticsEventName = "save_route", analyticsName = "Save")
