/*
 * Builds a Mapbox harbor symbol layer and exposes it only while showing harbors is allowed. At
 * construction it loads the cached harbor map points once. It converts them to a GeoJSON
 * FeatureCollection and stores the layer in a private state flow, and it logs any failure. A flag
 * combined from two entitlements, a boolean preference and the current map state switches the
 * public harborLayer between that stored layer and null.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.harbours.repository.HarborsRepository
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.selvimex.core.android.map.myvr.model.HarbourMapPoint
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import prefs.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.util.LogLevel
import app.util.logError
import app.map.viewport.MapViewModelStateRepo

class HarborsFeatureViewModel(
  private val prefs: KotlinNauticalPreferences,
  private val viewModelScope: CoroutineScope,
  private val getHarborsUseCase: GetHarborsMapPointsUseCase,
  private val revCatUseCase: RevCatUseCase,
  private val mapboxMapViewModelStateRepository: MapViewModelStateRepo,
) {

  /**
   * combine emits only after all four flows have emitted once, then re-evaluates on any change.
   * Example: Pro false, Hamnguiden true, preference true and state NAVIGATING give true. The
   * preference false, or any map state outside the five listed, gives false.
   */
  private val isEnabled: Flow<Boolean> =
      combine(
          revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.instance.name),
          revCatUseCase.isEntitlementActiveFlow(EntitlementType.Hamnguiden.instance.name),
          prefs.boolPrefJ.toFlow(),
          mapboxMapViewModelStateRepository.state) { isEntitled, postPurchaseEntitled, showHarbors, state ->
            (isEntitled or postPurchaseEntitled) and
                showHarbors and
                (state.current == MapViewModelState.NONE ||
                    state.current == MapViewModelState.EDIT_HOME_HARBOR ||
                    state.current == MapViewModelState.NAVIGATING ||
                    state.current == MapViewModelState.EDIT_EXISTING_ROUTE ||
                    state.current == MapViewModelState.EDIT_ROUTE)
          }

  private val mutableHarborLayer =
      MutableStateFlow<SymbolLayer.HarborSymbolLayer?>(null)
  /**
   * flatMapLatest drops the old inner flow on each new flag, so disabling gives null at once.
   * Re-enabling resubscribes and replays the stored layer, which stays null until loading
   * succeeds. stateIn starts at null and runs upstream only while collectors exist.
   */
  val harborLayer: StateFlow<SymbolLayer.HarborSymbolLayer?> =
      isEnabled
          .flatMapLatest { enabled ->
            if (enabled) {
              mutableHarborLayer
            } else {
              flow { emit(null) }
            }
          }
          .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  init {
    viewModelScope.launch { revCatUseCase.fetchCurrentResultFlow().first() }
    viewModelScope.launch {
      // A single cached result is read, so later repository changes do not rebuild the layer.
      val result = getHarborsUseCase.getHarbourMapPoints(HarborsRepository.Params.Cached).first()
      // Any result other than Success or Error leaves the stored layer null, so harborLayer stays
      // null even when enabled.
      when (result) {
        is Result.Success -> {
          mutableHarborLayer.value =
              SymbolLayer.HarborSymbolLayer(convertHarborsToFeatures(result.value))
        }
        is Result.Error -> {
          logError(
              LogLevel.Error,
              HarborsFeatureViewModel::class.java.simpleName,
              "Unable to retrieve all harbors: ${result.message}")
          result.throwable?.printStackTrace()
        }
        else -> {}
      }
    }
  }

  fun noOp() {}

  /**
   * Each harbor becomes a Feature at longitude then latitude, which is GeoJSON order. It carries
   * the properties id = serverId and type = the harbourType name, with harbourId as the feature
   * id. An empty list yields an empty collection.
   */
  private fun convertHarborsToFeatures(allHarbours: List<HarbourMapPoint>): FeatureCollection =
    allHarbours.map {
      val point = Feature.fromGeometry(
        Point.fromLngLat(it.getLongitude(), it.getLatitude()), JsonObject().apply {
          addProperty("id", it.serverId)
          addProperty("type", it.harbourType.name)
        }, it.harbourId
      )
      point
    }.run {
      FeatureCollection.fromFeatures(this)
    }
}
