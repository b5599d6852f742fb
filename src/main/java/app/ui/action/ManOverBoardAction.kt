/*
 * Man over board entry; the event is "man_over_board" and the name is "Man over board".
 */
package app.ui.action

object ManOverBoardAction : ActionItem(analyticsEventName = "man_over_board", "Man over board")
