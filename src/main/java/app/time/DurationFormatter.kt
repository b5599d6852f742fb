/*
 * Static wrappers over DurationFormatUtils.formatDuration: format is the same call under another
 * name, and formatDurationText always pads. For example, 3,723,000 ms with H:mm gives 1:02 when
 * padded and 1:2 when not.
 */
package app.time

import org.apache.commons.lang3.time.DurationFormatUtils

/** Formats a duration in milliseconds with a DurationFormatUtils pattern such as "H:mm". */
object DurationFormatter {
    @JvmStatic
    fun formatDuration(durationMillis: Long, format: String, padWithZeros: Boolean): String =
        DurationFormatUtils.formatDuration(durationMillis, format, padWithZeros)

    @JvmStatic
    fun format(durationMillis: Long, format: String, padWithZeros: Boolean): String = formatDuration(durationMillis, format, padWithZeros)

    @JvmStatic
    fun formatDurationText(durationMillis: Long, format: String): String = DurationFormatUtils.formatDuration(durationMillis, format)
}
