/*
 * Builds the fixed resource bundles the menu view model receives: four layer-button drawable ids
 * and the menu's localized labels, read from the Context when called.
 */
package com.core.nautical.menu

import android.content.Context
import resources.R

fun Context.createLayerButtonIds() = MenuViewModel.MapTypeResource(
        R.drawable.aerial_layer_button,
        R.drawable.normal_layer_button,
        R.drawable.nautical_layer_button,
        R.drawable.hydrographica_layer_button
)

/**
 * Arguments are positional and follow the MenuResources constructor order. The pro price string is
 * formatted with the literal text {PRICE} as its argument, so that token sits in the result where
 * the price goes.
 */
fun Context.createMenuLabels() =
        MenuViewModel.MenuResources(
                getString(R.string.menu_profile),
                getString(R.string.menu_profile_desc),
            getString(R.string.menu_map_settings),
            getString(R.string.menu_map_settings_desc),
            getString(R.string.menu_create_route),
            getString(R.string.menu_offline_maps),
            getString(R.string.menu_anchor_guard),
            getString(R.string.menu_search_places),
            getString(R.string.menu_symbols),
            getString(R.string.menu_information),
            getString(R.string.menu_faq),

                getString(R.string.become_pro_year_price, "{PRICE}"),
                getString(R.string.pro_banner_text),
                getString(R.string.hydro_banner_text),
                getString(R.string.harbour_details_hamnguiden_banner_text)
        )
