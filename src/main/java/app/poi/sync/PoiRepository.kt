package app.poi.sync

import app.support.TextMessage
import com.core.nautical.mvp.BaseUseCase2
import rx.Observable
import rx.Subscriber
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

/** Reads the saved places of Firebase and of the local store once, for the sync's diff. */
class PoiRepository(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, private val remote: poi.PoiRepository, private val local: poi.PoiRepository) : BaseUseCase2(threadExecutor, postExecutionThread) {
    fun execute(subscriber: Subscriber<PoiDiffResult>) {
        subscription = setupUsualThreadsAndSubscribe(Observable.zip(remote.fetchUserPOIs(true), local.fetchUserPOIs(true)) { r, l -> PoiDiffResult(r, l, null) }, subscriber)
    }
}

/** Writes the locally newer places to Firebase and the remotely newer ones to the local store. */
class PoiSyncUseCase(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, private val remote: poi.PoiRepository, private val local: poi.PoiRepository) : BaseUseCase2(threadExecutor, postExecutionThread) {
    fun execute(diff: PoiDiffResult, subscriber: Subscriber<TextMessage>) {
        subscription = setupUsualThreadsAndSubscribe(Observable.zip(remote.updateUserPOIs(diff.added), local.updateUserPOIs(diff.removed)) { _, m -> m }, subscriber)
    }
}
