/*
 * Sign out entry; the event is "sign_out" and the name is "Sign out".
 */
package app.ui.action

object SignOutAction : ActionItem(analyticsEventName = "sign_out", "Sign out")
