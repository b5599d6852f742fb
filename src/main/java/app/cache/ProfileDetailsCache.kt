/*
 * Persists profile details in preferences, one preference per field plus an update timestamp.
 * store writes the fields and stamps the time, clear nulls them and resets the stamp to zero, and
 * get reads the stamp first to decide whether anything is cached.
 */
package app.cache

import app.result.CacheResult
import com.core.nautical.common.Result
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.firebase.model.ProfileDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of the SingleValueCache which stores user's visual profile details. i.e. name and email.
 */
class ProfileDetailsCache(
    private val prefs: KotlinNauticalPreferences,
) : SingleValueCache<ProfileDetails>() {

    override fun store(model: ProfileDetails): Flow<Result<Unit>> {
        with(prefs) {
            givenNamePref.set(model.givenName)
            familyNamePref.set(model.familyName)
            displayNamePref.set(model.displayName)
            emailPref.set(model.email)
            // This timestamp is what marks the entry as present for get, which also returns it as
            // lastUpdated.
            profileDetailsUpdatedPref.value = currentTime()
        }
        return flowOf(Result.Success(Unit))
    }

    override fun clear(): Flow<Result<Unit>> {
        with(prefs) {
            givenNamePref.set(null)
            familyNamePref.set(null)
            displayNamePref.set(null)
            emailPref.set(null)
            profileDetailsUpdatedPref.value = 0L
        }
        return flowOf(Result.Success(Unit))
    }

    override fun get(): Flow<CacheResult<ProfileDetails>> {
        return flowOf(with(prefs) {

            // A stamp of zero, as written by clear, means nothing is cached and yields the
            // not-found error.
            if (profileDetailsUpdatedPref.value <= 0L) {
                notFoundError()
            } else {
                // Each field may come back null on its own; the same timestamp goes into the model
                // and into lastUpdated for age checks.
                CacheResult.Success(
                    model = ProfileDetails(
                        givenName = givenNamePref.orNull(),
                        familyName = familyNamePref.orNull(),
                        displayName = displayNamePref.orNull(),
                        email = emailPref.orNull(),
                        profileDetailsUpdatedPref.value,
                    ),
                    lastUpdated = profileDetailsUpdatedPref.value
                )
            }
        })
    }
}
