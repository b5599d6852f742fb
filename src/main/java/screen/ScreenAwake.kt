/*
 * Sets or clears the keep-screen-on bit in a set of window flags.
 */
package screen

import android.view.WindowManager

object ScreenAwake {
    private const val KEEP_AWAKE = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

    fun withKeepAwake(flags: Int, keepAwake: Boolean) =
        if (keepAwake) flags or KEEP_AWAKE else flags and KEEP_AWAKE.inv()
}
