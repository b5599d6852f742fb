package ui

import android.content.Context
import android.widget.Toast

/** Short toasts with a message and the icon the caller names. */
object ToastHelper {
    fun showToast(context: Context, message: String, icon: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showErrorToast(context: Context, messageRes: Int, icon: Int) = showToast(context, context.getString(messageRes), icon)
}
