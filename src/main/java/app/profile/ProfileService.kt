/*
 * Wraps ProfileRepository: reads profile details as a flow, or as its first value in an RxJava 2
 * Single, and saves details. Saving builds a ProfileDetails from the caller's names, the signed-in
 * user's email and the current time.
 */
package app.profile

import com.core.nautical.common.Result
import com.core.nautical.userdata.firebase.ProfileRepository
import com.core.nautical.userdata.firebase.model.ProfileDetails
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.rx2.asObservable

class ProfileService(
    private val repo: ProfileRepository
) {

    fun fetchProfileDetails(params: ProfileRepository.Params): kotlinx.coroutines.flow.Flow<Result<ProfileDetails>> {
        return repo.getProfileDetails(params)
    }

    fun fetchProfileDetailsOnce(params: ProfileRepository.Params): io.reactivex.Single<Result<ProfileDetails>> {
        // The flow becomes an Observable and only its first emission is kept; the Single errors if
        // the flow completes without emitting.
        return fetchProfileDetails(params).asObservable().firstOrError()
    }

    fun saveProfileDetails(details: UpdateMemberDetails): kotlinx.coroutines.flow.Flow<Result<Unit>> {
        // Arguments are positional, so their order must match the ProfileDetails constructor.
        val profileDetails = ProfileDetails(
            details.givenName,
            details.familyName,
            details.displayName,
            currentUserId(),
            currentTimeMillis()
        )
        return repo.saveProfileDetails(profileDetails)
    }

    private fun currentUserId(): String? {
        // The id used is the signed-in Firebase user's email, or null when nobody is signed in.
        return FirebaseAuth.getInstance().currentUser?.email
    }

    private fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
