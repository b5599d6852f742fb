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
            givenNamePref.nullable.value = model.givenName
            familyNamePref.nullable.value = model.familyName
            displayNamePref.nullable.value = model.displayName
            emailPref.nullable.value = model.email
            // The timestamp is written last; get() treats any value above 0 as a stored entry.
            profileDetailsUpdatedPref.value = currentTime()
        }
        return flowOf(Result.Success(Unit))
    }

    override fun clear(): Flow<Result<Unit>> {
        with(prefs) {
            givenNamePref.nullable.value = null
            familyNamePref.nullable.value = null
            displayNamePref.nullable.value = null
            emailPref.nullable.value = null
            // A timestamp of 0 marks the cache as empty, so get() reports not found whatever the
            // name fields hold.
            profileDetailsUpdatedPref.value = 0L
        }
        return flowOf(Result.Success(Unit))
    }

    override fun get(): Flow<CacheResult<ProfileDetails>> {
        return flowOf(with(prefs) {

            // A timestamp of 0 or less means no entry; inside a success, the individual fields may
            // still be null.
            if (profileDetailsUpdatedPref.value <= 0L) {
                notFoundError()
            } else {
                CacheResult.Success(
                    model = ProfileDetails(
                        givenName = givenNamePref.nullable.value,
                        familyName = familyNamePref.nullable.value,
                        displayName = displayNamePref.nullable.value,
                        email = emailPref.nullable.value,
                        profileDetailsUpdatedPref.value,
                    ),
                    lastUpdated = profileDetailsUpdatedPref.value
                )
            }
        })
    }
}
