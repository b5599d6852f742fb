/*
 * Harbor layer switch entry; the event "layer_harbors" uses the layer_ prefix.
 */
package app.ui.action

object HarborLayerAction : ActionItem("layer_harbors", "Harbor layer switch on")
