/*
 * Pairs of these items share a key, get_pro or get_harbor, and differ only in name.
 */
package app.ui.action

object ProSource : ActionItem("get_pro", "Get Pro")
object HydrographicaSource : ActionItem("get_hydro", "Get Hydrographica")
object HamnguidenSource : ActionItem("get_harbor", "Get Hamnguiden")
object PremiumAction : ActionItem("get_pro", "Pro")
object HamnguidenAction : ActionItem("get_harbor", "Hamnguiden")
