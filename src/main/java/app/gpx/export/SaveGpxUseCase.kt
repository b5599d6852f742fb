/*
 * Writes a Gpx to an output Uri through GpxExporter and delivers the resulting UriHolder to the
 * caller's subscriber. The export runs on a scheduler built from the thread executor, and results
 * arrive on the post-execution thread's scheduler.
 */
package app.gpx.export

import android.net.Uri
import com.core.nautical.gpx.parser.model.Gpx
import com.core.nautical.mvp.BaseUseCase2
import app.gpx2.UriHolder
import app.gpx3.GpxExporter
import rx.Subscriber as i_2
import rx.schedulers.Schedulers
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

class SaveGpxUseCase(threadExecutor: ThreadExecutor,
                     postExecutionThread: PostExecutionThread,
                     private val gpxFileRepository: GpxExporter)
    : BaseUseCase2(threadExecutor, postExecutionThread) {

    fun saveGpx(outputUri: Uri, gpx: Gpx, subscriber: i_2<UriHolder>) {
        // Assigning the base-class field replaces any earlier subscription reference it held.
        subscription = gpxFileRepository
                .export(outputUri, gpx)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe(subscriber)
    }
}
