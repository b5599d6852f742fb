/*
 * Gives Java callers a static hide(activity) that calls the hideKeyboard extension from util.
 */
package keyboard

import android.app.Activity
import util.hideKeyboard

object KeyboardHelper {
    @JvmStatic
    fun hide(activity: Activity) = activity.hideKeyboard()
}
