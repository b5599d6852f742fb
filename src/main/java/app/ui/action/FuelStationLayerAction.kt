/*
 * Fuel station layer entry with the event "layer_fuel_station", following the layer_ prefix.
 */
package app.ui.action

object FuelStationLayerAction : ActionItem("layer_fuel_station", "Fuel station layer switch on")
