/*
 * Drives the anchor guard sheet. uiState holds idle, a configuration step or the running look, and
 * events carries one-off requests such as opening settings or starting and stopping the service.
 * start() enters the anchor guard map state and syncs. onStartButtonClicked shows the Start step,
 * and startAnchorGuard takes the last known location, stores it with the radius in anchorState and
 * asks for the service. sync() rebuilds the state from anchorState alone, clear() leaves the map
 * state, and each state change made here is followed by NotifySheetHost.
 */
package com.core.nautical.anchorguard

import anchorguard.WeatherProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.viewport.MapViewModelStateRepo
import app.res.ColorRes
import app.res.DrawableIds
import app.res.StringResources
import app.ui.action.ActionListener
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toPoint
import com.core.nautical.map.repository.AnchorGuardCircleRepository
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The radius is kept here and on the circle repository; the anchored position and radius go to the
 * shared anchor state that AnchorGuardService watches.
 */
class AnchorGuardViewModel(
    private val tracker: ActionListener,
    private val preferences: KotlinNauticalPreferences,
    private val mapStateRepo: MapViewModelStateRepo,
    private val circleRepository: AnchorGuardCircleRepository,
    private val anchorState: WeatherProvider,
    private val locationProvider: NauticalLocationProvider,
) : ViewModel() {

    /**
     * Each step pairs a message with its button label and is shown through
     * UiState.ShowConfiguration.
     */
    enum class ConfigAction(val textRes: Int, val actionTextRes: Int) {
        Start(StringResources.anchor_guard_map_instruction, StringResources.anchor_guard_start),
        Refresh(StringResources.anchor_guard_no_gps, StringResources.offline_map_download_button_try_again),
        Confirm(StringResources.anchor_guard_notificaton_config, StringResources.common_ok),
        Reset(StringResources.anchor_guard_battery_config, StringResources.common_ok),
        Cancel(StringResources.anchor_guard_gps_config, StringResources.cancel),
    }

    data class AnchorGuardRunningUIState(
        val paramBackgroundRes: Int,
        val textColorRes: Int,
        val textRes: Int,
        val statusIconRes: Int,
    )

    sealed class UiState {
        data class ShowConfiguration(val config: ConfigAction) : UiState()
        object ShowIdle : UiState()
        data class ShowRunning(val state: AnchorGuardRunningUIState) : UiState()
    }

    enum class Event { OpenAppSettings, OpenBatterySettings, Sync, NotifySheetHost, StartService, StopService }

    private val events = SingleLiveEvent<Event>()
    fun events(): LiveData<Event> = events

    val uiState = MutableLiveData<UiState>(UiState.ShowIdle)

    /**
     * The radius is held only in memory, so a new view model starts again at 50 metres.
     */
    private var distance = DEFAULT_DISTANCE

    fun getDistance() = distance

    /**
     * anchorState is not told about the change; only startAnchorGuard passes the radius to it.
     */
    fun setDistance(meters: Int) {
        distance = meters
        circleRepository.setRadiusMeters(meters.toDouble())
    }

    fun start() {
        mapStateRepo.setState(MapViewModelState.ANCHOR_GUARD)
        // When the boat is already anchored, the circle is left as it is, so the local radius does
        // not replace the running guard's radius.
        if (!anchorState.isAnchored()) circleRepository.setRadiusMeters(distance.toDouble())
        sync()
    }

    fun onVisible() {
        events.value = Event.Sync
    }

    fun sync() {
        // Any configuration step on screen is dropped, since sync picks only between running and
        // idle.
        uiState.value = if (anchorState.isAnchored()) UiState.ShowRunning(RUNNING) else UiState.ShowIdle
        events.value = Event.NotifySheetHost
    }

    fun onStartButtonClicked() = show(ConfigAction.Start)

    fun startAnchorGuard() {
        viewModelScope.launch {
            val location = locationProvider.getLastLocation().first()
            // Without a last location, nothing is stored and the Refresh step is shown.
            if (location == null) {
                show(ConfigAction.Refresh)
                return@launch
            }
            // sync() reads isAnchored, so it has to run after setAnchored.
            anchorState.setAnchored(location.toPoint(), distance.toDouble())
            events.value = Event.StartService
            sync()
        }
    }

    /**
     * Repeats the whole attempt and reads the last location again.
     */
    fun refreshConfig() = startAnchorGuard()

    fun confirm() {
        events.value = Event.OpenAppSettings
        sync()
    }

    fun reset() {
        events.value = Event.OpenBatterySettings
        sync()
    }

    fun cancel() = sync()

    fun requestRefresh() {
        // anchorState is left as it is, so a later sync() still shows Running while anchorState
        // reports anchored.
        events.value = Event.StopService
        uiState.value = UiState.ShowIdle
        events.value = Event.NotifySheetHost
    }

    fun clear() {
        // The radius is set to null only when the boat is not anchored, so a running guard's
        // circle is kept.
        if (!anchorState.isAnchored()) circleRepository.setRadiusMeters(null)
        mapStateRepo.setState(MapViewModelState.NONE)
    }

    private fun show(action: ConfigAction) {
        uiState.value = UiState.ShowConfiguration(action)
        events.value = Event.NotifySheetHost
    }

    private companion object {
        const val DEFAULT_DISTANCE = 50
        val RUNNING = AnchorGuardRunningUIState(
            DrawableIds.background_mini_bottom_sheet_light,
            ColorRes.skippo_system_green,
            StringResources.anchor_guard_active,
            DrawableIds.ic_green_check,
        )
    }
}
