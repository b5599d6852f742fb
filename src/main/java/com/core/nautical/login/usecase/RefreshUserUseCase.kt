/*
 * Reloads the current Firebase user and emits one Result. It emits success when the reload
 * succeeds, and failure carrying the error when it fails or when no user is signed in.
 */
package com.core.nautical.login.usecase

import com.core.nautical.common.Result
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Refreshes the currently signed-in Firebase user.
 */
class RefreshUserUseCase {

    fun refresh(): Flow<Result<Unit>> = channelFlow {

        FirebaseAuth.getInstance()
            .currentUser
            ?.reload()
            ?.addOnSuccessListener {
                trySendBlocking(Result.success(Unit))
                close()
            }
            ?.addOnFailureListener {
                trySendBlocking(Result.failure("Failed to refresh the user", it))
                close()
            }
            .also {
                // A null here means currentUser was null, so no listener was attached. This branch
                // must send and close, or awaitClose would suspend until the collector cancels.
                if (it == null) {
                    trySendBlocking(Result.failure("No Firebase User, we can't refresh.", null))
                    close()
                }
            }
        awaitClose()
    }
}
