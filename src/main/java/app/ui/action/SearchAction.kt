/*
 * Place search entry; the event is "search" and the name is "Search places".
 */
package app.ui.action

object SearchAction : ActionItem("search", "Search places")
