/*
 * Keeps the analytics user id in step between the local UserIdProvider and the user's Firebase
 * data node. syncFromLocal pushes the local id and a timestamp in one multi-path update and emits
 * one Result. syncToLocal reads the stored id once and adopts it locally when it differs.
 */
package com.core.nautical.userdata.firebase

import com.core.nautical.common.Result
import com.core.nautical.userdata.UserDataRepo
import com.core.nautical.userdata.firebase.model.ExternalIDs
import com.google.firebase.database.ktx.getValue
import com.google.firebase.database.ktx.snapshots
import kotlinx.coroutines.Dispatchers as k0_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import app.user.UserIdProvider

private val UserIdProvider.userId get() = getUserId()

class AnalyticsIDFirebaseRepo(private val provider: UserIdProvider) : UserDataRepo() {

    // Each callback branch sends one Result and then closes the channel, which releases awaitClose
    // and ends the flow.
    fun syncFromLocal(): Flow<Result<Unit>> = channelFlow {
        // Both keys start with '/', so they are written as child paths under userDataDbRef, such
        // as users/<uid>/userData/externalIDs.
        val data = hashMapOf<String, Any>(
            EXTERNAL_IDs to ExternalIDs(provider.userId),
            TIMESTAMP to System.currentTimeMillis()
        )

        userDataDbRef.updateChildren(data) { error, ref ->
            if (error != null) {
                ref!!
                logDBWriteFailed(ref, AnalyticsIDFirebaseRepo::class.java.simpleName, data)
                trySendBlocking(Result.Error("Unable to update analyticsId", error.toException()))
                close()
            } else {
                trySendBlocking(Result.Success(Unit))
                close()
            }
        }
        awaitClose()
    }.flowOn(k0_2.IO)

    // take(1) stops listening after the first snapshot, and the final map drops the id, so callers
    // only see completion.
    fun syncToLocal(): Flow<Unit> {
        return userDataDbRef
            .snapshots.take(1)
            .map { snapshot ->
                val userData = snapshot.getValue<UserData>()
                userData?.externalIDs?.skippoId
            }
            .onEach { skippoId ->
                if (skippoId != null && provider.userId != skippoId)
                    provider.setUserId(skippoId)
            }
            .map { }
    }

    companion object {
        const val EXTERNAL_IDs = "/externalIDs"
    }
}
