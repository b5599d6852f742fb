package app.util

import android.content.res.Configuration
import android.net.Uri

object ConfigUtils {
    /** Resources can differ between day and night, so keys carry the night mode. */
    fun configurationKey(configuration: Configuration): Int = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    fun firstPathSegment(uri: Uri): String? = uri.pathSegments.firstOrNull()

    /** An asset in the APK (file:///android_asset/...) is not a file on disk. */
    fun isSpecialUri(uri: Uri): Boolean = uri.scheme == "file" && firstPathSegment(uri) == "android_asset"
}
