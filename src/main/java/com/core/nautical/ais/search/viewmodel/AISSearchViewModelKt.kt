/*
 * Builds the resources object for the AIS search screen from an Android Context. Labels and colour
 * state lists are read once, while the two lambdas let the view model look up strings and
 * drawables later by resource ID.
 */
package com.core.nautical.ais.search.viewmodel

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import app.res.ColorRes
import app.res.StringResources

/**
 * The brand string and the two colour lists are passed by position, so they depend on the
 * constructor's parameter order; swapping the two colour arguments would still compile.
 */
fun Context.toAISSearchResources(): AISSearchViewModel.AISSearchResources = AISSearchViewModel.AISSearchResources(
    statusLabel = getString(StringResources.ais_info_status),
    lengthLabel = getString(StringResources.ais_info_length),
    getString(StringResources.ais_plus_brand),
    mmsiLabel = getString(StringResources.ais_info_mmsi),
    callSignLabel = getString(StringResources.ais_info_callsign),
    modelLabel = getString(StringResources.ais_plus_model),
    AppCompatResources.getColorStateList(this, ColorRes.skippo_system_black),
    AppCompatResources.getColorStateList(this, ColorRes.skippo_system_line02),
    getString = { resourceId -> getString(resourceId) },
    getDrawable = { resourceId -> AppCompatResources.getDrawable(this, resourceId) }
)
