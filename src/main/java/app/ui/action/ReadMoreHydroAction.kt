/*
 * Named "Read more" and logged as "get_hydro"; ReadMoreHarborAction shares the same name.
 */
package app.ui.action

object ReadMoreHydroAction : ActionItem(analyticsEventName = "get_hydro", analyticsName = "Read more")
