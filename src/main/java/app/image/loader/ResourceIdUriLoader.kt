/*
 * Turns an integer resource id into an android.resource URI built from the app's package name, but
 * only when the id resolves in the context's resources. Otherwise it returns null.
 */
package app.image.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import request.RequestContext

class ResourceIdUriLoader : ModelLoader<Int, Uri> {
    override fun load(id: Int, options: RequestContext): Uri? {
        return if (!isValidResourceId(id, options.context)) null
        else {
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + options.context.packageName + "/" + id)
        }
    }

    private fun isValidResourceId(id: Int, context: Context): Boolean {
        return try {
            // An invalid resource ID makes getResourceEntryName throw Resources.NotFoundException.
            context.resources.getResourceEntryName(id) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
