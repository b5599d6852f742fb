/*
 * Pairs an analytics event key with a readable name: action and category both return the key, and
 * name returns analyticsName. The companion getters return ZoomButtonsAction and the other Action
 * objects under Icon names, read on each access. HydrographicaPromoIcon shares its key get_hydro
 * with HydrographicaSource but sends a different name.
 */
package app.ui.action

open class ActionItem(val analyticsEventName: String, val analyticsName: String) {
    val action: String get() = analyticsEventName
    val name: String get() = analyticsName
    val category: String get() = analyticsEventName

    object HydrographicaIcon : ActionItem("map_hydrographica", "Hydrographica map")
    object HydrographicaPromoIcon : ActionItem("get_hydro", "Hydrographica map")
    object AerialIcon : ActionItem("map_aerial", "Aerial map")
    object NauticalIcon : ActionItem("map_nautical", "Nautical map")
    object NormalIcon : ActionItem("map_land", "Land map")
    object WindIcon : ActionItem("layer_wind", "Weather & wind switch on")
    object MapOverlaysIcon : ActionItem("layer_map_overlays", "Map overlays switch on")
    object SavedPlacesIcon : ActionItem("layer_my_places", "My places layer switch on")
    object ShareLocationIcon : ActionItem("share_location", "Share location on map switch on")

    companion object {
        val ZoomButtonsIcon: ActionItem get() = ZoomButtonsAction
        val HarboursIcon: ActionItem get() = HarborLayerAction
        val HarborguideIcon: ActionItem get() = HarborguideAction
        val ScreenAwakeIcon: ActionItem get() = ScreenAwakeAction
        val AisLayerIcon: ActionItem get() = AisLayerAction
    }
}
