/*
 * A stateless lambda that sets a fixed background color on a background layer DSL.
 */
package com.core.nautical.map.fragment

import com.mapbox.maps.extension.style.layers.generated.BackgroundLayerDsl

private object BackgroundLayerStyle : (BackgroundLayerDsl) -> Unit {

  override fun invoke(backgroundLayer: BackgroundLayerDsl) {
    backgroundLayer.backgroundColor("#E3CCCC")
  }
}
