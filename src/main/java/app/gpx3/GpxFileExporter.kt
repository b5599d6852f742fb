/*
 * Writes a Gpx model as XML to a content Uri through an Rx Observable, and names export files with
 * a timestamp. export does no work until it is subscribed to. writeGpx then opens the output
 * stream through the application's content resolver and serializes with a TikXml instance that
 * converts ZonedDateTime values. On success it emits the Uri once and completes.
 */
package app.gpx3

import android.net.Uri
import converter.DateTimeAdapter
import app.gpx2.UriHolder
import logging.Logger
import app.res.StringResources
import com.tickaroo.tikxml.TikXml as Gson2
import com.tickaroo.tikxml.TypeConverter
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.gpx.export.exception.FailedToWriteGpxFileException
import com.core.nautical.gpx.parser.model.Gpx
import java.io.IOException
import okio.buffer
import okio.sink
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import rx.Observable
import rx.Subscriber

class GpxFileExporter : GpxExporter {

    override fun export(outputUri: Uri, gpx: Gpx): Observable<UriHolder> =
        Observable.create<UriHolder> { writeGpx(outputUri, gpx, it) }

    private fun writeGpx(
        outputUri: Uri,
        gpx: Gpx,
        subscriber: Subscriber<in UriHolder>
    ) {
        val gson = Gson2.Builder()
            .addTypeConverter(ZonedDateTime::class.java, DateTimeAdapter())
            .build()

        try {
            NauticalCoreApplication.instance.contentResolver.openOutputStream(outputUri)?.sink()?.buffer().let {
                // A null stream from the resolver becomes an IOException, so it takes the same
                // failure path as write errors.
                if (it == null) {
                    throw IOException("Unable to create outputStream for uri: $outputUri")
                }
                it.use { sink -> gson.write(sink, gpx) }
            }
        } catch (ioException: IOException) {
            Logger.error(TAG, "Error while writing GPX file", ioException)
            // The IOException is logged and rethrown as FailedToWriteGpxFileException, so onNext
            // is never reached.
            throw FailedToWriteGpxFileException()
        }

        subscriber.onNext(UriHolder(outputUri))
        subscriber.onCompleted()
    }

    companion object {

        private val TAG = GpxFileExporter::class.java.name

        @JvmStatic
        fun generateFileName(): String {
            // Local time to the second, so two calls within one second return the same name.
            val timeStamp = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")
                .format(LocalDateTime.now())
            return NauticalCoreApplication.instance.getString(StringResources.gpx_creator) + "_" + timeStamp + ".gpx"
        }
    }
}

private fun <T> Gson2.Builder.registerAdapter(type: Class<T>, adapter: TypeConverter<T>) = addTypeConverter(type, adapter)
