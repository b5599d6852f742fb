/*
 * Applies each FillLayers value from a flow to the map: each of the four coverage fields that is
 * present is set up through the fragment, and a null field hides its own style layer by ID.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.polygon.FillLayers
import com.mapbox.maps.Style
import app.util.hideLayer
import kotlinx.coroutines.flow.FlowCollector

internal class FillLayersCollector(
    private val style: Style,
    private val fragment: MapboxMapFragment,
) : FlowCollector<FillLayers> {
    
    /**
     * Every emission rechecks all four fields, so a layer set up earlier is hidden once a later
     * value holds null for it.
     */
    override suspend fun emit(value: FillLayers) {
        // Handle each layer individually
        value.dkCoverage?.let { fragment.setupFillLayerFeatures(it) }
            ?: hideLayer(style, "DK_COVERAGE_LAYER_ID")
        
        value.seCoverage?.let { fragment.setupFillLayerFeatures(it) }
            ?: hideLayer(style, "SE_COVERAGE_LAYER_ID")
        
        value.noCoverage?.let { fragment.setupFillLayerFeatures(it) }
            ?: hideLayer(style, "NO_COVERAGE_LAYER_ID")
        
        value.fiCoverage?.let { fragment.setupFillLayerFeatures(it) }
            ?: hideLayer(style, "FI_COVERAGE_LAYER_ID")
    }
}
