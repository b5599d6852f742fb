/*
 * Deletes the signed-in Firebase account and exposes the outcome as a flow that emits one Result
 * and then closes. deleteUserOnFirebase turns the Firebase task callbacks into a callbackFlow, and
 * execute maps that flow, running the notification unsubscribe only on success and passing errors
 * through unchanged. Nothing runs until the returned flow is collected.
 */
package com.core.nautical.profile

import com.core.nautical.common.Result
import com.core.nautical.firebase.ItemNotFoundException
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import app.analytics.BrazeAttributeTracker

/**
 * Use case that deletes the current Firebase user and, when that succeeds,
 * notifies the personalization tracker.
 */
class DeleteUserUseCase(
    private val personalization: BrazeAttributeTracker,
) {
    private fun deleteUserOnFirebase(): Flow<Result<Boolean>> =
        callbackFlow {
            try {
                val user = FirebaseAuth.getInstance().currentUser
                // With no signed-in user, an ItemNotFoundException error is sent and the channel
                // closed; the null-safe calls below then register no listeners.
                if (user == null) trySendBlocking(
                    Result.Error(
                        "No firebase user",
                        ItemNotFoundException("user is null"),
                    ),
                ).also { close() }
                // Both listeners observe the same delete request
                val deleteTask = user?.delete()
                // When deletion fails only the failure listener sends, so the error reaches the
                // collector.
                deleteTask?.addOnCompleteListener {
                    if (it.isSuccessful) {
                        trySendBlocking(Result.success(it.isSuccessful))
                        close()
                    }
                }
                deleteTask?.addOnFailureListener {
                    trySendBlocking(Result.error(it.message, it))
                    close()
                }
                // Keeps the producer suspended until a listener or the catch closes the channel;
                // the block itself releases nothing.
                awaitClose {
                }
            } catch (e: Exception) {
                // An exception thrown while starting the deletion becomes an error Result instead
                // of failing the collector.
                trySendBlocking(Result.error(e.message, e))
                close()
            }
        }

    fun execute(): Flow<Result<Boolean>> =
        deleteUserOnFirebase()
            .map {
                when (it) {
                    is Result.Success -> {
                        // Runs once per success value, before the success is rebuilt with the same
                        // Boolean.
                        personalization.unsubscribeNotifications()
                        Result.success(it.value)
                    }
                    is Result.Error -> it
                }
            }
}
