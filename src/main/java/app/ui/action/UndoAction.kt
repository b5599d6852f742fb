/*
 * Undo entry; the event is "undo_action" and the name is "Undo".
 */
package app.ui.action

object UndoAction : ActionItem("undo_action", "Undo")
