package overlayhelper

import android.app.AlertDialog
import android.content.Context
import app.res.StringResources

/** Shows the lake Vänern depth warning over the map until stopped or dismissed. */
class MapOverlayHelper(private val context: Context, private val listener: Listener) {
    interface Listener

    private var dialog: AlertDialog? = null

    fun start() {
        dialog = AlertDialog.Builder(context)
            .setMessage(StringResources.hydrographica_vanern_depth_1)
            .setPositiveButton(StringResources.common_ok, null)
            .show()
    }

    fun stop() {
        dialog?.dismiss()
        dialog = null
    }
}
