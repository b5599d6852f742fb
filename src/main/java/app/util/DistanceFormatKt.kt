/*
 * Formats a byte count in binary units, e.g. 1536.0 gives "2 kB" since kB uses no decimals.
 */
package app.util

fun Double.formatFileSize() = when {
    this >= 1073741824.0 -> "%.1f GB".format(this / 1073741824)
    this >= 1048576.0 -> "%.1f MB".format(this / 1048576)
    this >= 1024.0 -> "%.0f kB".format(this / 1024)
    else -> "${this} bytes"
}
