/*
 * Gives the Mapbox attribution plugin a dialog manager that holds a context.
 */
package attributiondialog

import android.content.Context
import com.mapbox.maps.plugin.attribution.AttributionDialogManager

class DialogManager(private val context: Context) : AttributionDialogManager
