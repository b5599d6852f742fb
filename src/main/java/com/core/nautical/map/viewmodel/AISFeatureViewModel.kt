/*
 * Turns AIS vessel data for the visible map area into map symbol layers and a callout for one
 * chosen vessel. While the AIS preference is on and the map is not creating an offline map, a job
 * reads the client config and then fetches vessels for the current bounds over and over. When
 * animationEnabledState is true, each batch goes to per-MMSI BoatAnimator instances, and a
 * separate loop renders them into the animated layer about every 16 ms. Otherwise the batch is
 * converted straight into the static layer. Each batch fills one layer and sets the other to null.
 * The callout is recomputed whenever either layer, the zoom level or the selected feature ID
 * changes.
 */
package com.core.nautical.map.viewmodel

import app.ais2.AisInteractor
import melmetec.BoatAnimator
import com.core.nautical.ais.model.aisplus.AISModel
import com.core.nautical.common.Result
import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.core.nautical.map.annotation.AnnotationData
import com.core.nautical.map.mapbox.commands.toAISCalloutGroup
import com.core.nautical.ais.model.aisplus.toAISCalloutGroup
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.map.annotation.VectorData
import com.core.nautical.map.annotation.VectorSection
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import kotlinx.coroutines.Dispatchers as k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import prefs.asFlow
import app.map.viewport.MapProjectionHelper
import app.map.viewport.MapViewModelStateRepo
import app.map.viewport.ZoomRepository

/**
 * Every coroutine here is launched in viewModelScope, so cancelling that scope stops the fetch
 * loop, the animation loop and the callout combine together.
 */
class AISFeatureViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val aisItemsUseCase: AisInteractor,
    private val mapUtilsUseCase: MapProjectionHelper,
    private val mapZoomRepository: ZoomRepository,
    private val viewModelScope: CoroutineScope,
    private val res: AISCalloutResources,
    private val mapboxMapViewModelStateRepository: MapViewModelStateRepo
) {
    companion object {
        /**
         * Pause after each animation frame, so there are at most 1000 / 16 = 62.5 frames per
         * second; the render time of each frame lowers the real rate.
         */
        private const val ANIMATION_FLOW_THROTTLE_MILLIS = 16L
    }

    /**
     * Controls where onAisModelsReceived sends fresh data and starts or stops the animation loop
     * in init; flipping it does not clear the old layer until the next batch arrives.
     */
    val animationEnabledState = MutableStateFlow(false)

    /**
     * True only when the preference is on and the map state is not CREATE_OFFLINE_MAP; it gates
     * both public layer flows and the periodic fetch job.
     */
    private val isAisEnabledFlow: Flow<Boolean> =
        combine(
            prefs.isAisEnabledFlow.asFlow(),
            mapboxMapViewModelStateRepository.state
        ) { aisEnabled, mapReady -> aisEnabled && mapReady.current != MapViewModelState.CREATE_OFFLINE_MAP }

    val staticLayerState = MutableStateFlow<SymbolLayer.AISStaticLayer?>(null)
    /**
     * Emits null while AIS is off, even though staticLayerState keeps its last value, and it
     * collects upstream only while it has subscribers.
     */
    val staticLayerFlow: StateFlow<SymbolLayer.AISStaticLayer?> = isAisEnabledFlow.flatMapLatest { enabled ->
        if (enabled) staticLayerState else flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val animatedLayerState = MutableStateFlow<SymbolLayer.AISAnimatedLayer?>(null)
    val animatedLayerFlow: StateFlow<SymbolLayer.AISAnimatedLayer?> = isAisEnabledFlow.flatMapLatest { enabled ->
        if (enabled) animatedLayerState else flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Both jobs start as plain Jobs so that cancel() can be called before the first launch; each
     * start method cancels the old job before replacing it, so at most one of each loop runs.
     */
    private var periodicDataJob: Job = Job()
    private var animationJob: Job = Job()

    /**
     * Keyed by MMSI as a string; updateBoatAnimators replaces its contents and the animation loop
     * reads it through a copy.
     */
    private val boatAnimators = mutableMapOf<String, BoatAnimator>()

    // Callout for the AIS feature whose ID is held in associatedFeatureIdState
    val calloutState = MutableStateFlow<Pair<AISCalloutAnnotation, VectorData>?>(null)
    val calloutFlow: StateFlow<Pair<AISCalloutAnnotation, VectorData>?> get() = calloutState

    /**
     * Written by setZoomLevel; each change re-runs the callout combine.
     */
    private val zoomLevel = MutableStateFlow(0f)

    /**
     * Start of the time span that the next animation frame advances boats over; it is reset after
     * every frame, so the first frame after a (re)start measures from the last reset.
     */
    private var lastUpdateTimeMillis = System.currentTimeMillis()

    // This stores the ID of the feature for which the callout should be shown
    private val associatedFeatureIdState = MutableStateFlow<String?>(null)

    init {
        // Each non-null zoom info value is passed to a new SpeedStateCollector for this view
        // model; null values are skipped.
        viewModelScope.launch {
            mapZoomRepository.getZoomInfoFlow().collect { animationEnabled ->
                animationEnabled?.let { SpeedStateCollector(this@AISFeatureViewModel).emit(it) }
            }
        }

        viewModelScope.launch {
            // Each true value restarts the fetch job and each false cancels it; because combine
            // re-emits when either source changes, the job can restart without the preference
            // changing.
            isAisEnabledFlow.collect { enabled ->
                if (enabled) {
                    startCollectingPeriodicAisDataFlow()
                } else {
                    cancelPeriodicDataJob()
                }
            }
        }

        viewModelScope.launch {
            animationEnabledState.collect { enabled ->
                if (enabled) {
                    startCollectingAnimationFlow()
                } else { cancelAnimationJob() }
            }
        }
        viewModelScope.launch {
            // Static features are searched first, and the animated collection is used only when no
            // static layer exists; if no feature carries the selected ID, calloutState becomes
            // null.
            combine(
                staticLayerState,
                animatedLayerState,
                zoomLevel,
                associatedFeatureIdState,
            ) { staticMapLayer, animatedMapLayer, zoom, associatedFeatureId ->
                val validData = staticMapLayer?.featureCollection ?: animatedMapLayer?.featureCollection
                val associatedFeature = validData?.features()?.firstOrNull {
                    it.id() == associatedFeatureId
                }
                associatedFeature?.toAISCallout(res, zoom, createVectorSections())
            }.collect { callout ->
                calloutState.value = callout
            }
        }
    }

    private fun cancelAnimationJob() {
        animationJob.cancel()
    }

    private fun cancelPeriodicDataJob() {
        periodicDataJob.cancel()
    }

    /**
     * Builds five identical sections (0..4 is inclusive), each with the configured width and
     * thickness and both middle arguments null.
     */
    private fun createVectorSections(): List<VectorSection> {
        val vectorSections = mutableListOf<VectorSection>()
        for (i in 0..4) {
            val vectorSection = VectorSection(
                res.boatVectorSectionWidth.toDouble(),
                null,
                null,
                res.boatVectorThickness,
            )
            vectorSections.add(vectorSection)
        }
        return vectorSections.toList()
    }

    /**
     * Each new bounding box cancels the fetch for the previous box, so only results for the
     * newest box arrive. A non-success result becomes an empty list, which empties the layer.
     */
    private val aisObjectsFlow: Flow<List<AISModel>>
        get() = boundingBoxFlow.flatMapLatest { box ->
            aisItemsUseCase.fetchItemsInBox(box).map { result ->
                (result as? Result.Success)?.value?.items ?: emptyList()
            }
        }

    private val boundingBoxFlow get() = mapUtilsUseCase.visibleBounds

    private fun emitAnimationFlow(): Flow<SymbolLayer.AISAnimatedLayer> = flow {
        // Runs until the collecting job is cancelled; each pass renders one frame.
        while (true) {
            val currentFeatures = mutableListOf<AISModel>()
            // Iterates a copy, so updateBoatAnimators replacing the map mid-frame does not change
            // this pass.
            for (boatAnimator in boatAnimators.toMap().values) {
                val model = boatAnimator.model
                // Example: if the previous frame ended 20 ms ago, every animator in this pass
                // advances by about 0.02 s.
                val elapsedSeconds = (System.currentTimeMillis() - lastUpdateTimeMillis) / 1000.0
                val updateResult = boatAnimator.render(elapsedSeconds)
                val point = updateResult.coordinate

                // Boats rendered off screen are left out of this frame's layer but keep their
                // animators.
                if (mapUtilsUseCase.isPointOnScreen(point)) {
                    currentFeatures.add(
                        model.copy(
                            latitude = point.latitude(),
                            longitude = point.longitude(),
                            course = updateResult.course
                        )
                    )
                }
            }
            lastUpdateTimeMillis = System.currentTimeMillis()
            // true adds vector sections to the features; the static layer passes false.
            val featureCollection = aisModelsToFeatureCollection(currentFeatures, true)
            emit(SymbolLayer.AISAnimatedLayer(featureCollection = featureCollection))
            delay(ANIMATION_FLOW_THROTTLE_MILLIS)
        }
    }

    /**
     * Each round collects aisObjectsFlow until it completes, then waits intervalMillis before
     * starting a new round.
     */
    private fun periodicAisObjectsFlow(intervalMillis: Long) =
        flow {
            while (true) {
                emitAll(aisObjectsFlow)
                delay(intervalMillis)
            }
        }

    // Fresh AIS data goes to the boat animators when animating, else to the static layer
    private fun onAisModelsReceived(models: List<AISModel>) {
        // The animator map is passed as a copy because updateBoatAnimators reads it on another
        // dispatcher while boatAnimators is rebuilt.
        if (animationEnabledState.value) {
            staticLayerState.value = null
            updateBoatAnimators(models, boatAnimators.toMutableMap())
        } else {
            animatedLayerState.value = null
            updateStaticLayer(models)
        }
    }

    private fun startCollectingAnimationFlow() {
        animationJob.cancel()
        // Each frame replaces animatedLayerState, which the public flow exposes only while AIS is
        // enabled.
        animationJob = viewModelScope.launch {
            emitAnimationFlow().collect {
                animatedLayerState.value = it
            }
        }
    }

    private fun startCollectingPeriodicAisDataFlow() {
        periodicDataJob.cancel()
        periodicDataJob = viewModelScope.launch {
            // Only the first config result is used; its preferredClientUpdateInterval sets the
            // pause between fetch rounds.
            when (val config = aisItemsUseCase.fetchClientConfig().first()) {
                is Result.Success -> {
                    val interval = config.value.preferredClientUpdateInterval
                    periodicAisObjectsFlow(interval.toLong()).collect { models ->
                        onAisModelsReceived(models)
                    }
                }
                is Result.Error -> {
                    // After an error nothing is fetched until isAisEnabledFlow emits true again
                    // and restarts this job.
                    Logger.error(AISFeatureViewModel::class.java.name, "Error getting AIS config: ${config.message}")
                }
            }
        }
    }

    private fun updateBoatAnimators(models: List<AISModel>, existingAnimators: Map<String, BoatAnimator>) {
        // Runs on Main and moves only the building of the map to Default.
        viewModelScope.launch(k0_2.Main) {
            val updatedMap = withContext(k0_2.Default) {
                // Reuses the animator for each MMSI or creates one at the model's position; if an
                // MMSI appears twice, the later entry wins.
                models.associate { model ->
                    val id = model.mmsi.toString()
                    id to (existingAnimators[id] ?: BoatAnimator(model))
                }
            }
            // Known animators are updated here, on the same thread that renders them.
            models.forEach { model -> existingAnimators[model.mmsi.toString()]?.update(model) }
            // Clearing first drops the animators of boats missing from this batch, so those boats
            // disappear from the next frame.
            boatAnimators.clear()
            boatAnimators.putAll(updatedMap)
        }
    }

    private fun updateStaticLayer(models: List<AISModel>) {
        viewModelScope.launch {
            // false builds the features without vector sections.
            val featureCollection = aisModelsToFeatureCollection(models, false)
            staticLayerState.value = SymbolLayer.AISStaticLayer(featureCollection)
        }
    }

    private suspend fun aisModelsToFeatureCollection(
        models: List<AISModel>,
        hasVectorSection: Boolean,
    ): FeatureCollection = withContext(k0_2.Default) {
        // Point.fromLngLat takes longitude first.
        FeatureCollection.fromFeatures(
            models.map {
                // The feature ID is the model's associatedFeatureId ("MMSI-…" or "ID-…"), the key
                // that search and callouts hand to associatedFeatureIdState.
                Feature.fromGeometry(
                    Point.fromLngLat(it.longitude, it.latitude),
                    it.createFeaturePropertiesClass(res, hasVectorSection).toJsonObject(),
                    it.associatedFeatureId
                )
            }
        )
    }

    /**
     * Resets the selection that the callout combine looks up.
     */
    fun clearAssociatedFeatureId() {
        associatedFeatureIdState.value = null
    }

    /**
     * If no current layer holds a feature with this ID, calloutState stays null until one does.
     */
    fun setAssociatedFeatureId(associatedFeatureId: String) {
        Logger.debug(javaClass.simpleName, "New Associated feature ID: $associatedFeatureId")
        associatedFeatureIdState.value = associatedFeatureId
    }

    /**
     * Stored as a Float for the callout combine, which re-runs on each change.
     */
    fun setZoomLevel(newLevel: Double) {
        zoomLevel.value = newLevel.toFloat()
    }

    /**
     * Format strings and vector sizes passed to the callout and feature-property builders; the two
     * Int sizes shape every VectorSection from createVectorSections.
     */
    data class AISCalloutResources(
        val lengthFormat: String,
        val speedFormat: String,
        val boatVectorThickness: Int,
        val boatVectorSectionWidth: Int,
    )
}

/**
 * Pairs the feature's callout group with vector data at the callout's point; a null rotation is
 * taken as 0.
 */
private fun Feature.toAISCallout(res: AISFeatureViewModel.AISCalloutResources, zoom: Float, sections: List<VectorSection>) =
    toAISCalloutGroup().let { it to VectorData(0f, (it.data.rotation ?: 0.0).toFloat(), it.point, sections) }
/**
 * Concatenates ais and aisPlus, with ais first.
 */
private val com.core.nautical.ais.model.aisplus.AISItemModel.items get() = ais + aisPlus
private val MapProjectionHelper.visibleBounds get() = getVisibleBounds()
private fun BoatAnimator.update(model: AISModel) = updatePosition(melmetec.Position(model))
/**
 * Has the same name as the BoatAnimator constructor and wraps the model in a Position first;
 * update does the same for later positions.
 */
private fun BoatAnimator(model: AISModel) = BoatAnimator(melmetec.Position(model))
private fun AISModel.createFeaturePropertiesClass(res: AISFeatureViewModel.AISCalloutResources, hasVectorSection: Boolean) =
    toAISCalloutGroup(res, hasVectorSection).data
/**
 * Serializes callout data as feature properties under the AnnotationData.AISCallout attribute
 * keys.
 */
private fun AnnotationData.AISCallout.toJsonObject() = com.google.gson.JsonObject().apply {
    id?.let { addProperty(AnnotationData.AISCallout.ATTR_ID, it) } // country code, MMSI and id are left out when null
    mmsi?.let { addProperty(AnnotationData.AISCallout.ATTR_MMSI, it) }
    addProperty(AnnotationData.AISCallout.ATTR_NAME, name)
    addProperty(AnnotationData.AISCallout.ATTR_SPEED, speed)
    addProperty(AnnotationData.AISCallout.ATTR_LENGTH, length)
    addProperty(AnnotationData.AISCallout.ATTR_SHIPTYPE, shipType)
    addProperty(AnnotationData.AISCallout.ATTR_ROTATION, rotation)
    addProperty(AnnotationData.AISCallout.ATTR_LAYER_ID, layerId)
    countryCode?.let { addProperty(AnnotationData.AISCallout.ATTR_COUNTRY_CODE, it) }
}
