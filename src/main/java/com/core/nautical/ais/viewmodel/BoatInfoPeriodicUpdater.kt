/*
 * Reports the boat's location for AIS while user preferences and a share-location setting allow
 * it, starting as soon as an instance is built. Two preference flows form a gate; when it opens,
 * the client config is fetched, share-location is observed and throttled locations go to
 * reportLocation. Each stage uses flatMapLatest, so a new upstream value cancels and restarts the
 * work below it.
 */
package com.core.nautical.ais.viewmodel

import sharelocation.ShareLocationStore
import logging.Logger
import com.core.nautical.common.Result
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLocation
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.utils.throttleLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ais2.AisInteractor

class BoatInfoPeriodicUpdater(
    private val prefs: KotlinNauticalPreferences,
    private val aisItemsUseCase: AisInteractor,
    private val shareLocationUseCase: ShareLocationStore,
    private val locationEngine: NauticalLocationProvider
) {

    /**
     * Cancelling this job in stop ends the collection started in init; later launches on scope do
     * not run.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    companion object {
        private val TAG = BoatInfoPeriodicUpdater::class.java.simpleName
    }

    private val anonymizedNameState = prefs.userNameAnonymizedFlow.toFlow()
    private val anonymizedLocationState = prefs.userBoatLocationAnonymizedFlow.toFlow()

    // Able to send data
    private val isAnonymized: Flow<Boolean> = anonymizedNameState.combine(anonymizedLocationState) { name, location ->
        !name && !location
    }

    init {
        scope.launch {
            // A config error gives an empty flow, so neither message is logged for it.
            sendAnonymizedBoatInfo().collect { isSuccess ->
                if (isSuccess) {
                    Logger.log(TAG, "Anonymized user data was sent successfully")
                } else {
                    Logger.log(TAG, "Not sending anonymized user data")
                }
            }
        }
    }

    fun stop() {
        job.cancel()
    }

    /**
     * The interval goes straight to throttleLatest; each emitted value is a list of locations.
     */
    private fun locationUpdates(interval: Int) = locationEngine.getLocationUpdates(TAG)
        .throttleLatest(interval)

    /**
     * Each call builds a new chain, separate from the one collected in init.
     */
    fun sendAnonymizedFlow() = sendAnonymizedBoatInfo()

    private fun sendAnonymizedBoatInfo(): Flow<Boolean> {
        // The gate is true only when both preference flags are false; if either turns true, the
        // running reporting is cancelled and false is emitted.
        return isAnonymized.flatMapLatest {
            if (it) {
                sendPeriodicBoatInfo(30000)
            } else flowOf(false)
        }
    }

    /**
     * A null interval falls back to the config's preferredUpdateLocationInterval;
     * sendAnonymizedBoatInfo passes 30000 instead.
     */
    fun sendPeriodicBoatInfo(interval: Int? = null): Flow<Boolean> {
        return aisItemsUseCase.fetchClientConfig().flatMapLatest { config ->
            when (config) {
                is Result.Success -> {

                    shareLocationUseCase.observeShareLocation(config.value.preferredNearWaterUpdateInterval)
                        .flatMapLatest { shareLocation ->
                            if (shareLocation) {
                                locationUpdates(interval ?: config.value.preferredUpdateLocationInterval).flatMapLatest {
                                    if (it.isNotEmpty()) {
                                        // Only the first location of a batch is reported, and
                                        // every value reportLocation emits becomes true.
                                        aisItemsUseCase.reportLocation(it.first().toLocation()).map { true }
                                    } else {
                                        flowOf(true)
                                    }
                                }
                            } else {
                                flowOf(false)
                            }
                        }
                }

                is Result.Error -> {
                    // Emits nothing and completes, so callers get no false for a failed config.
                    emptyFlow()
                }
            }
        }
    }
}
