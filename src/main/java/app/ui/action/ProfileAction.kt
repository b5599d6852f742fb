/*
 * The event "profile" is the same name GoToProfileAction uses; this entry is named "Profile".
 */
package app.ui.action

object ProfileAction : ActionItem(analyticsEventName = "profile", analyticsName = "Profile")
