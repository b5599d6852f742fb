/*
 * Hydro subscription details entry with the event "hydro_details"; ProDetailsAction follows the
 * same pattern.
 */
package app.ui.action

object HydroDetailsAction : ActionItem("hydro_details", "View hydro subscription details")
