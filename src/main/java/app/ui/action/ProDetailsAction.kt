/*
 * Pro subscription details entry with the event "pro_details"; HydroDetailsAction mirrors it.
 */
package app.ui.action

object ProDetailsAction : ActionItem("pro_details", "View pro subscription details")
