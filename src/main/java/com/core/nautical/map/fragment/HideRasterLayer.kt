/*
 * A stateless lambda that hides any raster layer it configures by setting visibility to NONE.
 */
package com.core.nautical.map.fragment

import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

internal object HideRasterLayer : (RasterLayerDsl) -> Unit {

  override fun invoke(rasterLayer: RasterLayerDsl) {
    rasterLayer.visibility(Visibility.NONE)
  }
}
