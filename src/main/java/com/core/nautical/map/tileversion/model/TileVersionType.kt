package com.core.nautical.map.tileversion.model

/**
 * Enum representing the different tile types available.
 */
enum class TileVersionType(val type: String) {
    /**
     * Each added entry also needs a branch in getTileVersion.
     */
    Nautical("nautical"),
    Hydrographica("hydrographica");
}
