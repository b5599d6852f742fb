/*
 * Singleton tags telling apart map feature kinds: saved places, harbors, gas stations, clusters
 * and AIS.
 */
package com.core.nautical.map.style

sealed class FeatureType {
    data object SavedPlaceFeatureType : FeatureType()
    data object HarborFeatureType : FeatureType()
    data object GasStationFeatureType : FeatureType()
    data object ClusterFeatureType : FeatureType()
    data object AISFeatureType : FeatureType()
}
