/*
 * The event "get_harbor" is shared with ReadMoreHarborAction under a different name.
 */
package app.ui.action

object HarborguideAction : ActionItem("get_harbor", "Harborguide")
