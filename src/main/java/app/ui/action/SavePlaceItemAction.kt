/*
 * Has the same event name and name as SavePlaceAction, yet is a distinct object.
 */
package app.ui.action

object SavePlaceItemAction : ActionItem(analyticsEventName = "save_place", "Save place")
