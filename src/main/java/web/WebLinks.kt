package web

import android.content.Context
import android.net.Uri

/** Turns a link from an event into the Uri that a browser opens. */
object WebLinks {
    @JvmStatic
    fun toUri(context: Context, link: String): Uri = Uri.parse(link)
}
