/*
 * View helpers for enabled state, visibility, fades, seek-bar progress and compound drawables.
 * Fades animate alpha through ViewPropertyAnimator and set VISIBLE or GONE at the ends. A
 * faded-out view therefore takes no layout space, and a faded-in view starts from transparent.
 */
@file:JvmName("ViewExtensionsKt")
package app.util

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.SeekBar
import android.widget.TextView

fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    // Disabled views are drawn at half opacity.
    alpha = if (enabled) 1f else 0.5f
}

fun View.fadeIn(duration: Long) {
    this.animate()
        .alpha(1.0f)
        .setDuration(duration)
        .withStartAction {
            // Alpha is reset to 0 at the start so the fade always begins from transparent, even
            // when the view was partly visible.
            alpha = 0f
            setVisible(true)
        }
        .start()
}

fun View.fadeOut(duration: Long) {
    this.animate()
        .alpha(0.0f)
        .setDuration(duration)
        .withEndAction {
            // The view becomes GONE only after the animation ends; a cancelled fade leaves it
            // VISIBLE at its current alpha.
            setVisible(false)
        }
        .start()
}

fun TextView.setLeftDrawableRes(left: Int = 0) {
    // 0 means no drawable; the left side is set and the other three are cleared.
    return setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0)
}

inline fun SeekBar.setOnProgressChangedListener(
    crossinline onProgress:
        (progress: Int) -> Unit
) {
    setOnSeekBarChangeListener(
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                // fromUser is ignored, so programmatic progress changes also reach onProgress.
                onProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
    )
}

fun TextView.setRightDrawableRes(res: Int) {
    return setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
}

fun View.setVisible(isVisible: Boolean) {
    applyVisibility(isVisible)
}

infix fun View.applyVisibility(isVisible: Boolean) {
    // false gives GONE rather than INVISIBLE, so the view drops out of layout.
    visibility = if (isVisible) VISIBLE else GONE
}

fun View.animateVisibility(isVisible: Boolean, duration: Long) {
    // duration is in milliseconds and is passed to the chosen fade.
    if (isVisible) fadeIn(duration)
    else fadeOut(duration)
}

/** Sets only the end drawable; 0 clears it. */
fun TextView.setEndIcon(end: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, end, 0)
