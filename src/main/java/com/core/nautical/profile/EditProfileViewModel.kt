/*
 * Loads the signed-in member's profile details and stored image path when constructed, exposes the
 * names as LiveData for the edit screen, and compares the user's edits against them. Name edits
 * and a picked image both write the one shared change flag, so imageChanged reflects whichever
 * input changed last. save sends the typed names to ProfileService, then reloads details and
 * passes any non-null names to the attribute tracker. uploadProfileImage sends the picked Uri and
 * then reloads the stored path. Both set saving to true before their request and back to false
 * when the first result is a success or an error.
 */
package com.core.nautical.profile

import app.analytics.BrazeAttributeTracker as AttributeTracker
import app.analytics.ContactField
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.core.nautical.common.Result
import com.core.nautical.userdata.firebase.ProfileRepository
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase
import com.core.nautical.userdata.firebase.model.ProfileDetails
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util.LogLevel
import app.util.log
import app.profile.ProfileService
import app.profile.UpdateMemberDetails

/**
 * View model for editing the user's profile. Allows the user to choose a new profile pic and
 * change first/last names, and saves the changes to the server.
 */
private val Result.Error.exception get() = throwable

class EditProfileViewModel(
    private val profileUseCase: ProfileService,
    private val updateProfilePictureUseCase: UpdateProfilePictureUseCase,
    private val personalization: AttributeTracker
) : ViewModel() {

    companion object {

        private val TAG = EditProfileViewModel::class.java.simpleName

    }

    /**
     * Set to null after a failed fetch, so givenName and familyName then also emit null.
     */
    private val profileDetails = MutableLiveData<ProfileDetails?>()
    /**
     * Built with map, so their value is only kept current while they have an active observer;
     * haveNamesChanged reads these values.
     */
    val givenName = profileDetails.map { it?.givenName }
    val familyName = profileDetails.map { it?.familyName }

    /**
     * Hold the latest typed text. Each stays null until its onXChanged call, and save sends null
     * for any field that was never edited.
     */
    private val givenNameInput = MutableLiveData<String?>()
    private val familyNameInput = MutableLiveData<String?>()
    private val aboutMeInput = MutableLiveData<String?>()

    /**
     * The private set only stops callers from replacing the holder; they can still read it and
     * observe it.
     */
    var profileImageUri = MutableLiveData<Uri?>()
        private set

    private val hasImageChanged = MutableLiveData<Boolean>()
    val imageChanged: LiveData<Boolean> = hasImageChanged

    /**
     * Read once from the current Firebase user at construction and not refreshed after an upload.
     */
    val photoUrl: LiveData<String?> = MutableLiveData<String?>(FirebaseAuth.getInstance().currentUser?.photoUrl?.toString())

    private val originalImagePathState = MutableLiveData<String?>()
    val originalImagePath: LiveData<String?> = originalImagePathState

    /**
     * Both fetches run in order in one coroutine, so the image path is requested only after the
     * details call returns.
     */
    init {
        viewModelScope.launch() {
            refreshDetails(ProfileRepository.Params.Retrieve)
            refreshImageDetails()
        }
    }

    private val saving = MutableLiveData<Boolean>(false)
    val savingState: LiveData<Boolean> = saving

    /**
     * first() takes only the flow's first emission. A result that is neither Success nor Error
     * leaves profileDetails unchanged.
     */
    private suspend fun refreshDetails(params: ProfileRepository.Params) {
        val result = profileUseCase.fetchProfileDetails(params).first()
        if (result is Result.Success) {
            profileDetails.value = result.data
        } else if (result is Result.Error) {
            log(LogLevel.Warning, TAG, "Unable to retrieve ProfileDetails.")
            result.exception?.printStackTrace()
            profileDetails.value = null
        }
    }

    /**
     * As in refreshDetails, only the first emission counts. An error clears the stored path, so
     * later image comparisons run against null.
     */
    private suspend fun refreshImageDetails() {
        val result = updateProfilePictureUseCase.getProfileImage().first()
        if (result is Result.Success) {
            originalImagePathState.value = result.data
        } else if (result is Result.Error) {
            originalImagePathState.value = null
            log(LogLevel.Error, TAG, "Unable to retrieve image path: ${result.message}")
            result.exception?.printStackTrace()
        }
    }

    /**
     * Saves user input (first name, last name) to server
     */
    fun save() {

        // Here saving turns true inside the coroutine, unlike uploadProfileImage, which sets it
        // before launching.
        viewModelScope.launch {
            saving.value = true

            val profileDetails = UpdateMemberDetails(
                givenName = givenNameInput.value,
                familyName = familyNameInput.value,
                displayName = aboutMeInput.value
            )

            val result = profileUseCase.saveProfileDetails(profileDetails).first()
            if (result is Result.Success) {
                saving.value = false

                // Refresh our view with the new data from the server upon success.
                refreshDetails(ProfileRepository.Params.Retrieve)
                // Uses the values that were just sent, not the reloaded ones, so a field left null
                // sends no attribute.
                updatePersonalization(profileDetails)
            } else if (result is Result.Error) {
                saving.value = false

                log(LogLevel.Error, EditProfileViewModel::class.java.simpleName, "Error updating ProfileDetails: ${result.message}")
                result.exception?.printStackTrace()
            }
        }
    }

    private fun updatePersonalization(profileDetails: UpdateMemberDetails) {
        profileDetails.givenName?.let {
            personalization.trackAttribute(ContactField.FirstName(it))
        }
        profileDetails.familyName?.let {
            personalization.trackAttribute(ContactField.LastName(it))
        }
    }

    /**
     * Saves changes to [givenNameInput] observable and evaluates if things have changed.
     */
    fun onGivenNameChanged(userInputFirstName: String) {
        givenNameInput.value = userInputFirstName
        hasImageChanged.value = haveNamesChanged()
    }

    /**
     * Saves changes to [familyNameInput] observable and evaluates if things have changed.
     */
    fun onFamilyNameChanged(userInputLastName: String) {
        familyNameInput.value = userInputLastName
        hasImageChanged.value = haveNamesChanged()
    }

    /**
     * A field counts as changed only when it has input that differs from the loaded value. For
     * example, given-name input "Ann" with a loaded "Ann" and no family-name input yields false.
     */
    private fun haveNamesChanged(): Boolean =
        (givenNameInput.value?.let { it != givenName.value } ?: false) ||
            (familyNameInput.value?.let { it != familyName.value } ?: false)

    /**
     * When the user selects an image in the gallery, this is used to save the [Uri] so it can be
     * uploaded when the user tries to update their image.
     *
     * Also updates to let the system know the image changed.
     */
    fun onProfileImageChanged(inputPictureUri: Uri) {
        profileImageUri.value = inputPictureUri
        // Compares the Uri's path with the stored path string. A picked image whose path equals
        // that string reports no change.
        hasImageChanged.value = profileImageUri.value?.path != originalImagePathState.value
    }

    fun uploadProfileImage(image: Uri) {
        // Set before launch, so observers see true at once on the calling thread.
        saving.value = true

        viewModelScope.launch {
            val result = updateProfilePictureUseCase.uploadFile(image).first()
            if (result is Result.Success) {
                saving.value = false

                // Reloading stores the new path, which later onProfileImageChanged calls compare
                // against.
                refreshImageDetails()
            } else if (result is Result.Error) {
                log(LogLevel.Error, TAG, "Unable to upload profile image: ${result.message}")

                saving.value = false
                result.exception?.printStackTrace()
            }
        }
    }
}
