/*
 * Contract for suspending bitmap transformations that are given a Coil target size.
 */
package app.image

import android.graphics.Bitmap
import coil.size.Size

interface ImageTransformation {
    suspend fun transform(bitmap: Bitmap, size: Size): Bitmap?
    fun getName(): String
}
