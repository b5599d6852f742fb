/*
 * Uses the event "create_route", the same event name as CreateRouteAction.
 */
package app.ui.action

object CreateNewRouteAction : ActionItem("create_route", analyticsName = "Create new route")
