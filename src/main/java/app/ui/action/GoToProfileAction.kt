/*
 * Shares the event "profile" with ProfileAction; the names of the two differ.
 */
package app.ui.action

object GoToProfileAction : ActionItem(analyticsEventName = "profile", "Go to Profile")
