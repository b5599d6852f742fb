/*
 * Holds the MapView weakly, so this holder does not keep the view alive.
 */
package app.map.viewport

import com.mapbox.maps.MapView
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

class MapViewRef {
    private val viewRef = MutableStateFlow<WeakReference<MapView>?>(null)
    fun setMapView(mapView: MapView) {
        viewRef.value = WeakReference(mapView)
    }
    fun getMapView(): MapView? {
        return viewRef.value?.get()
    }
    /**
     * Returns null when no reference is set, and otherwise drops the reference and returns Unit.
     */
    fun clear(): Unit? {
        return this.viewRef.value?.let {
            it.clear()
            this.viewRef.value = null
        }
    }
}
