/*
 * Wraps one AddOverlay so it is carried as the command's addObject property.
 */
package com.core.nautical.map.overlay.model

data class AddOverlayCmd(
    val addObject: AddOverlay
)
