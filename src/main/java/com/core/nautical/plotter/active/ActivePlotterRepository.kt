/*
 * Tracks a plotting session tied to active navigation and streams its recorded trace as
 * coordinates with per-point and total distances. An init-time collector starts a session when
 * navigation reports StartNavigating or UpdateCurrentWaypoint and none is open. startSession and
 * endSession set or clear the same sessionId state. updates switches on that id: a null id yields
 * null, and a set id opens a Realm query for the matching ActualPlotter, whose change listener
 * rebuilds the coordinate list on every change. The Realm instance is kept in a field and reopened
 * lazily.
 */
package com.core.nautical.plotter.active

import com.core.nautical.plotter.create.model.ActualPlotter
import com.core.nautical.plotter.create.model.PlotterTraceCoord
import com.core.nautical.realm.RealmProvider
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.navigate.NavigationState
import app.route.core.VincentyCalculator
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.util.UUID

class ActivePlotterRepository(
    private val activeRouteDisplayUseCase: ActiveRouteRepository,
) {
    /**
     * Emitted on updates: ActiveWithNoCoordinates first for each new session, then
     * ActiveConsolidatedCoordinates whenever a matching ActualPlotter record is present or
     * changes.
     */
    sealed class ActiveUpdate(open val id: String) {
        data class ActiveWithNoCoordinates(override val id: String) : ActiveUpdate(id)

        data class ActiveConsolidatedCoordinates(override val id: String, val startTime: Long, val coords: List<PlotterCoordUpdate>, val totalDistance: Double) :
            ActiveUpdate(id)
    }

    /**
     * Working accumulator for consolidate; coords and totalDistance grow in place before being
     * wrapped as an ActiveUpdate.
     */
    private sealed class MutableUpdate(open val id: String) {
        data class MutableConsolidatedCoordinates(
            override val id: String,
            var startTime: Long,
            val coords: MutableList<PlotterCoordUpdate> = mutableListOf(),
            var totalDistance: Double = 0.0,
        ) : MutableUpdate(id)
    }

    /**
     * distPrevious is the Vincenty distance from the preceding point, and 0.0 for the first point
     * of a trace.
     */
    data class PlotterCoordUpdate(val speed: Double, val long: Double, val lat: Double, val distPrevious: Double)

    /**
     * SupervisorJob keeps a failing child, such as the navigation collector, from cancelling the
     * shared update flows, and the reverse.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var realm: Realm? = null
    private val sessionId = MutableStateFlow<String?>(null)

    init {
        scope.launch {
            activeRouteDisplayUseCase.stateFlow.collect { displayDetails ->
                if (displayDetails is NavigationState.ActiveState.StartNavigating ||
                    displayDetails is NavigationState.ActiveState.UpdateCurrentWaypoint
                ) {
                    // A session is started only when none is open, so repeated waypoint updates
                    // during one navigation keep the same id.
                    if (sessionId.value == null) {
                        startSession()
                    }
                }
            }
        }
    }

    val stateFlow: Flow<String?> = sessionId

    /**
     * Each read builds a new shared flow over getPlotterUpdates, which replays its latest value to
     * later subscribers of that same instance.
     */
    val updates: Flow<ActiveUpdate?>
        get() = sharedUpdates()

    /**
     * flatMapLatest cancels the previous session's callbackFlow, which runs awaitClose and removes
     * its Realm listener, whenever the id changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getPlotterUpdates(): Flow<ActiveUpdate?> = stateFlow.flatMapLatest { session ->
        if (session != null) {
            callbackFlow<ActiveUpdate?> {
                val results = realm().where(ActualPlotter::class.java).equalTo("id", session).findAll()
                // Sent before any data, so subscribers learn the new id even if no record matches
                // it yet.
                trySendBlocking(ActiveUpdate.ActiveWithNoCoordinates(session))

                // Every change rebuilds the consolidated coordinates from the full trace
                val listener = RealmChangeListener<RealmResults<ActualPlotter>> { changed ->
                    val plotter = changed.firstOrNull()
                    if (plotter != null) {
                        // A fresh accumulator each time means consolidate starts at index 0 and
                        // recomputes every distance from the full trace.
                        val initial = MutableUpdate.MutableConsolidatedCoordinates(plotter.id, plotter.startTime)
                        trySendBlocking(toActiveCoordinates(consolidate(initial, plotter.plotterTraceCoords)))
                    }
                }
                results.addChangeListener(listener)
                // Called once directly, so a record that already exists is emitted without waiting
                // for the next Realm change.
                listener.onChange(results)
                awaitClose { results?.removeChangeListener(listener) }
            }
        } else {
            flowOf(null)
        }
    }

    private fun sharedUpdates(): SharedFlow<ActiveUpdate?> =
        getPlotterUpdates().shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

    private fun toActiveCoordinates(
        coordinates: MutableUpdate.MutableConsolidatedCoordinates,
    ): ActiveUpdate.ActiveConsolidatedCoordinates =
        ActiveUpdate.ActiveConsolidatedCoordinates(coordinates.id, coordinates.startTime, coordinates.coords, coordinates.totalDistance)

    // Appends the trace coordinates not yet consolidated, with the distance to the previous point
    private fun consolidate(
        coordinates: MutableUpdate.MutableConsolidatedCoordinates,
        traceCoords: List<PlotterTraceCoord>,
    ): MutableUpdate.MutableConsolidatedCoordinates {
        // Starts after the points already held. The accumulator must not hold more points than the
        // trace, or subList throws. For example, with 2 held and 5 in the trace, indices 2 to 4
        // are consolidated.
        for (coord in traceCoords.subList(coordinates.coords.size, traceCoords.size)) {
            val previous = coordinates.coords.lastOrNull()

            val distance = if (previous != null) {
                VincentyCalculator().inverse(previous.lat, previous.long, coord.latitude, coord.longitude).distance.toDouble()
            } else {
                0.0
            }

            coordinates.coords.add(
                PlotterCoordUpdate(
                    coord.speed,
                    coord.longitude,
                    coord.latitude,
                    distance
                )
            )
            // Example: legs of 10.0 and 15.5 give distPrevious values of 0.0, 10.0 and 15.5, and a
            // totalDistance of 25.5.
            coordinates.totalDistance += distance
        }
        return coordinates
    }

    private fun realm(): Realm {
        // Reopens when the held instance was never set or has been closed.
        if (realm == null || realm?.isClosed == true) realm = RealmProvider.getRealm()
        return this.realm!!
    }

    fun startSession(): String {
        val id = UUID.randomUUID().toString()
        // Setting the id makes getPlotterUpdates switch to a query for this id.
        sessionId.value = id

        return id
    }

    fun endSession(): String? {
        // Returns the id that was open, or null, then clears it so that updates emits null.
        return sessionId.value.also {
            sessionId.value = null
        }
    }
}
