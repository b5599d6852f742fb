/*
 * Shows toasts and fills format placeholders with other string resources looked up by ID.
 */
package app.util

import android.content.Context
import android.widget.Toast

/**
 * A duration of 1 equals Toast.LENGTH_LONG.
 */
fun Context.showToast(message: Int, duration: Int = 1) {
    Toast.makeText(this, message, duration).show()
}

fun Context.getFormattedResource(formatRes: Int, vararg args: Int) =
    with(this) {
        // Each vararg ID is resolved to its string before formatting, so the placeholders receive
        // text.
        getString(formatRes, *args.map { getString(it) }.toTypedArray())
    }

@JvmName("getFormattedResourceOf")
fun getFormattedResource(context: Context, formatRes: Int, vararg args: Int) = context.getFormattedResource(formatRes, *args)
