/*
 * Passes the repository's session state and plotter updates through to callers. Null updates are
 * dropped. The session id flow is also offered as an RxJava Flowable, with each id wrapped so that
 * a null id can still be emitted.
 */
package com.core.nautical.plotter.active

import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable

class ActivePlotterUseCase(private val repo: ActivePlotterRepository) {

    fun getUpdates(): Flow<ActivePlotterRepository.ActiveUpdate> =
        repo.updates.filterNotNull()

    /**
     * RxJava 2 streams reject null items, so a missing plotter id travels inside this wrapper
     * rather than as a bare null.
     */
    data class PlotterIdWrapper(val plotterId: String?)
    {
        override fun toString(): String {
            return "PlotterIdWrapper(id=$plotterId)"
        }
    }

    fun getSessionId(): Flow<String?> =
        repo.stateFlow

    fun getActivePlotterIdFlowable(): Flowable<PlotterIdWrapper> =
        getSessionId()
            .map { PlotterIdWrapper(it) }
            .asFlowable()


    fun startSession() : String = repo.startSession()

    fun endSession() : String? = repo.endSession()
}
