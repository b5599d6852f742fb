/*
 * Fuel price update entry that pairs with SubmitFuelPriceAction's "submit_fuel_price" event.
 */
package app.ui.action

object UpdateFuelPriceAction: ActionItem(analyticsEventName = "update_fuel_price", "Update fuel price")
