/*
 * Maps a file-scheme or scheme-less URI whose path contains a slash to a File, and returns null
 * otherwise.
 */
package app.image.loader

import android.net.Uri
import request.RequestContext
import app.util.ConfigUtils
import java.io.File

class FileUriLoader : ModelLoader<Uri, File> {

    override fun load(uri: Uri, options: RequestContext): File? {
        return if (!isFileUri(uri)) {
            null
        } else {
            val schemeFile = uri.scheme == "file"
            if (schemeFile)
                uri.path?.let { File(it) }
            else File(uri.toString())
        }
    }

    private fun isFileUri(uri: Uri): Boolean =
            !ConfigUtils.isSpecialUri(uri)
                    && (uri.scheme == null || uri.scheme == "file")
                    && (uri.path ?: "").contains('/')
                    && ConfigUtils.firstPathSegment(uri) != null
}
