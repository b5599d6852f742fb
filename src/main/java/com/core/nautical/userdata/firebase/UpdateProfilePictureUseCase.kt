/*
 * Turns a picture chosen by content URI into a profile image: it decodes the image, applies the
 * orientation correction, passes it through resizeBitmap and writes it as JPEG to a file in
 * filesDir, then uploads that file to a per-user path in Firebase Storage and stores the upload
 * time in preferences. Reading goes the other way: when online and the connection flag is enabled,
 * the stored image's download URL is fetched; otherwise the local file URI is returned. Both
 * operations wrap callback-based Firebase tasks in flows that emit a single Result.
 */
package com.core.nautical.userdata.firebase

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toUri
import app.util.FeatureFlag
import app.util.correctOrientation
import com.core.nautical.common.Result
import com.core.nautical.firebase.ItemNotFoundException
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.io.File
import java.io.IOException
import kotlin.io.use

class UpdateProfilePictureUseCase(
    private val contentResolver: ContentResolver,
    private val prefs: KotlinNauticalPreferences,
    private val filesDir: String,
    private val connection: FeatureFlag
) {

    companion object {
        const val PROFILE_IMAGE_NAME = "app_profile_image.jpg"
    }

    /**
     * Points at the same file that uploadFile writes through File(filesDir, PROFILE_IMAGE_NAME),
     * so the offline URI below refers to the last image written.
     */
    private val localFileImagePath = "$filesDir/$PROFILE_IMAGE_NAME"
    private val localFileImageUri = "file:$localFileImagePath"
    /**
     * Appended to users/<uid>/ by getFirebaseProfileImagePath, so each user has one fixed object
     * and every upload replaces the previous one.
     */
    private val profileImageRef = "images/profile/0.jpg"
    private val mimeType = "image/jpeg"

    /**
     * The stream is opened after the parent directories exist, and use closes it even if compress
     * throws; the returned File is the argument itself.
     */
    private fun compressFromBitmapToFile(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 90): File {
        val createdFile = createFileAndDirs(file)
        val fileOutputStream = createdFile.outputStream()

        fileOutputStream.use { outstream ->
            resizeBitmap(bitmap).compress(format,quality,outstream)
            outstream.flush()
        }

        return file
    }

    private fun createFileAndDirs(file: File): File {
        file.parentFile?.mkdirs()
        // If the file already exists, this does nothing, and outputStream then truncates it, so
        // old image bytes never remain.
        file.createNewFile()

        return file
    }

    private fun getFirebaseProfileImagePath(user: FirebaseUser) = "users/${user.uid}/${profileImageRef}"
    /**
     * callbackFlow lets the Task listeners send into the channel; the awaitClose at the end keeps
     * the producer suspended until one of the close calls runs or the collector cancels.
     */
    private fun uploadProfileImageToFirebase(file: File): Flow<Result<Long>> = callbackFlow {
        try {
            val user = FirebaseAuth.getInstance().currentUser
            // After this close, the null-safe chain below yields null, so no upload is started.
            if (user == null) {
                trySendBlocking(Result.Error("No firebase user", (ItemNotFoundException("user is null"))))
                close()
            }
            user
                ?.let { FirebaseStorage.getInstance().reference.child(getFirebaseProfileImagePath(it)) }
                ?.putFile(file.toUri(), StorageMetadata.Builder().setContentType(mimeType).build())
                ?.addOnFailureListener { throwable ->
                    trySendBlocking(
                        Result.Error(
                            "Failed to update profile image",
                            throwable
                        )
                    )
                    close()
                }
                ?.addOnSuccessListener {
                    // The emitted value is the device clock at completion, not a time reported by
                    // Storage.
                    trySendBlocking(Result.Success(System.currentTimeMillis()))
                    close()
                }
        } catch (e: Exception) {
            // Only covers exceptions thrown while starting the upload; later failures arrive
            // through the failure listener.
            trySendBlocking(Result.Error("Failed to update profile image", e))
            close()
        }

        awaitClose()
    }

    fun getProfileImage(): Flow<Result<String>> = callbackFlow {
        // Remote lookup requires both that offline mode is off and that the flag is enabled; if
        // either check fails, the local URI is used.
        if (!prefs.isOfflineMode && connection.isEnabled()) {
            val user = FirebaseAuth.getInstance().currentUser

            user
                ?.let {
                    FirebaseStorage.getInstance().reference
                        .child(getFirebaseProfileImagePath(it))
                        .downloadUrl
                        .addOnSuccessListener {
                            trySendBlocking(Result.Success(it.toString()))
                            close()
                        }
                        .addOnFailureListener {
                            trySendBlocking(
                                Result.Error(
                                    "Failed to retrieve profile image path from firebase",
                                    it
                                )
                            )
                            close()
                        }
                }
                ?: run {
                    trySendBlocking(Result.Error("Firebase has no current user", IllegalStateException("Firebase has no current user")))
                    close()
                }
        } else {
            // This branch does not call close, so the flow emits the local URI and then stays open
            // until the collector cancels.
            trySendBlocking(Result.Success(localFileImageUri))
        }

        awaitClose()
    }

    /**
     * Decoding and compressing happen synchronously when this is called, and the upload starts
     * only when the returned flow is collected. The return flowOf inside use leaves the whole
     * function, and the stream is still closed.
     */
    fun uploadFile(uri: Uri): Flow<Result<Long>> {
        val tmp = File(filesDir, PROFILE_IMAGE_NAME)
        return contentResolver.openInputStream(uri)?.use { inputStream ->
            val image = BitmapFactory.decodeStream(inputStream)
                ?: return flowOf(Result.Error("Unable to decode image for uri", IOException("Unable to decode image for uri")))
            compressFromBitmapToFile(tmp, image.correctOrientation(contentResolver, uri))

            // On success, both preference timestamps get the same value, and every result, Error
            // included, is passed through unchanged.
            uploadProfileImageToFirebase(tmp).map {
                when (it) {
                    is Result.Success -> {
                        // Remember when the profile image was last uploaded
                        prefs.profileImageTimestamp.set(it.value)
                        prefs.profileImageSyncTimestamp.set(it.value)
                    }
                    is Result.Error -> Unit
                }
                it
            }
        } ?: flowOf(Result.Error("Unable to open input stream for uri", IOException("Unable to open input stream for uri")))
    }

    sealed class UploadResult {
        data class Success(val uploadTimestamp: Long) : UploadResult()
        data class Error(val throwable: Throwable) : UploadResult()

    }
}
