/*
 * Hands a list of GPX points to the injected load use case and reports the result through a
 * callback. Call attach first so that injection fills importPoisFromGpx.
 */
package app.gpx

import app.di.providers.AppComponent as NauticalComponent
import app.poi3.PoiLoadUseCase
import app.support.TextMessage
import com.core.nautical.mvp.LoggingSubscriber
import com.core.nautical.poi.model.UserPOIRealm
import javax.inject.Inject

class GpxImportPresenter {

    @Inject
    lateinit var importPoisFromGpx: PoiLoadUseCase

    fun importPois(pois: List<UserPOIRealm>, listener: PoiImportCallback) {
        importPoisFromGpx.loadPois(pois, PoiImportSubscriber(listener, pois))
    }

    fun attach(component: NauticalComponent) {
        component.injectGpxImportPresenter(this)
    }

    interface PoiImportCallback : ImportErrorCallback {
        fun onImported(count: Int)
    }


    class PoiImportSubscriber(
        private val listener: PoiImportCallback?,
        private val pois: List<UserPOIRealm>,
    ) : LoggingSubscriber<TextMessage>("GpxPOIDataImporter") {

        /**
         * Every emission reports the size of the list passed in, not a count taken from the
         * message.
         */
        override fun onNext(message: TextMessage) {
            listener?.onImported(pois.size)
        }

        /**
         * Lets the base class handle the error before telling the listener; a null listener is
         * skipped.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            listener?.onFailed(e)
        }
    }

}
