/*
 * Makes sure a Firebase user is signed in, creating an anonymous account only when none exists,
 * and emits one Result before closing. The callback-based sign-in is bridged into a Flow, and an
 * Rx Single variant is built on top of it.
 */
package com.core.nautical.login.usecase

import com.core.nautical.common.Result
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.rx2.asFlowable

class EnsureFirebaseAccountUseCase {

    fun createAccountIfNeeded(): Flow<Result<Unit>> = channelFlow {
        FirebaseAuth.getInstance().also { fireAuth ->
            if (fireAuth.currentUser == null) {
                fireAuth.signInAnonymously().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        trySendBlocking(Result.success(Unit))
                        close()
                    } else {
                        trySendBlocking(
                            Result.failure(
                                "Anonymous account creation failure",
                                task.exception
                            )
                        )
                        close()
                    }
                }
            } else {
                trySendBlocking(Result.success(Unit))
                close()
            }
        }

        // Keeps the flow open until a branch calls close(). Without it, the builder would finish
        // before the asynchronous sign-in callback could send its result.
        awaitClose()
    }

    fun createAccountIfNeededSingle() =
        createAccountIfNeeded().asFlowable().firstOrError()
}
