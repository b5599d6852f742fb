/*
 * Named "Read more" and logged as "get_harbor", an event shared with HarborguideAction.
 */
package app.ui.action

object ReadMoreHarborAction : ActionItem(analyticsEventName = "get_harbor", analyticsName = "Read more")
