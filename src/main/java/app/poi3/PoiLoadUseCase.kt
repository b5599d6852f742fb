/*
 * Fetches POI messages for the given items on the thread executor and delivers each TextMessage to
 * the subscriber on the post-execution scheduler.
 */
package app.poi3

import app.support.TextMessage
import com.core.nautical.mvp.BaseUseCase2
import com.core.nautical.poi.model.UserPOIRealm
import poi.PoiRepository
import rx.schedulers.Schedulers
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

class PoiLoadUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val poiRepository: PoiRepository
) : BaseUseCase2(threadExecutor, postExecutionThread) {

    fun loadPois(pois: List<UserPOIRealm>, subscriber: rx.Subscriber<TextMessage>) {
        // unsubscribe runs before subscription is overwritten, so the previous value is handled
        // before its reference is lost.
        unsubscribe()
        subscription = poiRepository.fetchPois(pois)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
            .subscribe(subscriber)
    }
}
