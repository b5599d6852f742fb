package app.gpx

import android.content.Context
import android.net.Uri
import app.di.providers.AppComponent as NauticalComponent
import app.res.StringResources
import com.core.nautical.gpx.exception.GpxFileEmpty
import com.core.nautical.gpx.exception.GpxFileTooBig
import com.core.nautical.gpx.exception.GpxUnableToImportPOI
import com.core.nautical.gpx.exception.GpxValidationError
import com.core.nautical.gpx.parser.model.Gpx
import com.tickaroo.tikxml.TikXml
import converter.DateTimeAdapter
import okio.Buffer
import org.threeten.bp.ZonedDateTime
import java.util.UUID

/** Reads the way points of a GPX file and saves them as places. */
class GpxImportRunner {
    interface Listener {
        fun onImportStarted()
        fun onImportSuccess(routesImported: Int, plottersImported: Int, poisImported: Int)
        fun onImportError(errorMessage: String)
    }

    fun runImport(context: Context, gpxFilePath: Uri, component: NauticalComponent, listener: Listener) {
        listener.onImportStarted()
        val pois = try {
            NauticalPoiMapper().toRealmList(readWaypoints(context, gpxFilePath))
        } catch (e: Exception) {
            listener.onImportError(context.messageOf(e))
            return
        }
        GpxImportPresenter().apply { attach(component) }.importPois(pois, object : GpxImportPresenter.PoiImportCallback {
            override fun onImported(count: Int) = listener.onImportSuccess(0, 0, count)
            override fun onFailed(error: Throwable) = listener.onImportError(context.messageOf(error))
        })
    }

    private fun readWaypoints(context: Context, uri: Uri): List<NauticalPOIImported> {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw GpxFileEmpty()
        if (bytes.isEmpty()) throw GpxFileEmpty()
        if (bytes.size > MAX_FILE_BYTES) throw GpxFileTooBig()
        val gpx = TikXml.Builder().exceptionOnUnreadXml(false)
            .addTypeConverter(ZonedDateTime::class.java, DateTimeAdapter()).build()
            .read(Buffer().write(bytes), Gpx::class.java)
        val wpts = gpx.wpt.orEmpty()
        if (wpts.isEmpty()) throw GpxUnableToImportPOI()
        val now = System.currentTimeMillis()
        return wpts.map { NauticalPOIImported(it.name.orEmpty(), UUID.randomUUID().toString(), it.lat, it.lon, it.type?.toIntOrNull() ?: 0, now) }
    }

    private fun Context.messageOf(e: Throwable): String = when (e) {
        is GpxFileEmpty -> getString(StringResources.gpx_error_file_empty)
        is GpxFileTooBig -> getString(StringResources.gpx_invalid_file_too_big)
        is GpxValidationError -> e.message.orEmpty()
        is GpxUnableToImportPOI -> e.message.orEmpty()
        else -> getString(StringResources.gpx_parse_failed)
    }

    companion object {
        private const val MAX_FILE_BYTES = 5 * 1024 * 1024
    }
}
