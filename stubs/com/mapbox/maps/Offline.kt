// Stand-in for the Mapbox Maps legacy offline API (not served): regions kept in memory with definition and metadata.
// Nothing is downloaded: activating a region completes it at once, with the tile count of its geometry and zoom range.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.geojson.Geometry
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

enum class GlyphsRasterizationMode { NO_GLYPHS_RASTERIZED_LOCALLY, IDEOGRAPHS_RASTERIZED_LOCALLY }

enum class OfflineRegionDownloadState { INACTIVE, ACTIVE }

enum class OfflineRegionErrorType { CONNECTION, SERVER, NOT_FOUND, DISK_FULL, TILE_COUNT_LIMIT_EXCEEDED, RATE_LIMIT, OTHER }

data class OfflineRegionError(val type: OfflineRegionErrorType, val message: String, val isFatal: Boolean)

data class OfflineRegionStatus(
    val downloadState: OfflineRegionDownloadState,
    val completedResourceCount: Long,
    val completedResourceSize: Long,
    val requiredResourceCount: Long,
    val requiredResourceCountIsPrecise: Boolean,
)

interface OfflineRegionObserver {
    fun statusChanged(status: OfflineRegionStatus)
    fun responseError(error: OfflineRegionError) {}
    fun mapboxTileCountLimitExceeded(limit: Long) {}
    fun errorOccurred(error: OfflineRegionError) {}
}

fun interface AsyncOperationResultCallback { fun run(result: Expected<String, None>) }

data class OfflineRegionGeometryDefinition(
    val styleURL: String,
    val geometry: Geometry?,
    val minZoom: Double,
    val maxZoom: Double,
    val pixelRatio: Float,
    val glyphsRasterizationMode: GlyphsRasterizationMode,
) {
    fun toBuilder() = Builder().also { it.o = this }

    class Builder {
        internal var o = OfflineRegionGeometryDefinition("", null, 0.0, 22.0, 1f, GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
        fun styleURL(v: String) = apply { o = o.copy(styleURL = v) }
        fun geometry(v: Geometry) = apply { o = o.copy(geometry = v) }
        fun minZoom(v: Double) = apply { o = o.copy(minZoom = v) }
        fun maxZoom(v: Double) = apply { o = o.copy(maxZoom = v) }
        fun pixelRatio(v: Float) = apply { o = o.copy(pixelRatio = v) }
        fun glyphsRasterizationMode(v: GlyphsRasterizationMode) = apply { o = o.copy(glyphsRasterizationMode = v) }
        fun build() = o
    }
}

class OfflineRegion internal constructor(
    private val manager: OfflineRegionManager,
    val identifier: Long,
    val geometryDefinition: OfflineRegionGeometryDefinition?,
) {
    var metadata = ByteArray(0)
        private set
    var observer: OfflineRegionObserver? = null
        private set
    private var state = OfflineRegionDownloadState.INACTIVE
    private var completed = 0L

    /** Tiles over the geometry's bounding box at each whole zoom of the range, plus the style. */
    val requiredResourceCount: Long by lazy {
        val pts = geometryPoints(geometryDefinition?.geometry)
        if (pts.isEmpty()) return@lazy 1L
        val x0 = pts.minOf { (it.longitude() + 180) / 360 }
        val x1 = pts.maxOf { (it.longitude() + 180) / 360 }
        val ys = pts.map { (1 - ln(tan(PI / 4 + it.latitude() * PI / 360)) / PI) / 2 }
        val zooms = floor(geometryDefinition!!.minZoom).toInt()..floor(geometryDefinition.maxZoom).toInt().coerceAtMost(22)
        1 + zooms.sumOf { z ->
            val n = Math.pow(2.0, z.toDouble())
            (floor(x1 * n) - floor(x0 * n) + 1).toLong() * (floor(ys.max() * n) - floor(ys.min() * n) + 1).toLong()
        }
    }

    /** Sizes are estimated at 32 KiB a resource. */
    val status get() = OfflineRegionStatus(state, completed, completed * 32768, requiredResourceCount, true)

    fun setOfflineRegionObserver(observer: OfflineRegionObserver) {
        this.observer = observer
        observer.statusChanged(status)
    }

    fun setOfflineRegionDownloadState(state: OfflineRegionDownloadState) {
        this.state = state
        if (state == OfflineRegionDownloadState.ACTIVE) completed = requiredResourceCount
        observer?.statusChanged(status)
    }

    /** Reports a download error to the observer, as a failing download would. */
    fun reportError(error: OfflineRegionError) {
        observer?.responseError(error)
        observer?.errorOccurred(error)
    }

    fun getStatus(callback: (Expected<String, OfflineRegionStatus>) -> Unit) = callback(Expected(value = status))

    fun setMetadata(metadata: ByteArray, callback: AsyncOperationResultCallback) {
        this.metadata = metadata
        callback.run(Expected(value = None))
    }

    fun invalidate(callback: AsyncOperationResultCallback) {
        // Resets only the completed count and does not notify the observer; in Mapbox,
        // invalidating keeps the downloaded resources usable offline and only marks them to be
        // checked again.
        completed = 0
        callback.run(Expected(value = None))
    }

    fun purge(callback: AsyncOperationResultCallback) {
        manager.regions -= this
        callback.run(Expected(value = None))
    }
}

class OfflineRegionManager {
    val regions = mutableListOf<OfflineRegion>()
    private var nextId = 1L

    fun createOfflineRegion(geometryDefinition: OfflineRegionGeometryDefinition, callback: (Expected<String, OfflineRegion>) -> Unit) {
        val region = OfflineRegion(this, nextId++, geometryDefinition)
        regions += region
        // This callback, like each callback in this file, runs before the call returns; Mapbox's
        // offline API answers asynchronously.
        callback(Expected(value = region))
    }

    fun getOfflineRegions(callback: (Expected<String, List<OfflineRegion>>) -> Unit) = callback(Expected(value = regions.toList()))
}
