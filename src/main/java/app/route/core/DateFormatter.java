/*
 * Turns a millisecond epoch timestamp into day.month.year hours:minutes text.
 */
package app.route.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public String formatTimestamp(long timestamp) {
        // Built on each call, using the default locale and time zone.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(timestamp));
    }
}
