/*
 * Gathers six localized labels for the harbour detail screen into one value object, resolved from
 * string resources by a single call on a Context.
 */
package app.harbour

import android.content.Context
import app.res.StringResources

data class HarbourDetailFragmentResources(
    val natural: String,
    val guest: String,
    val bookable: String,
    val `private`: String,
    val harbor: String,
    val seeAllServices: String
)

/**
 * The strings are read when this is called, so an existing instance does not follow a later locale
 * or configuration change.
 */
fun Context.getHarbourDetailResources(): HarbourDetailFragmentResources = HarbourDetailFragmentResources(
    natural = getString(StringResources.harbor_attr_natural_harbor),
    guest = getString(StringResources.harbor_attr_guest_harbor),
    bookable = getString(StringResources.harbor_attr_bookable),
    `private` = getString(StringResources.harbor_type_private),
    harbor = getString(StringResources.harbor_attr_harbor),
    seeAllServices = getString(StringResources.harbour_details_services_show_list)
)
