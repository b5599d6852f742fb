/*
 * Converts a Date to a LocalDate using the device's default time zone.
 */
package app.harbour

import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

fun Date.toLocalDate(): LocalDate {
    // Epoch millis 0 gives 1969-12-31 in a zone five hours behind UTC.
    return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()
}
