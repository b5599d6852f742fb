/*
 * Builds the map settings panel resources from localized strings, and pairs each of four map types
 * with its preview drawable and title.
 */
package com.core.nautical.mapsettings

import android.content.Context
import app.res.DrawableIds
import app.res.StringResources
import com.core.nautical.widget.maplayerselect.MapLayerType

/**
 * Arguments are positional and mostly plain Strings, so reordering them or the constructor's
 * parameters would silently swap labels instead of failing to compile; the map type items follow
 * in the order Aerial, Normal, Nautical, Hydrographica.
 */
fun Context.createPanelState() = MapSettingsViewModel.MapSettingsResources(
    getString(StringResources.map_layer_panel_header),
    getString(StringResources.map_settings_get_more_charts),
    getString(StringResources.map_settings_layers_title),
    getString(StringResources.map_settings_pref_title),
    getString(StringResources.map_details_other_boats),
    getString(StringResources.map_details_saved_places),
    getString(StringResources.harbors_title),
    getString(StringResources.map_details_wind),
    getString(StringResources.keep_screen_awake),
    getString(StringResources.menu_link_zoom),
    getString(StringResources.map_settings_share_title),
    getString(StringResources.map_settings_share_text),
    MapSettingsViewModel.MapTypeItem(
        MapSettingsViewModel.MapType.Aerial(3, 18, MapLayerType.AERIAL),
        DrawableIds.map_type_aerial_image_holder,
        getString(StringResources.map_type_aerial)
    ),
    MapSettingsViewModel.MapTypeItem(
        MapSettingsViewModel.MapType.Normal(0, MapLayerType.NORMAL),
        DrawableIds.map_type_normal_image_holder,
        getString(StringResources.map_type_land_title)
    ),
    MapSettingsViewModel.MapTypeItem(
        MapSettingsViewModel.MapType.Nautical(2, MapLayerType.NAUTICAL),
        DrawableIds.map_type_nautical_image_holder,
        getString(StringResources.map_type_nautical_title)
    ),
    MapSettingsViewModel.MapTypeItem(
        MapSettingsViewModel.MapType.Hydrographica(17, MapLayerType.HYDROGRAPHICA),
        DrawableIds.map_type_hydro_image_holder,
        getString(StringResources.map_type_hydrographica)
    )
)
