/*
 * Event and name are identical to SavePlaceItemAction: "save_place" and "Save place".
 */
package app.ui.action

object SavePlaceAction : ActionItem(analyticsEventName = "save_place", "Save place")
