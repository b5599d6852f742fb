/*
 * Keeps at most one progress dialog open through the shared currentDialog field. Showing a message
 * first dismisses the previous dialog, and dismissCurrent closes the dialog and clears the
 * reference.
 */
package app.dialog2

import androidx.fragment.app.FragmentManager
import app.dialog.ProgressDialogFragment

object DialogHelper {

    var currentDialog: ProgressDialogFragment? = null

    @JvmStatic fun dismissCurrent(fragmentManager: FragmentManager) {
        currentDialog?.dismissSafely(fragmentManager)
        currentDialog = null
    }

    @JvmStatic fun showMessage(message: String, fragmentManager: FragmentManager) {
        currentDialog?.dismissSafely(fragmentManager)
        currentDialog = ProgressDialogFragment.show(fragmentManager, message, true)
    }
}
