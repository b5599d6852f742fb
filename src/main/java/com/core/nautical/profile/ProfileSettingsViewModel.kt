/*
 * Backs a profile settings screen by exposing login state, display name, status text, profile
 * image, a loading flag and one-shot events to the UI. Login state starts from the session, and a
 * registered observer keeps it current and reloads the image on each change. The profile name
 * follows that login flag, and premium entitlement, seeded synchronously and then updated from a
 * collected flow, gates export and import requests. Export, GPX import and account deletion report
 * progress through _isLoading and outcomes through _events, and the observer added in init is
 * removed in onCleared.
 */
package com.core.nautical.profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import account.AccountDeletedEvent
import app.auth.AuthSession as LoginState
import app.auth.SessionObserver
import app.gpx.GpxImporter
import app.velberia.VelbeRiaPresenter
import app.profile.ProfileNames
import app.profile.ProfileService
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.action.ExportGpxAction
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.userdata.firebase.ProfileRepository
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.selvimex.core.android.CoreApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProfileSettingsViewModel(
    private val loginStateController: LoginState,
    private val prefs: KotlinNauticalPreferences,
    private val memberUseCase: ProfileService,
    private val updateProfilePictureUseCase: UpdateProfilePictureUseCase,
    private val analytics: AnalyticsTracker,
    private val res: ProfileSettingsResources,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val revCatUseCase: RevCatUseCase,
) : ViewModel() {

    /**
     * Outcomes the screen reacts to: the request methods post ExportRequested, ImportRequested or
     * NotPremium at once, while the success and error cases arrive from asynchronous callbacks.
     */
    sealed class ProfileEvent {
        object ExportRequested : ProfileEvent()
        object ImportRequested : ProfileEvent()
        object NotPremium : ProfileEvent()
        data class VelbeRiaSuccess(val uri: Uri) : ProfileEvent()
        data class VelbeRiaError(val message: String) : ProfileEvent()
        data class GpxImportSuccess(val routes: Int, val plotters: Int, val pois: Int) :
            ProfileEvent()

        data class GpxImportError(val message: String) : ProfileEvent()
    }

    data class ProfileSettingsResources(
        val profileBarUnknownNameTitle: String,
        val profileBarGuestTitle: String,
        val profileMemberStatusMember: String,
        val profileMemberStatusPremium: String,
        val profileMemberEditProfile: String,
    ) {
        companion object {
            /**
             * Positional factory mapping user, guest, member, premium and edit onto the fields in
             * declaration order.
             */
            operator fun invoke(user: String, guest: String, member: String, premium: String, edit: String) =
                ProfileSettingsResources(user, guest, member, premium, edit)
        }
    }

    private val _isLoading = MutableLiveData(false)
    private val _events = SingleLiveEvent<ProfileEvent>()
    private val _showLoginPrompt = MutableLiveData(false)
    private val _profileImage = MutableLiveData<String?>()

    val events: LiveData<ProfileEvent> get() = _events
    val isLoading: LiveData<Boolean> get() = _isLoading
    val showLoginPrompt: LiveData<Boolean> get() = _showLoginPrompt
    val profileImage: LiveData<String?> = _profileImage

    /**
     * Seeded from a synchronous entitlement check so the export and import gates have a value
     * before the flow collected in init emits.
     */
    private val isPremium = MutableLiveData<Boolean>(revCatUseCase.isEntitlementActive(EntitlementType.Pro.instance.name))

    private val _isLoggedIn = MutableLiveData(loginStateController.isLoggedIn())
    val isLoggedIn: LiveData<Boolean> get() = _isLoggedIn

    // Tracks login state changes and reloads the profile image
    private val loginListener = object : SessionObserver {
        // The incoming flag is used as the login state, and each change reloads the image because
        // the picture depends on the signed-in account.
        override fun setSyncing(value: Boolean) {
            _isLoggedIn.value = value
            refreshImage()
        }
        override fun getPriority() = 1
    }

    /**
     * flatMapLatest drops the previous profile fetch whenever the login flag changes, so a name
     * from an earlier session cannot arrive later. For example, when logged in, an Error result
     * makes getOrNull return null and shows profileBarUnknownNameTitle; when logged out, only the
     * guest title is emitted.
     */
    val profileName: LiveData<String> = _isLoggedIn.asFlow().flatMapLatest { loggedIn ->
        if (loggedIn) {
            memberUseCase.fetchProfileDetails(ProfileRepository.Params.Retrieve).map { result ->
                getOrNull(result)?.let { ProfileNames.buildFullName(it) }
                    ?: res.profileBarUnknownNameTitle
            }
        } else {
            flowOf(res.profileBarGuestTitle)
        }
    }.asLiveData()

    /**
     * An empty string when logged out leaves the status line blank; when logged in it shows the
     * edit-profile label.
     */
    val profilePremiumStateText: LiveData<String> = isLoggedIn.map { loggedIn ->
        if (loggedIn) res.profileMemberEditProfile else ""
    }

    /**
     * Aliases that return the same LiveData instances as profileName and profilePremiumStateText.
     */
    val profileNameText get() = profileName
    val premiumStateText get() = profilePremiumStateText

    private fun <T> getOrNull(result: Result<T>) = result.getOrNull()

    init {
        // Takes only the first emission and ignores its value; the coroutine then ends.
        viewModelScope.launch {
            revCatUseCase.fetchCurrentResultFlow().first()
        }
        viewModelScope.launch {
            // Collects for the lifetime of viewModelScope and overwrites the seeded premium value
            // on each emission.
            revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.instance.name)
                .collect { active ->
                    isPremium.value = active
                }
        }
        // Paired with removeObserver in onCleared; otherwise the controller would keep referencing
        // this ViewModel after it is cleared.
        loginStateController.addObserver(loginListener)
        refreshImage()
    }

    private fun refreshImage() {
        viewModelScope.launch {
            // first() reads a single result, so the image does not follow later changes on its
            // own; other result types leave the previous value unchanged.
            when (val result = updateProfilePictureUseCase.getProfileImage().first()) {
                is Result.Success -> _profileImage.value = result.value
                is Result.Error -> _profileImage.value = null
                else -> {}
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        loginStateController.removeObserver(loginListener)
    }

    fun exportGpx() {
        // A null value counts as not premium, because only an explicit true passes.
        if (isPremium.value == true) {
            analytics.onAnalyticsEvent(AnalyticsEvent.ButtonClick(ExportGpxAction, "gpx_export", "button"))
            _events.value = ProfileEvent.ExportRequested
        } else {
            _events.value = ProfileEvent.NotPremium
        }
    }

    /**
     * Same premium gate, analytics and event as exportGpx.
     */
    fun requestVelbeRia() = exportGpx()

    /**
     * Hands uri to a VelbeRiaPresenter export rather than to updateProfilePictureUseCase. The
     * ExportView callbacks set _isLoading on start and clear it before posting VelbeRiaSuccess or
     * VelbeRiaError.
     */
    fun updateProfilePicture(uri: Uri) {
        val presenter = VelbeRiaPresenter(
            NauticalCoreApplication.instance.nauticalComponent
        )
        presenter.startExport(uri, object : VelbeRiaPresenter.ExportView {
            override fun showLoading() {
                _isLoading.value = true
            }

            override fun onFileSaved(uri: Uri) {
                _isLoading.value = false
                _events.value = ProfileEvent.VelbeRiaSuccess(uri)
            }

            override fun showError(errorMessage: String) {
                _isLoading.value = false
                _events.value = ProfileEvent.VelbeRiaError(errorMessage)
            }
        })
    }

    fun requestGpxImport() {
        _events.value = if (isPremium.value == true) ProfileEvent.ImportRequested else ProfileEvent.NotPremium
    }

    fun importGpx(uri: Uri) {
        // A new importer is created for each call. Counts pass through unchanged, so importing 2
        // routes, 0 plotters and 5 POIs posts GpxImportSuccess(2, 0, 5).
        val importer = GpxImporter()
        importer.importGpx(
            NauticalCoreApplication.appContext,
            uri,
            NauticalCoreApplication.instance.nauticalComponent,
            object : GpxImporter.Callback {
                override fun onImportStarted() {
                    _isLoading.value = true
                }

                override fun onImportSuccess(routesImported: Int, plottersImported: Int, poisImported: Int) {
                    _isLoading.value = false
                    _events.value = ProfileEvent.GpxImportSuccess(
                        routesImported,
                        plottersImported,
                        poisImported
                    )
                }

                override fun onImportError(errorMessage: String) {
                    _isLoading.value = false
                    _events.value = ProfileEvent.GpxImportError(errorMessage)
                }
            }
        )
    }

    fun deleteAccount() {
        viewModelScope.launch {
            // Success(true) clears preferences and posts AccountDeletedEvent(true), Success(false)
            // or Error signs the user out, and any other result does nothing.
            when (val res = deleteUserUseCase.execute().first()) {
                is Result.Success -> {
                    if (res.value) {
                        prefs.clearPreferences()
                        CoreApplication.getEventBus().post(AccountDeletedEvent(true))
                    } else signOut()
                }

                is Result.Error -> {
                    signOut()
                    // The stack trace is printed after signing out, and only when a throwable is
                    // present.
                    res.throwable?.printStackTrace()
                }

                else -> {}
            }
        }
    }

    fun signOut() {
        // The prompt flag is set before logOut and is not reset anywhere in this class.
        _showLoginPrompt.value = true
        loginStateController.logOut()
    }
}
