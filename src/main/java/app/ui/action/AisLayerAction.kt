/*
 * One shared instance carrying the event "layer_ais" for the AIS layer switch.
 */
package app.ui.action

object AisLayerAction : ActionItem("layer_ais", "AIS layer switch on")
