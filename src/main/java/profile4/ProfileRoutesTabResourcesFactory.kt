/*
 * Reads the profile routes tab strings from Android resources through the receiving Context and
 * bundles them into ProfileRoutesTabResources.
 */
package profile4

import android.content.Context
import app.res.StringResources

fun Context.createProfileRoutesTabResources(): ProfileRoutesTabResources {
    val tabTitle = getString(StringResources.profile_my_routes_title)
    val emptyTitle = getString(StringResources.profile_tab_empty_title)
    val emptyDesc = getString(StringResources.profile_routes_empty_text)
    val emptyRoutes = getString(StringResources.profile_routes_create_new)
    val unlockProRoutes = getString(StringResources.unlock_with_pro_title)
    val dateFormatString = getString(StringResources.format_day_month_year)
    // Arguments are positional and all six are Strings, so their order must match the
    // constructor's or fields silently swap.
    return ProfileRoutesTabResources(tabTitle, emptyTitle, emptyDesc, emptyRoutes, unlockProRoutes, dateFormatString)
}
