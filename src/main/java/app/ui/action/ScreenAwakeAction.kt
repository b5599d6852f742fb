/*
 * Keep-screen-awake switch entry with the event "screen_awake", named as switching it on.
 */
package app.ui.action

object ScreenAwakeAction : ActionItem(analyticsEventName = "screen_awake", "Keep screen awake switch on")
