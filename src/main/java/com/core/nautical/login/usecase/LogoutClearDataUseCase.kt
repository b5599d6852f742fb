/*
 * Handles logout by clearing the stored user id and then the cached profile, exposing the outcome
 * as a Flow and as an Rx Single.
 */
package com.core.nautical.login.usecase

import app.cache.SingleValueCache
import com.core.nautical.common.Result
import com.core.nautical.userdata.firebase.model.ProfileDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlowable
import app.user.UserIdProvider

class LogoutClearDataUseCase(
    private val skippoIdProvider: UserIdProvider,
    private val profile: SingleValueCache<ProfileDetails>
) {
    fun perform(): Flow<Result<Unit>> {
        // The id is cleared as soon as perform() is called, not when the flow is collected; only
        // profile.clear() waits for collection.
        skippoIdProvider.clearUserId()

        return flowOf(Result.success(Unit)).flatMapMerge {
            profile.clear()
        }
    }

    fun performSingle() =
        perform().asFlowable().firstOrError()
}
