/*
 * Supplies empty map layer state: each layer flow emits one default-constructed layer set and
 * completes, and the boat icon LiveData holds null.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.core.nautical.map.style.LineLayers
import com.core.nautical.map.style.SymbolLayers
import com.core.nautical.overlay.viewmodel.BoatIconState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stub that provides empty map layers.
 */
class MapLayerStateHolder : MapLayerLifecycle {

    val boatIconState: LiveData<BoatIconState>
        get() {
            // A new LiveData is built on every read, so two reads never share one instance.
            return MutableLiveData<BoatIconState>(null)
        }

    fun getLineLayers(): Flow<LineLayers> {
        return flowOf(LineLayers())
    }

    fun getSymbolLayers(): Flow<SymbolLayers> {
        return flowOf(SymbolLayers())
    }
}
