// Stand-in for the Mapbox Maps style extension (not served): the layer types and their DSL, keeping each set property.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

interface SymbolLayerDsl {
    /**
     * Every setter stores its value under the style-spec name through this one method; Mapbox's
     * layer DSL has no such generic setter, so code calling set directly builds only against this
     * stub.
     */
    fun set(name: String, value: Any?): SymbolLayerDsl
    fun filter(v: Expression) = set("filter", v)
    fun iconImage(v: String) = set("icon-image", v)
    fun iconImage(v: Expression) = set("icon-image", v)
    fun iconSize(v: Expression) = set("icon-size", v)
    fun iconRotate(v: Double) = set("icon-rotate", v)
    fun iconRotate(v: Expression) = set("icon-rotate", v)
    fun iconOffset(v: Expression) = set("icon-offset", v)
    fun iconAnchor(v: Expression) = set("icon-anchor", v)
    fun iconAllowOverlap(v: Boolean) = set("icon-allow-overlap", v)
    fun iconRotationAlignment(v: IconRotationAlignment) = set("icon-rotation-alignment", v)
    fun textField(v: Expression) = set("text-field", v)
    fun textSize(v: Double) = set("text-size", v)
    fun textColor(v: Int) = set("text-color", v)
    fun textOffset(v: Expression) = set("text-offset", v)
    fun textAllowOverlap(v: Boolean) = set("text-allow-overlap", v)
}

interface LineLayerDsl {
    fun set(name: String, value: Any?): LineLayerDsl
    fun lineColor(v: Int) = set("line-color", v)
    fun lineColor(v: Expression) = set("line-color", v)
    fun lineWidth(v: Double) = set("line-width", v)
    fun lineDasharray(v: List<Double>) = set("line-dasharray", v)
}

interface FillLayerDsl {
    fun set(name: String, value: Any?): FillLayerDsl
    fun fillPattern(v: String) = set("fill-pattern", v)
    fun fillSortKey(v: Double) = set("fill-sort-key", v)
    fun fillOpacity(v: Expression) = set("fill-opacity", v)
}

interface CircleLayerDsl {
    fun set(name: String, value: Any?): CircleLayerDsl
    fun circleRadius(v: Double) = set("circle-radius", v)
    fun circleOpacity(v: Double) = set("circle-opacity", v)
    fun circleStrokeWidth(v: Double) = set("circle-stroke-width", v)
}

interface RasterLayerDsl {
    /**
     * Only visibility is offered here; Mapbox's raster layer DSL also has the raster paint
     * properties, such as raster opacity.
     */
    fun visibility(visibility: Visibility): RasterLayerDsl
}

interface BackgroundLayerDsl {
    fun set(name: String, value: Any?): BackgroundLayerDsl
    fun backgroundColor(v: String) = set("background-color", v)
    fun backgroundOpacity(v: Double) = set("background-opacity", v)
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override fun set(name: String, value: Any?) = apply { properties[name] = value }
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    override fun set(name: String, value: Any?) = apply { properties[name] = value }
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), FillLayerDsl {
    override fun set(name: String, value: Any?) = apply { properties[name] = value }
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), CircleLayerDsl {
    override fun set(name: String, value: Any?) = apply { properties[name] = value }
}

class RasterLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), RasterLayerDsl {
    override fun visibility(visibility: Visibility) = apply { properties["visibility"] = visibility }
}

class BackgroundLayer(layerId: String) : Layer(layerId, null), BackgroundLayerDsl {
    override fun set(name: String, value: Any?) = apply { properties[name] = value }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)
fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit) = LineLayer(layerId, sourceId).apply(block)
fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit) = FillLayer(layerId, sourceId).apply(block)
fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit) = CircleLayer(layerId, sourceId).apply(block)
fun rasterLayer(layerId: String, sourceId: String, block: RasterLayerDsl.() -> Unit) = RasterLayer(layerId, sourceId).apply(block)
fun backgroundLayer(layerId: String, block: BackgroundLayerDsl.() -> Unit) = BackgroundLayer(layerId).apply(block)
