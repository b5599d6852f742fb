/*
 * Keeps one boat photo per signed-in user, both as a local JPEG under the files directory and in
 * Firebase Storage under the user's uid. prepareImageFile decodes a stream into a JPEG at a
 * destination file, and uploadFile then sends that file as a Single. When the upload succeeds,
 * uploadFile writes the same timestamp into both preference fields. getBoatImage chooses between
 * the local file URI and a remote download URL, and deleteBoatImage removes both copies, reporting
 * through callbacks.
 */
package com.core.nautical.userdata.firebase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import io.reactivex.Single as t_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class UpdateBoatImageUseCase(
    private val prefs: KotlinNauticalPreferences,
    filesDir: String
) {

    private val localFileImagePath: String = "$filesDir/$BOAT_IMAGE_NAME"
    /**
     * This is built once from filesDir, so it names the same file whether or not that file exists
     * yet.
     */
    private val localFileImageUri: String = "file:$localFileImagePath"
    /**
     * getFirebaseBoatImagePath appends this after users/<uid>/, so every upload, read and delete
     * targets a single object per user.
     */
    private val boatImageRef = "images/boat/0.jpg"

    // Content type attached to the uploaded image
    private val mimeType = "image/jpeg"

    // Stores the upload timestamp in the preferences when the upload succeeded
    fun uploadFile(
        user: FirebaseUser,
        file: File
    ): t_2<UploadResult> = uploadImageToFirebase(user, file)
        .map { uploadResult ->
            when (uploadResult) {
                is UploadResult.Success -> {
                    // Both fields get the identical value, taken when Storage reported the upload
                    // as complete.
                    prefs.boatImageUploadTimestamp.set(uploadResult.uploadTimestamp)
                    prefs.boatImageUpdateTimestamp.set(uploadResult.uploadTimestamp)
                }
                is UploadResult.Error -> Unit
            }
            // Error results pass through unchanged and leave the preferences untouched.
            uploadResult
        }

    fun getBoatImage(
        currentUser: FirebaseUser,
        loadUriFromFirebase: Boolean,
        onPathReady: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val isBoatImageStored = prefs.isBoatImageStored()
        // The remote URL is fetched only when preferences report no stored image and the caller
        // asks for it. Otherwise the local URI is returned without checking that the file exists.
        if (!isBoatImageStored && loadUriFromFirebase) {
            FirebaseStorage.getInstance()
                .reference
                .child(getFirebaseBoatImagePath(currentUser))
                .downloadUrl
                .addOnSuccessListener { uriFromFirebase -> onPathReady.invoke(uriFromFirebase.toString()) }
                .addOnFailureListener { onError.invoke(it) }
        } else {
            onPathReady(localFileImageUri)
        }
    }

    fun deleteBoatImage(
        user: FirebaseUser,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The local file goes first. The remote delete is requested whatever this call returns, so
        // it also runs when no local file existed.
        File(localFileImagePath).delete()

        FirebaseStorage.getInstance()
            .reference
            .child(getFirebaseBoatImagePath(user))
            .delete()
            .addOnSuccessListener { onSuccess.invoke() }
            .addOnFailureListener { onError.invoke(it) }
    }

    private fun uploadImageToFirebase(
        currentUser: FirebaseUser,
        file: File
    ): t_2<UploadResult> = t_2.create { emitter ->
        try {
            // Storage reference inside the user's directory
            val imageStorageReference = FirebaseStorage.getInstance()
                .reference
                .child(getFirebaseBoatImagePath(currentUser))

            // Associate meta data with file being uploaded
            val metadata = StorageMetadata.Builder()
                .setContentType(mimeType)
                .build()

            // readBytes loads the whole file into memory. An IOException from it fails the Single
            // through the catch below, while Storage failures arrive through the failure listener.
            imageStorageReference
                .putBytes(file.readBytes(), metadata)
                .addOnFailureListener { emitter.onError(it) }
                .addOnSuccessListener {
                    // This is the device clock at the moment the success listener runs.
                    val uploadTimestamp = System.currentTimeMillis()
                    emitter.onSuccess(UploadResult.Success(uploadTimestamp))
                }
        } catch (e: IOException) {
            emitter.onError(e)
        }
    }

    fun prepareImageFile(
        input: InputStream,
        destFile: File
    ): File {
        // decodeStream yields null for data it cannot decode. Turning that into an IOException
        // gives callers a failure instead of an empty file.
        val bitmapImage = BitmapFactory.decodeStream(input)
            ?: throw IOException("Input stream could not be decoded as an image")

        compressFromBitmapToFile(destFile, bitmapImage)
        return destFile
    }

    private fun compressFromBitmapToFile(
        imageFile: File,
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        compressionRate: Int = 90
    ): File {
        createFileAndDirs(imageFile)

        // use closes the stream even if compress throws. With the defaults, the result is written
        // as JPEG at quality 90.
        FileOutputStream(imageFile).use { fos ->
            resizeBitmap(bitmap).compress(compressFormat, compressionRate, fos)
            fos.flush()
        }
        return imageFile
    }

    private fun getFirebaseBoatImagePath(currentUser: FirebaseUser): String =
        "users/${currentUser.uid}/$boatImageRef"

    private fun createFileAndDirs(file: File): File {
        val parentDirs = file.parentFile
        parentDirs?.mkdirs()
        // createNewFile returns false when the file already exists, and the FileOutputStream then
        // overwrites its contents.
        file.createNewFile()
        return file
    }

    sealed class UploadResult {
        data class Success(val uploadTimestamp: Long) : UploadResult()
        data class Error(val throwable: Throwable) : UploadResult()
    }

    companion object {
        const val BOAT_IMAGE_NAME = "selvimex_nautical_boat_image.jpg"
    }
}
