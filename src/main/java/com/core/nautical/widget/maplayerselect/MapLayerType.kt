/*
 * Names the four selectable map layers; their ordinals follow declaration order.
 */
package com.core.nautical.widget.maplayerselect

enum class MapLayerType { NORMAL, AERIAL, NAUTICAL, HYDROGRAPHICA }
