/*
 * Route reversal entry; the event is "reverse_route" and the short name is "Reverse".
 */
package app.ui.action

object ReverseRouteAction : ActionItem(analyticsEventName = "reverse_route", "Reverse")
