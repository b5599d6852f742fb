package app.plotter.sync

import app.plotter.data.PlotterRepository
import app.plotter.trace.PlotterTraceDiff
import app.support.TextMessage
import com.core.nautical.mvp.BaseUseCase2
import rx.Observable
import rx.Subscriber
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

/** Reads the tracks of the local store (added) and of Firebase (removed) once, for the sync's diff. */
class PlotterTraceFetchUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, private val remote: PlotterRepository, private val local: PlotterRepository) : BaseUseCase2(threadExecutor, postExecutionThread) {
    fun execute(subscriber: Subscriber<PlotterTraceDiff>) {
        subscription = setupUsualThreadsAndSubscribe(Observable.zip(local.loadPlotters(), remote.loadPlotters()) { l, r -> PlotterTraceDiff(l, r, null) }, subscriber)
    }
}

/** Writes the locally newer tracks to Firebase and the remotely newer ones to the local store. */
class PlotterTraceSyncUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, private val remote: PlotterRepository, private val local: PlotterRepository) : BaseUseCase2(threadExecutor, postExecutionThread) {
    fun execute(diff: PlotterTraceDiff, subscriber: Subscriber<TextMessage>) {
        subscription = setupUsualThreadsAndSubscribe(Observable.zip(remote.updatePlotters(diff.added), local.updatePlotters(diff.removed)) { _, m -> m }, subscriber)
    }
}
