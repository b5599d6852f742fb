package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a legal page (terms of use, privacy policy) in the browser. */
object TermsOfUseOpener {
    fun open(url: String, context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
