/*
 * Shares the "create_route" event with CreateNewRouteAction; only the names differ.
 */
package app.ui.action

object CreateRouteAction : ActionItem(analyticsEventName = "create_route", "Create route")
