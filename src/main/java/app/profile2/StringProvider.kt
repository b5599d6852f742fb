/*
 * Supplies the saved places tab's texts; each getter calls Context.getString again, so results
 * follow the Context's current configuration and nothing is cached.
 */
package app.profile2

import android.content.Context
import app.res.StringResources

/** The saved places tab's strings, read from the Context on each call. */
class StringProvider(private val context: Context) {
    val title: String get() = context.getString(StringResources.profile_my_places_title)
    /**
     * Gives the format pattern, not a formatted date.
     */
    fun dateFormat(): String = context.getString(StringResources.format_day_month_year)
    fun noPlacesTitle(): String = context.getString(StringResources.profile_tab_empty_title)
    fun noPlacesDesc(): String = context.getString(StringResources.save_your_favorite_places)
    fun noPlacesLinkText(): String = context.getString(StringResources.profile_my_places_tab_show_on_map)
}
