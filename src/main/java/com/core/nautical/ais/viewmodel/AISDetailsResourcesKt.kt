/*
 * Builds the AIS details resources from a Context: two labels and two colour state lists, passed
 * by position so their order must match the constructor.
 */
package com.core.nautical.ais.viewmodel

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import app.res.ColorRes
import app.res.StringResources

fun Context.toAISDetailsResources(): AISDetailsViewModel.AISDetailsResources = AISDetailsViewModel.AISDetailsResources(
    getString(StringResources.ais),
    getString(StringResources.ais_source_skippo),
    AppCompatResources.getColorStateList(this, ColorRes.skippo_brand_black),
    AppCompatResources.getColorStateList(this, ColorRes.skippo_system_line02)
)
