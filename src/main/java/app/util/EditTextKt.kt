/*
 * Replaces an EditText's background with the drawable loaded from a resource ID.
 */
package app.util

import android.widget.EditText
import androidx.core.content.ContextCompat

fun EditText.setBackgroundDrawableRes(id: Int) {
    background = ContextCompat.getDrawable(context, id)
}
