/*
 * Loads drawables from resources: one throws instead of returning null, and the other creates a
 * vector drawable tinted from a color-state-list resource.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

fun getDrawableOrThrow(context: Context, id: Int): Drawable =
    ContextCompat.getDrawable(context, id) ?: throw NullPointerException()

fun Resources.loadVectorDrawable(
    resId: Int,
    color: Int
): VectorDrawableCompat? =
    VectorDrawableCompat.create(this, resId, null)?.apply {
        // color is a color resource ID resolved to a ColorStateList, not a color value; the method
        // gives null if the vector cannot be created.
        DrawableCompat.setTintList(
            this,
            ResourcesCompat.getColorStateList(
                this@loadVectorDrawable, color,
                null
            )
        )
    }
