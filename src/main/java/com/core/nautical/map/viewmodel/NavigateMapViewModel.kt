/*
 * Runs the navigation map screen. On start it sets the viewport to follow with rotation and pitch,
 * and sends a boat-lock command. Compass button presses and the center-button calls turn into
 * lists of map commands, which are pushed to a SingleLiveEvent. Line and symbol layers are built
 * from the active route's navigation state, and line layers are also combined with location
 * updates. Each emission starts from a fresh empty layer set and is exposed as LiveData. A second
 * command channel is written only on dispose.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.map.viewport.ViewportFollowUseCase
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.repository.ViewportTransitionState
import com.core.nautical.map.style.LineLayers
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.map.style.SymbolLayers
import com.core.nautical.overlay.viewmodel.CompassButtonViewModel.CompassButtonEvent
import com.core.nautical.overlay.viewmodel.CompassButtonViewModel.CompassButtonType
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.navigate.NavigationState
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import routelayer.RouteLayerMapper

class NavigateMapViewModel(
    private val activeRouteDisplayUseCase: ActiveRouteRepository,
    private val nauticalLocationProvider: NauticalLocationProvider,
    private val mapboxMapViewportUseCase: ViewportFollowUseCase,
) : MapLayerLifecycle {
    /**
     * Passed as the caller tag to getLocationUpdates.
     */
    private val logTag = NavigateMapViewModel::class.java.simpleName


    /**
     * Main command channel, read through getCommandEvents. Each assignment replaces the whole list
     * rather than adding to it.
     */
    private val commandEvents = SingleLiveEvent<List<Commands>>()

    /**
     * Written only in onDispose and exposed by getSecondaryCommandEvents.
     */
    private val secondaryCommandEvents = SingleLiveEvent<List<Commands>>()

    override fun onStart() {
        // The state is set before the command goes out. FOLLOW_WITH_ROTATION_AND_PITCH is one of
        // the three states showCenterButtonIfFollowing checks, so after onStart a call to it shows
        // the button.
        mapboxMapViewportUseCase.setState(ViewportTransitionState.FOLLOW_WITH_ROTATION_AND_PITCH)
        commandEvents.value =
            listOf(Commands.BoatLock.Follow.HeadUpFollowWithPitchAtDefaultCenter)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDispose() {
        super.onDispose()
        // super.onDispose runs first, then HeadUpFollow is sent on the secondary channel, not the
        // main one.
        secondaryCommandEvents.value = listOf(Commands.BoatLock.Follow.HeadUpFollow)
    }

    fun getCommandEvents(): LiveData<List<Commands>> = commandEvents

    /**
     * combine emits only after both flows have emitted once, then again whenever either one emits,
     * using the latest value of each. StartNavigating and UpdateCurrentWaypoint map route lines
     * from the state and the latest locations. Every other state yields an empty LineLayers().
     */
    fun getLineLayers() = nauticalLocationProvider.getLocationUpdates(logTag)
        .combine(activeRouteDisplayUseCase.getStateFlow()) { locations, navigateState ->
            var lineLayers = LineLayers()
            when (navigateState) {
                is NavigationState.ActiveState.StartNavigating, is NavigationState.ActiveState.UpdateCurrentWaypoint -> {
                    lineLayers =
                        RouteLayerMapper.mapRouteLines(lineLayers, navigateState, locations)
                }

                is NavigationState.ActiveState.NoMoreWaypoints -> {

                }

                is NavigationState.Idle -> {

                }

                else -> {}
            }
            return@combine lineLayers
        }.asLiveData()


    /**
     * Uses navigation state alone, without locations. For the two active states, copy sets only
     * the waypoint symbol layer and leaves the other fields at their SymbolLayers() defaults.
     * Every other state yields an empty SymbolLayers().
     */
    fun getSymbolLayers() = activeRouteDisplayUseCase.getStateFlow()
        .map { navigateState ->
            var lineLayers = SymbolLayers()
            when (navigateState) {
                is NavigationState.ActiveState.StartNavigating, is NavigationState.ActiveState.UpdateCurrentWaypoint -> {
                    lineLayers = lineLayers.copy(
                        navigateActiveWaypointsSymbolLayer = SymbolLayer.NavigateActiveWaypointsLayer(
                            RouteLayerMapper.mapWaypoints(navigateState)
                        ),
                    )
                }

                is NavigationState.ActiveState.NoMoreWaypoints -> {

                }

                is NavigationState.Idle -> {

                }

                else -> {}
            }
            return@map lineLayers
        }.asLiveData()


    /**
     * Each button type sends one command and does not call setState on the viewport. HEAD_UP and
     * HEAD_UP_AND_PITCH both send HeadUpFollowWithPitch. Any other type sends nothing.
     */
    fun onCompassButtonEvent(compassButtonEvent: CompassButtonEvent) {
        val newButtonType = compassButtonEvent.newButtonType
        when (newButtonType) {
            CompassButtonType.NONE -> {
                commandEvents.value = listOf(Commands.BoatLock.Disable)
            }
            CompassButtonType.FOLLOW -> {
                commandEvents.value =
                    listOf(Commands.BoatLock.Follow.HeadUpFollow)
            }
            CompassButtonType.NORTH_UP -> {
                commandEvents.value = listOf(Commands.BoatLock.NorthUp)
            }
            CompassButtonType.NORTH_UP_AND_FOLLOW -> {
                commandEvents.value =
                    listOf(Commands.BoatLock.Follow.NorthUpFollow)
            }
            CompassButtonType.HEAD_UP -> {
                commandEvents.value =
                    listOf(Commands.BoatLock.Follow.HeadUpFollowWithPitch)
            }
            CompassButtonType.HEAD_UP_AND_PITCH -> {
                commandEvents.value =
                    listOf(Commands.BoatLock.Follow.HeadUpFollowWithPitch)
            }
            else -> {

            }
        }
    }

    /**
     * Both commands go out as one list, in this order: first the default-center follow lock, then
     * hiding the center button.
     */
    fun resetBoatLockAndHideCenterButton() {
        commandEvents.value = listOf(
            Commands.BoatLock.Follow.HeadUpFollowWithPitchAtDefaultCenter,
            Commands.External.ShowCenterNavigationButton(false)
        )
    }

    /**
     * Only ever sends the show command, never a hide. In any state other than the three follow
     * states it sends nothing. state.value is read separately for each comparison.
     */
    fun showCenterButtonIfFollowing() {
        if (mapboxMapViewportUseCase.state.value == ViewportTransitionState.FOLLOW_WITH_ROTATION
            || mapboxMapViewportUseCase.state.value == ViewportTransitionState.FOLLOW_WITH_ROTATION_AND_PITCH
            || mapboxMapViewportUseCase.state.value == ViewportTransitionState.FOLLOW
        ) {
            commandEvents.value = listOf(Commands.External.ShowCenterNavigationButton(true))
        }
    }

    fun getSecondaryCommandEvents(): LiveData<List<Commands>> = secondaryCommandEvents

}
/**
 * File-private shortcut to the repository's stateFlow, used by both layer getters.
 */
private fun com.core.nautical.route.navigate.ActiveRouteRepository.getStateFlow() = stateFlow
