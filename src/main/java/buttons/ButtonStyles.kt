/*
 * Colours a button by ButtonStyle: Primary is blue with white text, and Secondary is white with
 * blue text.
 */
package buttons

import android.widget.Button
import androidx.core.content.ContextCompat
import app.res.ColorRes
import ui.ButtonStyle

object ButtonStyles {
    fun apply(button: Button, style: ButtonStyle) {
        val (background, text) = when (style) {
            ButtonStyle.Primary -> ColorRes.skippo_system_blue to ColorRes.skippo_system_white
            ButtonStyle.Secondary -> ColorRes.skippo_system_white to ColorRes.skippo_system_blue
        }
        // Setting the tint list tints the button's existing background drawable instead of
        // replacing it.
        button.backgroundTintList = ContextCompat.getColorStateList(button.context, background)
        button.setTextColor(ContextCompat.getColor(button.context, text))
    }
}
