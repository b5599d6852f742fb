/*
 * Pairs a version and coverage names with a command held as a raw Gson JsonObject, not a typed
 * AddOverlayCmd.
 */
package com.core.nautical.map.overlay.model

import com.google.gson.JsonObject

data class AddOverlayFromCachedCmd(
    val version: Int,
    val coverages: List<String>,
    val cmd: JsonObject
)
