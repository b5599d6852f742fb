/*
 * Edit place entry with the snake_case event "edit_place" and a readable name.
 */
package app.ui.action

object EditPlaceAction : ActionItem(analyticsEventName = "edit_place", "Edit place")
