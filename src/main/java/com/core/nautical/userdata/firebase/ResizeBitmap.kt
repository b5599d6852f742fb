package com.core.nautical.userdata.firebase

import android.graphics.Bitmap

/** Scales [bitmap] down so that its longer side is at most [maxSide], keeping its proportions. */
fun resizeBitmap(bitmap: Bitmap, maxSide: Int = 1024): Bitmap {
    val side = maxOf(bitmap.width, bitmap.height)
    if (side <= maxSide) return bitmap
    val scale = maxSide.toFloat() / side
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
}
