/*
 * Fuel price submission entry with the all-lowercase name "submit fuel price".
 */
package app.ui.action

object SubmitFuelPriceAction: ActionItem(analyticsEventName = "submit_fuel_price", analyticsName = "submit fuel price")
