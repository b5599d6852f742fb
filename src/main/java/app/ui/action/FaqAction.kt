/*
 * FAQ entry that uses the lowercase text "faq" as its event name.
 */
package app.ui.action

object FaqAction : ActionItem(analyticsEventName = "faq", "FAQ")
