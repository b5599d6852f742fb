package app.ui.action

/** The "Show on map" link under the profile's saved places. */
object AnalyticsSource {
    val PROFILE = ActionItem("show_on_map", "Show on map")
}
