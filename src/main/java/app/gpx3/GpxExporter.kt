package app.gpx3

import android.net.Uri
import app.gpx2.UriHolder
import com.core.nautical.gpx.parser.model.Gpx
import rx.Observable

/** Writes a GPX document to a document Uri. */
interface GpxExporter {
    fun export(outputUri: Uri, gpx: Gpx): Observable<UriHolder>
}
