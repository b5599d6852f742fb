/*
 * Anchor guard entry; its event name matches the lowercase snake_case used by the other actions.
 */
package app.ui.action

object AnchorGuardAction : ActionItem(analyticsEventName = "anchor_guard", "Anchor guard")
