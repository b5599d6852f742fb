package com.core.nautical.map.tileversion.model

/**
 * Data class representing the version of tiles for nautical and hydrographical purposes.
 */
data class TileVersionModel(val nautical: String, val hydrographica: String)
