/*
 * Suspends, collecting viewModel.fillLayers() with a FillLayersCollector for the given style.
 */
package com.core.nautical.map.fragment

import com.mapbox.maps.Style

suspend fun MapboxMapFragment.collectFillLayers(style: Style) {
  viewModel.fillLayers().collect(FillLayersCollector(style, this))
}
