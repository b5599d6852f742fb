/*
 * Starts a GPX import from a file Uri by handing it to a new GpxImportRunner, through either a
 * static call or an instance call.
 */
package app.gpx

import android.content.Context
import android.net.Uri
import app.di.providers.AppComponent as NauticalComponent

/**
 * Wrapper class for the GPX import process working closely with the GpxImportRunner.
 */
class GpxImporter {

    companion object {
        @JvmStatic
        fun importGpx(
            context: Context,
            gpxFilePath: Uri,
            component: NauticalComponent,
            listener: GpxImportRunner.Listener,
        ) {
            GpxImportRunner().runImport(context, gpxFilePath, component, listener)
        }
    }

    interface GpxImportListener {
        fun onDone()
    }

    /**
     * Extends the runner's listener so instance callers can pass a Callback straight to runImport.
     */
    interface Callback : GpxImportRunner.Listener

    fun importGpx(context: Context, gpxFilePath: Uri, component: NauticalComponent, callback: Callback) =
        GpxImportRunner().runImport(context, gpxFilePath, component, callback)

}
