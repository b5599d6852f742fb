/*
 * Turns decoded bitmaps upright: correctOrientation reads the EXIF orientation tag from the
 * image's content URI and passes the three plain rotations to rotateBitmap, which returns a
 * rotated copy.
 */
package app.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

fun Bitmap.rotateBitmap(degree: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    "Rotating image by $degree degrees."
    // The receiver is recycled once the copy exists, so callers must use only the returned bitmap.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true).also {
        recycle()
    }
}

fun Bitmap.correctOrientation(contentResolver: ContentResolver, imageUri: Uri): Bitmap {
    val inputStream = contentResolver.openInputStream(imageUri)
    return if (inputStream != null) {
        // Mirrored orientations, a missing tag (read as normal) and an unopenable stream return
        // the receiver unchanged.
        when (inputStream.use { ExifInterface(it) }.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(180)
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(90)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(270)
            else -> this
        }
    } else this
}
