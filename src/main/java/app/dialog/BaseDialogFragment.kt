/*
 * Base for dialog fragments that have no frame and cannot be cancelled. Subclasses pick
 * full-screen or a sized window through the three open hooks, which onStart reads each time the
 * dialog starts.
 */
package app.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.res.DrawableIds
import app.res.StyleRes

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleRes.SelvimexMaterialTheme)
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()

        // Full screen is the default, so the window is left alone unless a subclass returns false.
        // Otherwise it is sized from the hooks, which wrap content by default, and it is made
        // non-focusable, so touches outside it pass to the window behind.
        if (isFullScreen().not()) {
            dialog?.window?.let {
                val width = getDialogWidth()
                val height = getDialogHeight()
                it.setLayout(width, height)
                it.setBackgroundDrawableResource(DrawableIds.main_dialog_invisible_background)
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
        }
    }

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun isFullScreen(): Boolean = true
}
