/*
 * Wraps a RemoveOverlay as the command's clearPoints property.
 */
package com.core.nautical.map.overlay.model

data class RemoveOverlayCmd(
   val clearPoints: RemoveOverlay
)
