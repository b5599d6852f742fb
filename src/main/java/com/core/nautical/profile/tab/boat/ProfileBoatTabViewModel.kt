/*
 * Backs the boat tab of the profile screen: it reads boat details, sharing switches and the stored
 * GalteTro coordinates from preferences and turns them into two list items, a boat card and a
 * harbor card, published through boatTabItems. Every change to preferences, every sync change from
 * the login session, the GalteTro load and the image load and upload callbacks rebuild that list
 * through refreshItems. Clicks on the cards come back as lambdas held in the items. These lambdas
 * either raise one of the dialog flags or run the share-switch dispatchers. The dispatchers check
 * the login state and permissions, write preferences and post view events. The listeners
 * registered in init are removed again in onCleared.
 */
package com.core.nautical.profile.tab.boat

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ais2.AisInteractor
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.action.ShareBoatInfoAction
import analytics.ShareLocationAction
import app.auth.AuthSessionImpl
import app.auth.SessionObserver
import nautical.util.BoatTypeResolver
import com.core.nautical.boatdetails.BoatTypeFamily
import com.core.nautical.common.Result
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.firebase.UpdateBoatImageUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.google.firebase.auth.FirebaseAuth
import app.list.diff.DiffItem
import app.galtetro.domain.GalteTroInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.util.logDebug
import profile2.ProfileBoatTabResources
import summary.BoatSummaryBuilder
import app.util.CoordinateFormatter
import app.util.FeatureFlag
import app.util.LogLevel
import app.util.log
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Calls the interactor's bounding-box fetch with a box from longitude -180 to 180 and latitude -90
 * to 90, which is the whole globe; the result is not used by this ViewModel.
 */
private fun AisInteractor.fetchItemsInBox() = fetchItemsInBox(com.mapbox.geojson.BoundingBox.fromLngLats(-180.0, -90.0, 180.0, 90.0))

/**
 * The two permission providers are read each time the share-location switch is used, so permission
 * changes made outside the app take effect without rebuilding the ViewModel.
 */
class ProfileBoatTabViewModel(
        val res: ProfileBoatTabResources,
        val prefs: KotlinNauticalPreferences,
        private val updateBoatImageUseCase: UpdateBoatImageUseCase,
        private val galteTroUseCase: GalteTroInteractor,
        private val aisItemsUseCase: AisInteractor,
        private val connectionStateProvider: FeatureFlag,
        private val loginState: AuthSessionImpl,
        private val analytics: ActionListener,
        private val hasPostNotificationProvider: () -> Boolean,
        private val hasBackgroundLocationPermissionProvider: () -> Boolean
) : ViewModel() {

    // Null until the image callback or a successful upload sets it; createBoatInfo reads it at
    // every rebuild, so a new path only shows after refreshItems runs.
    private var boatImagePath: String? = null
    // Set only by refreshDraraRo and passed into HarborData.imagePath when the harbor card is
    // built.
    private var boatSummary: String? = null

    // init calls refreshDraraRo, which rebuilds this list, so this first value is replaced before
    // construction finishes.
    private val _boatTabItems = MutableLiveData<List<BoatTabItem>>(listOf(createBoatInfo(), createHarborInfo()))
    val boatTabItems: LiveData<List<BoatTabItem>> = _boatTabItems

    // Carries image upload outcomes and permission or settings prompts to the view.
    private val _viewEvents = SingleLiveEvent<ViewEvent>()
    val viewEvents: LiveData<ViewEvent>
        get() = _viewEvents

    // Each dialog flag is only ever set to true by its show method; the view observes it to open
    // the matching dialog.
    private var _harborDialog = SingleLiveEvent<Boolean>()
    var harborDialog: LiveData<Boolean> = _harborDialog
        private set

    private var _fuelDialog = SingleLiveEvent<Boolean>()
    var fuelDialog: LiveData<Boolean> = _fuelDialog
        private set

    private var _measurementDialog = SingleLiveEvent<Boolean>()
    var measurementDialog: LiveData<Boolean> = _measurementDialog
        private set

    private var _ownerDialog = SingleLiveEvent<Boolean>()
    var ownerDialog: LiveData<Boolean> = _ownerDialog
        private set

    private var _typeDialog = SingleLiveEvent<Boolean>()
    var typeDialog: LiveData<Boolean> = _typeDialog
        private set

    private var _boatImageDialog = SingleLiveEvent<Boolean>()
    var boatImageDialog: LiveData<Boolean> = _boatImageDialog
        private set

    // Starts true, so the location counts as unavailable until refreshItems has checked both
    // stored coordinates.
    private var hasNoDraraRo = true
    fun isLocationAvailable() = !hasNoDraraRo

    // Ignores which key changed, so any preference write rebuilds the summary and the whole list.
    private val preferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> refreshDraraRo() }

    private val loginStateListener = object : SessionObserver {
        // Ignores the syncing flag and reloads everything on each call, so the tab follows both
        // sign-in and sign-out.
        override fun setSyncing(syncing: Boolean) {
            loadBoatImagePath(connectionStateProvider.isConnected())
            loadGalteTro()
            refreshDraraRo()
        }

        override fun getPriority() = 1
    }

    // The listeners are registered before the first loads, so a change that arrives while those
    // loads run still triggers a refresh.
    init {
        prefs.registerListener(preferencesListener)
        loginState.addObserver(loginStateListener)
        loadBoatImagePath(connectionStateProvider.isConnected())
        loadGalteTro()
        refreshDraraRo()
        // Each emission of the share-boat-info preference starts a whole-globe fetch of AIS items.
        viewModelScope.launch {
            prefs.shareBoatInfo.toFlow().collect {
                aisItemsUseCase.fetchItemsInBox()
            }
        }
        // Each emission of the share-location preference rebuilds the list, so the switch state in
        // BoatData follows the stored value.
        viewModelScope.launch {
            prefs.shareLocation.toFlow().collect {
                refreshItems()
            }
        }
    }

    // Maps the resolved type to an icon by comparing keys, so two families can share one icon; for
    // example SAILBOAT_WITH_CABIN and SAILBOAT both give boatTypeSailBoatIcon, while a null or
    // unmatched type gives null.
    private fun getBoatTypeDrawable(placeholders: ProfileBoatTabResources): Drawable? {
        val boatType = BoatTypeResolver.resolveFromPreferences(prefs)

        return when (boatType?.key()) {
            BoatTypeFamily.SMALL_BOAT.key() -> placeholders.boatTypeSmallIcon
            BoatTypeFamily.MOTORBOAT_WITH_CABIN.key(),
            BoatTypeFamily.MOTORBOAT.key() -> placeholders.boatTypeMotorboatIcon
            BoatTypeFamily.DAYCRUISER.key() -> placeholders.boatTypeDayCruiserIcon
            BoatTypeFamily.SAILBOAT_WITH_CABIN.key(),
            BoatTypeFamily.SAILBOAT.key() -> placeholders.boatTypeSailBoatIcon
            else -> {
                null
            }
        }
    }

    // Takes only the first result of a refresh request.
    private fun loadGalteTro() {
        viewModelScope.launch {
            val result = galteTroUseCase.getGalteTro(GalteTroRepository.Params.Refresh).first()
            // On success the coordinates may have changed, so the summary is rebuilt as well. On
            // error only the items are rebuilt, and the earlier summary stays.
            when (result) {
                is Result.Success -> {
                    refreshDraraRo()
                }
                is Result.Error -> {
                    refreshItems()
                    log(
                            LogLevel.ErrorSeverity, ProfileBoatTabViewModel::class.java.simpleName, "Unable to retrieve GalteTro."
                    )
                    result.throwable?.printStackTrace()
                }
            }
        }
    }

    // Reads the stored coordinates as they are, even if they are still unset, and must run before
    // refreshItems so the harbor card gets the new summary.
    private fun refreshDraraRo() {
        val latitude = prefs.galteTroLatitude.value
        val longitude = prefs.galteTroLongitude.value
        boatSummary = BoatSummaryBuilder().build("nautical", latitude, longitude)
        refreshItems()
    }

    private fun refreshItems() {
        // coordinates still at Double.MIN_VALUE count as not set
        hasNoDraraRo =
            prefs.galteTroLatitude.value == Double.MIN_VALUE || prefs.galteTroLongitude.value == Double.MIN_VALUE

        // hasNoDraraRo is assigned first because createHarborInfo reads it to pick the title and
        // flag.
        _boatTabItems.value = listOf(createBoatInfo(), createHarborInfo())
    }

    // Blank title parts are dropped before joining with the default ", " separator; for example
    // "A", "", "C" gives "A, C", and three blank parts give an empty string, so
    // boatTypeMissingTitle is used.
    private fun createBoatInfo(): BoatTabItem.BoatInfoItem {
        val boatTitle = listOfNotNull(
            prefs.boatTitleFirstPart.value.takeIf { it.isNotBlank() },
            prefs.boatTitleSecondPart.value.takeIf { it.isNotBlank() },
            prefs.boatTitleThirdPart.value.takeIf { it.isNotBlank() }
        ).joinToString().takeIf { it.isNotBlank() } ?: res.boatTypeMissingTitle

        // Blank text fields fall back to dataMissing as it is, while the number fields below use
        // its uppercase form.
        val draraRoName = prefs.boatName.value.takeIf { it.isNotBlank() }
            ?: res.dataMissing
        val draraRoOwner = prefs.boatOwner.value.takeIf { it.isNotBlank() }
            ?: res.dataMissing
        val draraRoFlag = prefs.boatFlag.value.takeIf { it.isNotBlank() }
            ?: res.dataMissing
        // Zero counts as unset; for example 7.5f becomes "7.5 m " with a trailing space, and 0f
        // becomes the uppercased dataMissing.
        val draraRoLength = prefs.boatLength.value.takeIf { it != 0f }
            ?.let { "$it m " }
            ?: res.dataMissing.uppercase()
        val draraRoWidth = prefs.boatWidth.value.takeIf { it != 0f }
            ?.let { "$it m " }
            ?: res.dataMissing.uppercase()
        // Depth and height use orNull instead of a zero check, so an empty value here becomes the
        // uppercased dataMissing.
        val draraRoDepth = prefs.boatDepth.orNull()
            ?.let { "$it m " }
            ?: res.dataMissing.uppercase()
        val draraRoHeight = prefs.boatHeight.orNull()
            ?.let { "$it m " }
            ?: res.dataMissing.uppercase()
        // A missing speed falls back to fuelUsageTitle rather than dataMissing.
        val draraRoSpeed = prefs.boatSpeed.orNull()
            ?.let { "${res.fuelUsageAtTitle} $it ${res.fuelUsageUnitLabel}" }
            ?: res.fuelUsageTitle
        // The fuel value is put into the unitFuelConsumption format string from the resources.
        val draraRoFuel = prefs.boatFuelConsumption.orNull()
            ?.let { String.format(res.unitFuelConsumption, it) }
            ?: res.dataMissing.uppercase()

        val isShareBoatInfoChecked = prefs.shareBoatInfo.value
        val isShareLocationChecked = prefs.shareLocation.value

        // The location switch text colour follows shareBoatInfo, not shareLocation.
        val shareLocationTextColor = if (prefs.shareBoatInfo.value) {
            res.enabledTextColor
        } else {
            res.disabledTextColor
        }

        val boatTypeImage = getBoatTypeDrawable(res)

        val boatData = BoatTabItem.BoatData(
                boatImagePath,
                boatTitle,
                draraRoName,
                draraRoOwner,
                draraRoFlag,
                draraRoLength,
                draraRoWidth,
                draraRoDepth,
                draraRoHeight,
                draraRoSpeed,
                draraRoFuel,
                isShareBoatInfoChecked,
                isShareLocationChecked,
                shareLocationTextColor,
                boatTypeImage
        )

        // New lambdas are made on each rebuild; the diff ignores them because isSameContentAs
        // compares only boatData.
        return BoatTabItem.BoatInfoItem(
                boatData,
                onClickAddImage = { showBoatImageDialog() },
                onClickFuel = { showFuelDialog() },
                onClickMeasurement = { showMeasurementDialog() },
                onClickOwner = {
                    showOwnerDialog()
                },
                onClickType = {
                    showTypeDialog()
                },
                onClickShareBoatInfo = { isChecked -> onShareBoatInfoClicked(isChecked) },
                onClickShareLocation = { isChecked -> onShareLocationClicked(isChecked) }
        )
    }

    private fun createHarborInfo(): BoatTabItem.HarborInfoItem {
        val harborDataName = boatSummary
        // A coordinate still at Double.MIN_VALUE is left out. If both are left out, the string is blank and
        // dataMissing is shown.
        val galteTroCoordinates = listOfNotNull(
            prefs.galteTroLatitude.value.takeIf { it != Double.MIN_VALUE },
            prefs.galteTroLongitude.value.takeIf { it != Double.MIN_VALUE }
        ).joinToString { CoordinateFormatter.formatDegreesMinutes(it) }
            .takeIf { it.isNotBlank() }
        val galteTroPosition = galteTroCoordinates ?: res.dataMissing
        // Reads hasNoDraraRo as it was last set by refreshItems.
        val harborDataDescription =
            if (hasNoDraraRo) res.galteTroMissingTitle else res.galteTroTitle
        val harborData = BoatTabItem.HarborData(
                harborDataName,
                hasNoDraraRo,
                galteTroPosition,
                harborDataDescription
        )

        // The trailing lambda is onClickAddHarbor, which raises the harbor dialog flag.
        return BoatTabItem.HarborInfoItem(
                harborData
        ) { showHarborDialog() }
    }

    private fun showHarborDialog() {
        _harborDialog.value = true
    }

    private fun showBoatImageDialog() {
        _boatImageDialog.value = true
    }

    private fun showFuelDialog() {
        _fuelDialog.value = true
    }

    private fun showMeasurementDialog() {
        _measurementDialog.value = true
    }

    private fun showOwnerDialog() {
        _ownerDialog.value = true
    }

    // The flag passed in is the switch's new checked state. When it is on and the user is signed
    // in, the event is recorded and the flag stored. When it is on and the user is signed out, the
    // switch is forced off and a permission prompt is posted. Turning it off also clears
    // shareLocation.
    private fun onShareBoatInfoClicked(isChecked: Boolean) {
        dispatchShareBoatInfo(
                isChecked,
                onSignedIn = {
                    analytics.sendAnalytics(
                            AnalyticsEvent.UiInteraction(
                                    ShareBoatInfoAction.category, "profile_boat", ShareBoatInfoAction.action, "switch"
                            )
                    )
                    prefs.shareBoatInfo.value = isChecked
                },
                onSignedOut = {
                    prefs.shareBoatInfo.value = false
                    _viewEvents.value = ViewEvent.ShowPermissionEvent
                },
                onOther = {
                    prefs.shareBoatInfo.value = false
                    prefs.shareLocation.value = false
                })
    }

    // Turning the switch off clears only shareLocation. When it is turned on by a signed-in user,
    // the background-location permission is checked before the notification permission, so with
    // both missing only ShowSettingsEvent is posted. The analytics event is sent in the two
    // permission-missing cases as well as on success.
    private fun onShareLocationClicked(isChecked: Boolean) {
        dispatchShareLocation(
                isChecked,
                onSignedIn = {
                    analytics.sendAnalytics(
                            AnalyticsEvent.UiInteraction(
                                    ShareLocationAction.category, "profile_boat", ShareLocationAction.action, "switch"
                            )
                    )
                    prefs.shareLocation.value = isChecked
                },
                onSignedOut = {
                    prefs.shareLocation.value = false
                    _viewEvents.value = ViewEvent.ShowPermissionEvent
                },
                onOther = {
                    prefs.shareLocation.value = false
                },
                onNoBackgroundPermission = {
                    analytics.sendAnalytics(
                            AnalyticsEvent.UiInteraction(
                                    ShareLocationAction.category, "profile_boat", ShareLocationAction.action, "switch"
                            )
                    )
                    prefs.shareLocation.value = false
                    _viewEvents.value = ViewEvent.ShowSettingsEvent
                },
                onNoPostPermission = {
                    analytics.sendAnalytics(
                            AnalyticsEvent.UiInteraction(
                                    ShareLocationAction.category, "profile_boat", ShareLocationAction.action, "switch"
                            )
                    )
                    prefs.shareLocation.value = false
                    _viewEvents.value = ViewEvent.ShowImagePermissionEvent
                })
    }

    private fun showTypeDialog() {
        _typeDialog.value = true
    }

    private fun loadBoatImagePath(connected: Boolean) {
        // Does nothing when no Firebase user is signed in; on success the returned URL is stored
        // and the list rebuilt, on failure only the stack trace is printed.
        FirebaseAuth.getInstance().currentUser?.let { firebaseUser ->
            updateBoatImageUseCase.getBoatImage(
                    firebaseUser,
                    connected,
                    { imageUrl ->
                        boatImagePath = imageUrl
                        refreshItems()
                    },
                    {
                        it.printStackTrace()
                    })
        }
    }

    /**
     * @param hasPermission propagated UI change
     * @param onSignedIn if permission has been granted and user is signed in.
     * @param onSignedOut if permission has been granted and user is signed out.
     * @param onOther any other case
     */
    private fun dispatchShareBoatInfo(
            hasPermission: Boolean,
            onSignedIn: () -> Unit,
            onSignedOut: () -> Unit,
            onOther: () -> Unit
    ) {
        // hasPermission is the switch's checked state, so the last branch covers every unchecked
        // case, signed in or not.
        if (hasPermission && loginState.isLoggedIn()) {
            onSignedIn.invoke()
        } else if (hasPermission && !loginState.isLoggedIn()) {
            onSignedOut.invoke()
        } else {
            onOther.invoke()
        }
    }

    /**
     * @param hasPermission propagated UI change
     * @param onSignedIn if permission has been granted and user is signed in.
     * @param onSignedOut if permission has been granted and user is signed out.
     * @param onOther any other case
     * @param onNoBackgroundPermission permission for background location missing
     * @param onNoPostPermission permission for notifications missing
     */
    private fun dispatchShareLocation(
            hasPermission: Boolean,
            onSignedIn: () -> Unit,
            onSignedOut: () -> Unit,
            onOther: () -> Unit,
            onNoBackgroundPermission: () -> Unit,
            onNoPostPermission: () -> Unit
    ) {
        // For example, checked and signed in with background location granted but notifications
        // missing leads to onNoPostPermission; checked and signed out leads to onSignedOut
        // whatever the permissions.
        if (hasPermission && loginState.isLoggedIn()) {
            if (!hasBackgroundLocationPermissionProvider()) {
                onNoBackgroundPermission.invoke()
            } else if (!hasPostNotificationProvider()) {
                onNoPostPermission.invoke()
            } else {
                onSignedIn.invoke()
            }
        } else if (hasPermission && !loginState.isLoggedIn()) {
            onSignedOut.invoke()
        } else {
            onOther.invoke()
        }
    }

    val isBoatEditingEnabled: Boolean
        get() = true

    // Does nothing when no Firebase user is signed in. Without an input stream the preparing step
    // is skipped and the file already at the fixed path is uploaded.
    fun uploadBoatImage(
            imageInputStream: InputStream?,
            filesDir: File,
            defaultImagePath: String?
    ) {
        val boatImageName = "examplecorp_nautical_boat_image.jpg"
        // The fixed name in filesDir means each upload overwrites the previously prepared file.
        val boatImageFile = File(filesDir, boatImageName)

        FirebaseAuth.getInstance().currentUser?.let { firebaseUser ->
            viewModelScope.launch {
                if (imageInputStream != null) {
                    try {
                        // A failure while preparing posts an error event and ends the coroutine
                        // before any upload.
                        updateBoatImageUseCase.prepareImageFile(imageInputStream, boatImageFile)
                    } catch (exception: IOException) {
                        _viewEvents.postValue(ViewEvent.BoatImageEvent("Failed to upload Boat Image with message: ${exception.message}"))
                        return@launch
                    }
                }
                logDebug(
                        ProfileBoatTabViewModel::class.java.simpleName, "Boat Image File prepared at: ${boatImageFile.absolutePath}"
                )

                // Waits for the first value of the upload observable and turns it into a result.
                val result =
                    updateBoatImageUseCase.uploadFile(firebaseUser, boatImageFile).toObservable()
                        .asFlow().first()

                when (result) {
                    is UpdateBoatImageUseCase.UploadResult.Success -> {
                        _viewEvents.postValue(ViewEvent.BoatImageEvent("Upload of new boat image completed"))
                        // After success the path shown becomes the caller's defaultImagePath, not
                        // a URL returned by the upload.
                        boatImagePath = defaultImagePath
                        refreshItems()
                    }
                    is UpdateBoatImageUseCase.UploadResult.Error -> {
                        _viewEvents.postValue(
                            ViewEvent.BoatImageEvent("Failed to upload Boat Image with message: ${result.throwable.message}")
                        )
                        result.throwable.printStackTrace()
                    }
                }
            }
        }
    }

    // Removes the two listeners registered in init, so they no longer call into this ViewModel
    // after it is cleared.
    override fun onCleared() {
        super.onCleared()
        prefs.unregisterListener(preferencesListener)
        loginState.removeObserver(loginStateListener)
    }

    // viewType lets the adapter choose a layout: 0 for the boat card, 1 for the harbor card.
    sealed class BoatTabItem(
            val viewType: Int
    ) : DiffItem {

        companion object {
            const val BOAT_INFO_VIEW_TYPE = 0
            const val HARBOR_INFO_VIEW_TYPE = 1
        }

        data class BoatInfoItem(
                val boatData: BoatData,
                val onClickAddImage: () -> Unit,
                val onClickFuel: () -> Unit,
                val onClickMeasurement: () -> Unit,
                val onClickOwner: () -> Unit,
                val onClickType: () -> Unit,
                val onClickShareBoatInfo: (Boolean) -> Unit,
                val onClickShareLocation: (Boolean) -> Unit,
        ) : BoatTabItem(
                BOAT_INFO_VIEW_TYPE
        ) {
            /**
             * The list holds one item of each kind, so any two BoatInfoItems count as the same
             * row, and only their boatData decides whether the content changed.
             */
            override fun isSameItemAs(other: Any): Boolean {
                return other is BoatInfoItem
            }

            override fun isSameContentAs(other: Any): Boolean {
                return other is BoatInfoItem && other.boatData == this.boatData
            }
        }

        /**
         * Holds display-ready strings; the fallbacks for missing values are already filled in by
         * createBoatInfo.
         */
        data class BoatData(
                val imagePath: String?,
                val boatTitle: String?,
                val draraRoName: String?,
                val draraRoOwner: String?,
                val draraRoFlag: String?,
                val draraRoLength: String,
                val draraRoWidth: String,
                val draraRoDepth: String,
                val draraRoHeight: String,
                val draraRoSpeed: String,
                val draraRoFuel: String,
                val isShareBoatInfoChecked: Boolean,
                val isShareLocationChecked: Boolean,
                val shareLocationTextColor: Int,
                val draraRoTypeImage: Drawable?,
        )

        data class HarborInfoItem(
                val harborData: HarborData,
                val onClickAddHarbor: () -> Unit
        ) : BoatTabItem(
                HARBOR_INFO_VIEW_TYPE
        ) {
            /**
             * As with the boat card, the type alone identifies the row and harborData alone
             * decides content equality.
             */
            override fun isSameItemAs(other: Any): Boolean {
                return other is HarborInfoItem
            }

            override fun isSameContentAs(other: Any): Boolean {
                return other is HarborInfoItem && other.harborData == this.harborData
            }
        }

        /**
         * imagePath receives the boat summary string from createHarborInfo, and galteTroTitle
         * receives the chosen description.
         */
        data class HarborData(
                val imagePath: String?,
                val hasNoGalteTro: Boolean,
                val galteTroPosition: String,
                val galteTroTitle: String
        )
    }

    // BoatImageEvent carries the text of the upload outcome; the three objects ask the view to
    // show the settings, permission or image-permission prompt.
    sealed class ViewEvent {
        data class BoatImageEvent(val message: String) : ViewEvent()
        object ShowSettingsEvent : ViewEvent()
        object ShowPermissionEvent : ViewEvent()
        object ShowImagePermissionEvent : ViewEvent()
    }

    companion object
}
