/*
 * Declares two singleton action items, each pairing an analytics event name with a display label.
 */
package analytics

import app.ui.action.ActionItem

object StartScreenAction : ActionItem(analyticsEventName = "start_screen", "Start screen")
object ShareLocationAction : ActionItem(analyticsEventName = "share_location", "Share location")
