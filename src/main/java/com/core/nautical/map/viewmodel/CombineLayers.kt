/*
 * Resolves a feature id into a callout annotation and an optional heading vector. It searches the
 * static layer's features first, then the animated layer's. It returns null when the id is null or
 * nothing matches.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.core.nautical.map.annotation.VectorData
import com.core.nautical.map.mapbox.commands.toAISCalloutGroup
import com.core.nautical.map.style.SymbolLayer
import kotlin.Pair

suspend fun combineLayers(
    model:AISFeatureViewModel,
    staticLayer:SymbolLayer.AISStaticLayer?,
    animatedLayer:SymbolLayer.AISAnimatedLayer?,
    scale:Float,
    featureId:String?
): Pair<AISCalloutAnnotation, VectorData?>? {
    if (featureId == null) return null

    val staticFeatureCollection = staticLayer?.featureCollection?.features() ?: emptyList()
    val indicatorFeatureCollection =
        animatedLayer?.featureCollection?.features() ?: emptyList()

    val aisModel = listOf(staticFeatureCollection, indicatorFeatureCollection)
        .flatten().firstOrNull { it.id() == featureId }
        ?.let { feature -> feature.toAISCalloutGroup() }
        ?: return null

    // Reads the first number with at most one decimal digit from the speed text, so "12.5 kn"
    // gives 12.5. A missing or unparsable speed counts as 0.0.
    val speedValue = aisModel.data.speed?.let { speed ->
        Regex("\\d+(\\.\\d)?").find(speed)?.value?.toDoubleOrNull()
    } ?: 0.0
    // Below 2.0 there is no vector. At 2.0 or above a vector is built only when a rotation is
    // present.
    val vectorData = if (speedValue < 2.0) {
        null
    } else aisModel.data.rotation?.let { rotation ->
        VectorData(scale, rotation.toDouble().toFloat(), aisModel.point, sections = model.createSections())
    }
    return Pair(aisModel, vectorData)
}
