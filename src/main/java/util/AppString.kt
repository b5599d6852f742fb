/*
 * Resolves string resource ids through the app context and formats locations.
 */
package util

import android.location.Location
import app.util.CoordinateFormatter
import com.core.nautical.NauticalCoreApplication

fun Int.toAppString(): String = NauticalCoreApplication.appContext.getString(this)

fun Location.formatLocation(): String = CoordinateFormatter.formatLocation(this)
