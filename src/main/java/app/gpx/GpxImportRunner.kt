/*
 * Imports a GPX file given by Uri. runImport reads and checks the bytes and parses them with
 * TikXml. It then turns way points into place records, routes into saved routes and tracks into
 * saved track traces. The route and track saves are Rx observables, concatenated and run on the IO
 * scheduler, with results delivered on the context's main executor. Only after all of them succeed
 * are the places handed to a GpxImportPresenter attached to the component. The listener therefore
 * hears success once with three counts, or an error message chosen by exception type.
 */
package app.gpx

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import app.di.providers.AppComponent as NauticalComponent
import app.res.StringResources
import app.route.core.RouteRepository
import app.support.TextMessage
import com.core.nautical.gpx.exception.GpxFileEmpty
import com.core.nautical.gpx.exception.GpxFileTooBig
import com.core.nautical.gpx.exception.GpxUnableToImportPOI
import com.core.nautical.gpx.exception.GpxValidationError
import com.core.nautical.gpx.parser.model.Gpx
import com.core.nautical.gpx.parser.model.Rte
import com.core.nautical.gpx.parser.model.Trk
import com.core.nautical.plotter.create.model.PlotterTraceRealm
import com.core.nautical.plotter.create.model.transformer.PlotterTraceTransformerRealm
import com.core.nautical.route.map.model.NauticalCoordUI
import data.trip.PlotterCoord
import data.trip.PlotterTrace
import rx.Observable
import rx.schedulers.Schedulers
import com.tickaroo.tikxml.TikXml
import converter.DateTimeAdapter
import okio.Buffer
import org.threeten.bp.ZonedDateTime
import java.util.UUID

/** Reads the routes, tracks and way points of a GPX file and saves them as routes, tracks and places. */
class GpxImportRunner {
    interface Listener {
        fun onImportStarted()
        fun onImportSuccess(routesImported: Int, plottersImported: Int, poisImported: Int)
        fun onImportError(errorMessage: String)
    }

    fun runImport(context: Context, gpxFilePath: Uri, component: NauticalComponent, listener: Listener) {
        // Reported on the caller's thread before anything is read.
        listener.onImportStarted()
        // Reading and parsing run synchronously on the caller's thread, not on Schedulers.io.
        val gpx = try {
            readGpx(context, gpxFilePath)
        } catch (e: Exception) {
            // The early return means nothing is saved when reading or parsing fails.
            listener.onImportError(context.messageOf(e))
            return
        }
        val now = System.currentTimeMillis()
        // Place records are built before any save; a missing or non-numeric type becomes 0, and
        // all records share one import timestamp.
        val pois = NauticalPoiMapper().toRealmList(gpx.wpt.orEmpty().map {
            NauticalPOIImported(it.name.orEmpty(), UUID.randomUUID().toString(), it.lat, it.lon, it.type?.toIntOrNull() ?: 0, now)
        })
        val routes = gpx.rte.orEmpty().map { saveRoute(component.routeRepository(), it, now) }
        // fromCallable defers building each trace until subscription, which happens on the IO
        // scheduler.
        val tracks = gpx.trk.orEmpty().map { trk ->
            Observable.fromCallable { toTrace(trk, now) }.flatMap { component.plotterRepository().addPlotter(it).first() }
        }
        // concat subscribes to each save in turn, routes first and then tracks, and toList waits
        // for all of them. An error stops the chain and goes to the error handler. With no routes
        // or tracks, toList emits an empty list at once and the success path still runs.
        Observable.concat(Observable.from(routes + tracks)).toList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(context)))
            .subscribe({
                // Counts are list sizes, not emissions: a file with 2 routes, 1 track and no way
                // points reports (2, 1, 0).
                if (pois.isEmpty()) listener.onImportSuccess(routes.size, tracks.size, 0)
                else GpxImportPresenter().apply { attach(component) }.importPois(pois, object : GpxImportPresenter.PoiImportCallback {
                    override fun onImported(count: Int) = listener.onImportSuccess(routes.size, tracks.size, count)
                    override fun onFailed(error: Throwable) = listener.onImportError(context.messageOf(error))
                })
            }, { listener.onImportError(context.messageOf(it)) })
    }

    /**
     * A null stream and a zero-length file both raise GpxFileEmpty; the whole stream is read into
     * memory before the size check.
     */
    private fun readGpx(context: Context, uri: Uri): Gpx {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw GpxFileEmpty()
        if (bytes.isEmpty()) throw GpxFileEmpty()
        // The limit is 5 × 1024 × 1024 = 5,242,880 bytes: a file of exactly that size passes, and
        // one byte more fails.
        if (bytes.size > MAX_FILE_BYTES) throw GpxFileTooBig()
        val gpx = try {
            // Unknown elements are skipped instead of failing the parse, and ZonedDateTime fields
            // are read with DateTimeAdapter.
            TikXml.Builder().exceptionOnUnreadXml(false)
                .addTypeConverter(ZonedDateTime::class.java, DateTimeAdapter()).build()
                .read(Buffer().write(bytes), Gpx::class.java)
        } catch (e: Throwable) {
            // Any Throwable from parsing, not only exceptions, is turned into the same import
            // error.
            throw GpxUnableToImportPOI() // TikXml answers a file that isn't XML with an AssertionError
        }
        // A well-formed file that has no way points, routes or tracks is rejected the same way.
        if (gpx.wpt.isNullOrEmpty() && gpx.rte.isNullOrEmpty() && gpx.trk.isNullOrEmpty()) throw GpxUnableToImportPOI()
        return gpx
    }

    /** Creates the route in the route store, then gives it the route points. */
    private fun saveRoute(routes: RouteRepository, rte: Rte, now: Long): Observable<TextMessage> {
        val id = UUID.randomUUID().toString()
        // Route points are indexed from 0 in file order.
        val coords = rte.rtept.orEmpty().mapIndexed { i, p -> NauticalCoordUI(i, p.lat, p.lon) }
        // A route without a name uses the overload that takes no name.
        val created = rte.name?.let { routes.createRouteWithDetails(id, it, now) } ?: routes.createRouteWithDetails(id, now)
        // first() takes one emission from each step, so the chain completes; coordinates are set
        // only after the route has been created.
        return created.first().flatMap { routes.setRouteCoordinates(id, coords, now).first() }
    }

    /** A track as the track recorder would have stored it: its points, start and finish times. */
    private fun toTrace(trk: Trk, now: Long): PlotterTraceRealm {
        // All segments are flattened into one point list, so segment breaks are not kept.
        val points = trk.trkseg.orEmpty().flatMap { it.trkpt.orEmpty() }
        return PlotterTraceTransformerRealm().createPlotterTrace(PlotterTrace().apply {
            id = UUID.randomUUID().toString()
            name = trk.name
            maxSpeed = trk.extensions?.maxSpeed ?: 0.0
            timestamp = now
            // Start and finish come from the times of the first and last points, falling back to
            // the import time when there are no points or a point has no time.
            startTime = points.firstOrNull()?.time?.toInstant()?.toEpochMilli() ?: now
            finishTime = points.lastOrNull()?.time?.toInstant()?.toEpochMilli() ?: now
            plotterTraceCoords = points.map { p -> PlotterCoord().apply { latitude = p.lat; longitude = p.lon } }
        })
    }

    /**
     * Validation and unable-to-import errors pass their own message through (empty when null);
     * empty-file and too-big errors get specific strings; anything else gets the generic
     * parse-failed string.
     */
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
