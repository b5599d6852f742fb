/*
 * Builds the chart-coverage fill overlays for Denmark, Finland, Norway and Sweden from
 * subscription entitlement flows and publishes them together as one StateFlow. Each country has a
 * source that combines the Pro entitlement with that country's map bundle entitlements. It yields
 * a layer with the country's feature collection when no matching bundle is active and
 * getCountryCoverages(isPro) includes the country, and a layer with null features otherwise. On
 * construction, a coroutine merges the four sources and writes each incoming layer into its own
 * slot of the shared FillLayers value.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.overlay.CountryCoverage.DK
import com.core.nautical.map.overlay.CountryCoverage.FI
import com.core.nautical.map.overlay.CountryCoverage.NO
import com.core.nautical.map.overlay.CountryCoverage.SE
import com.core.nautical.map.polygon.FillLayer.DkFillLayer
import com.core.nautical.map.polygon.FillLayer.FiFillLayer
import com.core.nautical.map.polygon.FillLayer.NoFillLayer
import com.core.nautical.map.polygon.FillLayer.SeFillLayer
import com.core.nautical.map.polygon.FillLayers
import com.core.nautical.map.polygon.getCountryCoverages
import com.core.nautical.map.polygon.getFeatureCollection
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class CoverageFeatureViewModel(
    prefs: KotlinNauticalPreferences,
    viewModelScope: CoroutineScope,
    private val revCatUseCase: RevCatUseCase,
) {
    /**
     * combine emits only after both entitlement flows have emitted once, then again on each change
     * of either. For example, isPro=false with isMapDenmark=true always yields an empty layer,
     * whatever the coverage list holds.
     */
    private val dkCoverage: LiveData<DkFillLayer> =
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name)
            .combine(revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapDenmark.name)) { isPro, isMapDenmark ->
                if (!isMapDenmark && getCountryCoverages(isPro).contains(DK)) {
                    DkFillLayer(DK.getFeatureCollection())
                } else {
                    DkFillLayer(null)
                }
            }
            .asLiveData()

    /**
     * Finland is hidden only by the Sweden–Finland bundle; the Pro flag only decides, through
     * getCountryCoverages, whether FI is in the coverage list.
     */
    private val fiCoverage: LiveData<FiFillLayer> =
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name)
            .combine(revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapSwedenFinland.name)) { isPro, isMapSwedenFinland ->
                if (!isMapSwedenFinland && getCountryCoverages(isPro).contains(FI)) {
                    FiFillLayer(FI.getFeatureCollection())
                } else {
                    FiFillLayer(null)
                }
            }
            .asLiveData()

    /**
     * Norway is hidden only by the Sweden–Norway bundle, following the same rule as the other
     * countries.
     */
    private val noCoverage: LiveData<NoFillLayer> =
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name)
            .combine(revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapSwedenNorway.name)) { isPro, isMapSwedenNorway ->
                if (!isMapSwedenNorway && getCountryCoverages(isPro).contains(NO)) {
                    NoFillLayer(NO.getFeatureCollection())
                } else {
                    NoFillLayer(null)
                }
            }
            .asLiveData()

    // Sweden is covered by both regional bundles, so either one hides this overlay
    private val seCoverage: LiveData<SeFillLayer> =
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapSwedenFinland.name)
            .combine(revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapSwedenNorway.name)) { isMapSwedenFinland, isMapSwedenNorway ->
                Pair(isMapSwedenFinland, isMapSwedenNorway)
            }
            .combine(revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name)) { pair, isPro ->
                val (isMapSwedenFinland, isMapSwedenNorway) = pair
                // For example, isMapSwedenFinland=false and isMapSwedenNorway=true yields an empty
                // layer. The overlay appears only when both bundles are inactive and SE is in the
                // coverage list.
                if (!isMapSwedenFinland && !isMapSwedenNorway && getCountryCoverages(isPro).contains(SE)) {
                    SeFillLayer(SE.getFeatureCollection())
                } else {
                    SeFillLayer(null)
                }
            }
            .asLiveData()

    private fun createEmptyFillLayers(): FillLayers = FillLayers(dkCoverage = null, fiCoverage = null, noCoverage = null, seCoverage = null)

    /**
     * Starts with every slot null, so no overlay is shown until the sources emit.
     */
    private val mutableFillLayers: MutableStateFlow<FillLayers> = MutableStateFlow(createEmptyFillLayers())

    /**
     * Exposed as read-only; the only writes happen in the collector in init.
     */
    val fillLayers: StateFlow<FillLayers> = mutableFillLayers

    init {
        // Collection lasts as long as the passed scope, and cancelling that scope stops all
        // further updates to fillLayers.
        viewModelScope.launch {
            // All emissions are handled in one collector, one at a time. Each read-then-copy
            // replaces only the slot for the incoming layer's type, so the other three slots keep
            // their latest values.
            merge(
                seCoverage.asFlow(),
                noCoverage.asFlow(),
                fiCoverage.asFlow(),
                dkCoverage.asFlow(),
            ).collect { layer ->
                val currentFillLayers = mutableFillLayers.value
                // A layer without features clears its slot
                when (layer) {
                    is DkFillLayer -> mutableFillLayers.value =
                        currentFillLayers.copy(dkCoverage = layer.takeIf { it.featureCollection != null })

                    is FiFillLayer -> mutableFillLayers.value =
                        currentFillLayers.copy(fiCoverage = layer.takeIf { it.featureCollection != null })

                    is NoFillLayer -> mutableFillLayers.value =
                        currentFillLayers.copy(noCoverage = layer.takeIf { it.featureCollection != null })

                    is SeFillLayer -> mutableFillLayers.value =
                        currentFillLayers.copy(seCoverage = layer.takeIf { it.featureCollection != null })
                }
            }
        }
    }
}
