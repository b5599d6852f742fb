/*
 * Gathers the localized strings the edit view model needs for default names: a prefix plus the
 * five colour labels.
 */
package com.core.nautical.poi

import android.content.Context

import app.res.StringResources

/**
 * The arguments are positional, so their order must follow the EditSavedPlaceResources
 * constructor.
 */
fun Context.createDefaultNames() = EditSavedPlaceViewModel.EditSavedPlaceResources(
    getString(StringResources.save_place_default_name_prefix),
    getString(StringResources.save_place_color_orange),
    getString(StringResources.save_place_color_red),
    getString(StringResources.save_place_color_green),
    getString(StringResources.save_place_color_blue),
    getString(StringResources.save_place_color_purple)
)
