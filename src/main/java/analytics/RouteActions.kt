/*
 * Declares fixed action items, each pairing an analytics event name with a display label, plus two
 * holders that expose existing route actions under category and action names.
 */
package analytics

import app.ui.action.ActionItem
import app.ui.action.CreateNewRouteAction
import app.ui.action.SaveRouteAction

object AutoRouteAction : ActionItem(analyticsEventName = "auto_route", "Auto route")
object FromCurrentLocationAction : ActionItem(analyticsEventName = "from_current_location", "From current location")
object FromHomeHarborAction : ActionItem(analyticsEventName = "from_home_harbor", "From home harbor")

/** The link under a track that deletes it. */
object LinkAction : ActionItem(analyticsEventName = "delete_track", "Delete track")

/**
 * Each read returns the SaveRouteAction object itself, so identity comparisons against it hold.
 */
object AnalyticsCategory {
    val ROUTES: ActionItem get() = SaveRouteAction
}

object AnalyticsActions {
    val CREATE_NEW_ROUTE: ActionItem get() = CreateNewRouteAction
}
