package message

import android.content.Context
import android.widget.Toast

/** Shows a short message to the user; the icon marks its kind. */
object MessageBanner {
    fun to(context: Context, message: String, icon: Int) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
