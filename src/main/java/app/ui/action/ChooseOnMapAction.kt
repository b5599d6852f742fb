/*
 * Named "Choose on map" but logged under the "from_route" event name.
 */
package app.ui.action

object ChooseOnMapAction : ActionItem(analyticsEventName = "from_route", "Choose on map")
