/*
 * Targets, by default, the same id that AddOverlay gives its overlay.
 */
package com.core.nautical.map.overlay.model

data class RemoveOverlay(
   val id: String = MYVR_OVERLAY_OBJECT_ID
)
