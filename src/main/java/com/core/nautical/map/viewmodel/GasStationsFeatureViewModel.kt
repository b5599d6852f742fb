/*
 * Builds the map's gas-station symbol layer and keeps it refreshed. A loop started at construction
 * asks the use case for fresh stations on a fixed interval. A second coroutine follows the
 * gas-stations preference, loading cached stations into a LiveData holder or clearing it. The
 * public gasStationsLayer flow passes that holder through only in a few map states and emits null
 * in every other state.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.map.viewport.MapViewModelStateRepo
import com.core.nautical.common.Result
import com.core.nautical.gasstation.GetGasStationsUseCase
import com.core.nautical.gasstation.repo.FuelStationModel
import com.core.nautical.gasstation.repo.GasStationRepository
import com.core.nautical.gasstation.repo.getPriceText
import com.core.nautical.gasstation.repo.toStationTypeIcon
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.util.LogLevel
import app.util.log

class GasStationsFeatureViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val viewModelScope: CoroutineScope,
    private val getGasStationsUseCase: GetGasStationsUseCase,
    private val mapboxMapViewModelStateRepository: MapViewModelStateRepo
) {

    companion object {
        /**
         * The delay loop reads this value in milliseconds: 15 * 60 * 1000 = 900000.
         */
        private const val GAS_STATIONS_UPDATE_INTERVAL = 15 * 60 * 1000L //15 mins
    }

    private val gasStationsVisible = prefs.prefGasStations.liveData.asFlow()
    /**
     * Starts as null, so nothing is drawn before the first load. It is written with postValue
     * because the writes come from coroutines.
     */
    private val gasStationsLayerData = MutableLiveData<SymbolLayer.GasStationSymbolLayer?>(null)
    /**
     * transformLatest cancels the inner collection whenever a new map state arrives. Only NONE,
     * EDIT_HOME_HARBOR, NAVIGATING, EDIT_EXISTING_ROUTE and EDIT_ROUTE reach the else branch and
     * see the layer data.
     */
    val gasStationsLayer = mapboxMapViewModelStateRepository.state.transformLatest { mState ->
        emitAll(
            if(mState.current != MapViewModelState.NONE && mState.current != MapViewModelState.EDIT_HOME_HARBOR &&
                mState.current != MapViewModelState.NAVIGATING && mState.current != MapViewModelState.EDIT_EXISTING_ROUTE &&
                mState.current != MapViewModelState.EDIT_ROUTE) {
                // Null here tells collectors to hide the layer for this map state.
                flow<SymbolLayer.GasStationSymbolLayer?> { emit(null) }
            } else {
                gasStationsLayerData.asFlow()
            }
        )
    }

    init {
        // The first refresh runs at once and then every interval. first() waits for one result and
        // discards it, and the loop stops only when viewModelScope is cancelled.
        viewModelScope.launch {
            while(true) {
                getGasStationsUseCase.getStations(GasStationRepository.Params.Retrieve).first()
                delay(GAS_STATIONS_UPDATE_INTERVAL)
            }
        }

        viewModelScope.launch {
            // The collector runs for each preference value, including the current one when
            // collection starts.
            gasStationsVisible.collect(ShowGasStationsCollector())
        }
    }

    fun releaseResources() {
    }

    private suspend fun showGasStations() {
        // This reads the Cached variant, while the refresh loop above uses Retrieve.
        val result = getGasStationsUseCase.getStations(GasStationRepository.Params.Cached).first()

        when(result) {
            is Result.Success -> gasStationsLayerData.postValue(SymbolLayer.GasStationSymbolLayer(result.value.toFeatureCollection()))
            is Result.Error -> {
                log(LogLevel.Error, HarborsFeatureViewModel::class.java.simpleName, "Unable to retrieve all harbors: ${result.message}")
                result.throwable?.printStackTrace()
            }
        }
    }

    private inner class ShowGasStationsCollector: FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleVisibilityChange(value)
        }

        private suspend inline fun handleVisibilityChange(visible: Boolean) {
            // A true value loads and posts the layer, and a false value clears it.
            if(visible)
                showGasStations()
            else
                gasStationsLayerData.postValue(null)
        }
    }



    //region mapbox conversion
    private fun List<FuelStationModel>.toFeatureCollection(): FeatureCollection {
        val features = this.map { harbor ->
            val properties = JsonObject().also {
                it.addProperty("id", harbor.id)
                it.addProperty("name", harbor.name)
                it.addProperty("type", harbor.toStationTypeIcon().type)
                it.addProperty("price", harbor.getPriceText())
            }

            // GeoJSON points take longitude first, and the station id string doubles as the
            // feature id.
            Feature.fromGeometry(
                Point.fromLngLat(harbor.lon, harbor.lat),
                properties,
                harbor.id.toString()
            )
        }

        return FeatureCollection.fromFeatures(features)
    }
    //endregion

}
