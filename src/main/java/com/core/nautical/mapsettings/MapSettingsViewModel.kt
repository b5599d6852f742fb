/*
 * Backs a map settings screen: it exposes LiveData for the chosen map type, each layer switch and
 * the upgrade pills beside them, and turns taps into preference writes, analytics events and
 * one-shot ViewEvents. Entitlement state comes from revCatUseCase, both as a snapshot at
 * construction and from a flow that keeps hasPro, hasHydrographica and hasHamnguiden current.
 * Login state comes from a SessionObserver. Gated toggle handlers pass lambdas to a dispatch
 * helper, which runs one of them by switch state and by a live entitlement, login or permission
 * check. The preference and session listeners registered in init are removed in onCleared.
 */
package com.core.nautical.mapsettings

import android.content.SharedPreferences
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.market.AppMarket
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.core.nautical.widget.maplayerselect.MapLayerType
import app.ais2.AisInteractor
import app.ui.action.ActionItem
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import prefs.PreferencesStore
import app.util.LogLevel
import app.util.log
import app.auth.AuthSessionImpl as LoginState
import app.auth.SessionObserver
import prefs.MapPreferences
import app.map.viewport.MapViewRef
import app.market.isSweden
import resources.DrawableIds
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The two permission provider lambdas are called at tap time in dispatchShareLocationToggle, so
 * permission state is read fresh on each share location tap rather than cached.
 */
class MapSettingsViewModel(
    private val appMarket: AppMarket,
    private val res: MapSettingsResources,
    private val prefs: KotlinNauticalPreferences,
    private val mapPreferences: MapPreferences,
    private val loginState: LoginState,
    private val aisItemsUseCase: AisInteractor,
    private val rememberCameraUseCase: PreferencesStore,
    private val mapViewRepository: MapViewRef,
    private val analytics: AnalyticsTracker,
    private val revCatUseCase: RevCatUseCase,
    private val hasPostNotificationProvider: () -> Boolean,
    private val hasBackgroundLocationPermissionProvider: () -> Boolean,
) : ViewModel() {

    /**
     * Resources abstraction for map settings
     */
    data class MapSettingsResources(
        val mapTypeLabel: String,
        val moreCharts: String,
        val mapLayersLabel: String,
        val mapPreferencesLabel: String,
        val otherBoatsLabel: String,
        val savedPlacesLabel: String,
        val harboursLabel: String,
        val windLabel: String,
        val keepScreenAwakeLabel: String,
        val showZoomButtonsLabel: String,
        val shareLocationOnMapLabel: String,
        val shareLocationSecondaryText: String,
        val mapTypeAerial: MapTypeItem,
        val mapTypeNormal: MapTypeItem,
        val mapTypeNautical: MapTypeItem,
        val mapTypeHydrographica: MapTypeItem,
    )

    /**
     * Holds the pill drawable shown beside the harbours switch; harbourPremiumIcon emits null
     * instead when no pill applies.
     */
    data class HarbourPremiumIcon(@DrawableRes val resId: Int)

    /**
     * Each variant carries the integer id that applyMapType writes to
     * mapPreferences.selectedMapType; Aerial carries a second id, used when Hydrographica is
     * active.
     */
    sealed class MapType {
        data class Normal(val mapType: Int, val mapLayerType: MapLayerType) : MapType()
        data class Aerial(val mapType: Int, val hydroMapType: Int, val mapLayerType: MapLayerType) : MapType()
        data class Hydrographica(val mapType: Int, val layerType: MapLayerType) : MapType()
        data class Nautical(val mapType: Int, val mapLayerType: MapLayerType) : MapType()
    }

    data class MapTypeItem(
        val mapType: MapType,
        @DrawableRes val imageRes: Int,
        val text: String,
    )

    /**
     * Each event is sent from selectMapType or a toggle handler, mostly when a tap is rejected for
     * lack of an entitlement, account or permission.
     */
    sealed class ViewEvent {
        object RequiresHydrographica : ViewEvent()
        object RequiresAccount : ViewEvent()
        // Sharing location needs the notification permission
        object ShareLocationAccount : ViewEvent()
        // Sharing location needs the background location permission
        object ShareLocationSignIn : ViewEvent()
        /**
         * The type says which feature raised the prompt, e.g. Harbors from the harbours switch.
         */
        data class RequiresHamnguiden(val type: EntitlementFeatureItemType) : ViewEvent()
        data class RequiresPro(val type: EntitlementFeatureItemType) : ViewEvent()
        /**
         * Sent only after wind is switched on with an active Pro entitlement.
         */
        object WindToggled : ViewEvent()
    }

    /**
     * Seeded synchronously so the derived pill LiveData have a value before the entitlement flow
     * first emits.
     */
    private val hasPro = MutableLiveData(revCatUseCase.isEntitlementActive(EntitlementType.Pro.name))
    private val hasHydrographica = MutableLiveData(revCatUseCase.isEntitlementActive(EntitlementType.MapHydrographica.name))
    private val hasHamnguiden = MutableLiveData(revCatUseCase.isEntitlementActive(EntitlementType.Hamnguiden.name))

    /**
     * Runs for the life of viewModelScope. Each emitted list overwrites only the flags whose names
     * match, and entries with another or a null name are skipped. Setting .value needs the main
     * thread, which viewModelScope's dispatcher gives.
     */
    init {
        viewModelScope.launch {
            revCatUseCase.allSkippoEntitlements().collect { entitlements ->
                entitlements.forEach { entitlement ->
                    when (entitlement.name) {
                        EntitlementType.Pro.name -> hasPro.value = entitlement.active
                        EntitlementType.MapHydrographica.name -> hasHydrographica.value = entitlement.active
                        EntitlementType.Hamnguiden.name -> hasHamnguiden.value = entitlement.active
                    }
                }
            }
        }
    }
    /**
     * Starts from the current session and is then updated by loginListener; the other boats, saved
     * places and share location pills derive from it.
     */
    private val isLoggedIn = MutableLiveData(loginState.isLoggedIn())

    /**
     * Throws during construction if the stored id is not one mapTypeForId knows.
     */
    private val selectedMapType = MutableLiveData(mapTypeForId(mapPreferences.selectedMapType))
    /**
     * The Pro pill shows only while the user has neither Pro nor Hydrographica; e.g. Hydrographica
     * alone hides it.
     */
    private val proPromoIconVisible = combine(hasPro.asFlow(), hasHydrographica.asFlow()) { pro, hydro ->
        !pro && !hydro
    }.asLiveData()
    private val hydrographicaPromoIconVisible = hasHydrographica.map { !it }
    private val otherBoatsEnabled = MutableLiveData(prefs.getOtherBoatsPref())
    private val otherBoatsPromoIconVisible = isLoggedIn.map { !it }
    private val savedPlacesEnabled = MutableLiveData(prefs.getSavedPlacesPref())
    private val savedPlacesPromoIconVisible = isLoggedIn.map { !it }
    private val harboursEnabled = MutableLiveData(prefs.getHarboursPref())
    /**
     * isHamnguidenUnlocked() is read each time either flag emits but is not observed, so a change
     * to it alone does not re-emit.
     */
    private val harbourPremiumIcon = combine(hasPro.asFlow(), hasHamnguiden.asFlow()) { pro, hamnguiden ->
        when {
            // Example: unlocked, with neither Hamnguiden nor Pro, gives the Hamnguiden pill.
            isHamnguidenUnlocked() && !hamnguiden && !pro -> HarbourPremiumIcon(DrawableIds.hamnguiden_pill)
            // Not unlocked and no Pro gives the Pro pill; any case with Pro, or with Hamnguiden
            // while unlocked, yields null.
            !isHamnguidenUnlocked() && !pro -> HarbourPremiumIcon(DrawableIds.pro_pill)
            else -> null
        }
    }.asLiveData()
    /**
     * Copies the wind pref's value once; afterwards this LiveData changes only when
     * onToggleWindChanged rejects a tap.
     */
    private val windEnabled = MutableLiveData(prefs.getWindPref().value)
    private val windPromoIconVisible = hasPro.map { !it }
    private val mapOverlaysEnabled = MutableLiveData(prefs.getMapOverlaysPref().value)
    private val keepScreenAwakeEnabled = MutableLiveData(prefs.getKeepScreenAwakePref())
    private val keepScreenAwakePromoIconVisible = hasPro.map { !it }
    private val mapLayersEnabled = MutableLiveData(prefs.getMapLayersPref())
    private val shareLocationEnabled = MutableLiveData(prefs.getShareLocationSecondaryPref().value)
    private val shareLocationPromoIconVisible = isLoggedIn.map { !it }
    /**
     * The Toggle fields are the same objects as the Enabled fields, so setting an Enabled value to
     * false in a rejection branch turns the switch back off on screen.
     */
    private val savedPlacesToggle = savedPlacesEnabled
    private val harboursToggle = harboursEnabled
    private val windToggle = windEnabled
    private val keepScreenAwakeToggle = keepScreenAwakeEnabled
    private val mapLayersToggle = mapLayersEnabled
    private val shareLocationToggle = shareLocationEnabled
    private val viewEvents = SingleLiveEvent<ViewEvent>()

    /**
     * Only the selected map type key is handled and other keys are ignored. postValue hands the
     * value to the main thread. A missing key reads as -1, which mapTypeForId rejects with an
     * exception.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        when (key) {
            "com.selvimex.core.android.map.SelectedMapTypeKey" -> {
                selectedMapType.postValue(mapTypeForId(sharedPreferences.getInt(key, -1)))
            }
        }
    }

    private val loginListener = object : SessionObserver {
        override fun getPriority(): Int = 1
        // Writes with .value, so this must be called on the main thread.
        override fun setSyncing(isLoggedIn: Boolean) {
            this@MapSettingsViewModel.isLoggedIn.value = isLoggedIn
        }
    }

    /**
     * Kotlin runs initialisers and init blocks in source order, so every field above is set before
     * these registrations; onCleared undoes them.
     */
    init {
        mapPreferences.registerListener(preferenceListener)
        loginState.addObserver(loginListener)
        viewModelScope.launch {
            // Each emission of the share location pref runs refresh, which collects reportLocation
            // to completion before the next emission is handled.
            prefs.getShareLocationPref().toFlow().collect {
                aisItemsUseCase.refresh()
            }
        }
        viewModelScope.launch {
            // Collects the sync flow only for its side effects, discarding every value, until
            // viewModelScope is cancelled.
            revCatUseCase.getEntitlementSyncFlow().collect()
        }
    }

    fun getSelectedMapType(): LiveData<MapTypeItem> = selectedMapType
    fun getHydrographicaPromoIconVisible(): LiveData<Boolean> = hydrographicaPromoIconVisible
    fun getProPromoIconVisible(): LiveData<Boolean> = proPromoIconVisible
    fun getHarboursToggle(): LiveData<Boolean> = harboursToggle
    fun getMapOverlaysEnabled(): LiveData<Boolean> = mapOverlaysEnabled
    fun getHarbourPremiumIcon(): LiveData<HarbourPremiumIcon?> = harbourPremiumIcon
    fun getKeepScreenAwakeToggle(): LiveData<Boolean> = keepScreenAwakeToggle
    fun getKeepScreenAwakePromoIconVisible(): LiveData<Boolean> = keepScreenAwakePromoIconVisible
    fun getOtherBoatsEnabled(): LiveData<Boolean> = otherBoatsEnabled
    fun getOtherBoatsPromoIconVisible(): LiveData<Boolean> = otherBoatsPromoIconVisible
    fun getSavedPlacesToggle(): LiveData<Boolean> = savedPlacesToggle
    fun getSavedPlacesPromoIconVisible(): LiveData<Boolean> = savedPlacesPromoIconVisible
    fun getShareLocationToggle(): LiveData<Boolean> = shareLocationToggle
    fun getShareLocationPromoIconVisible(): LiveData<Boolean> = shareLocationPromoIconVisible
    fun getMapLayersToggle(): LiveData<Boolean> = mapLayersToggle
    fun getWindToggle(): LiveData<Boolean> = windToggle
    fun getWindPromoIconVisible(): LiveData<Boolean> = windPromoIconVisible
    fun events(): LiveData<ViewEvent> = viewEvents
    fun isPlayStoreMarket(): Boolean = appMarket.isSweden
    /**
     * Both read revCatUseCase on each call, unlike the LiveData flags, which change only when the
     * entitlement flow emits.
     */
    fun isHamnguidenUnlocked(): Boolean = revCatUseCase.hasEntitlement(EntitlementType.Hamnguiden)
    fun isHydrographicaUnlocked(): Boolean = revCatUseCase.hasEntitlement(EntitlementType.MapHydrographica)

    /**
     * The camera is saved before any entitlement check, so it is stored even when the tap is
     * rejected. If there is no map view or map, nothing is saved.
     */
    fun selectMapType(mapType: MapTypeItem) {
        mapViewRepository.getMapView()
            ?.getMapboxMap()
            ?.cameraState
            ?.let { cameraState ->
                rememberCameraUseCase.saveCamera(cameraState)
            }
        // The when is over a sealed class, so adding a MapType variant forces a new branch here.
        val type = mapType.mapType
        when (type) {
            is MapType.Hydrographica -> {
                // Checks the entitlement live through revCatUseCase rather than through
                // hasHydrographica.
                if (revCatUseCase.isEntitlementActive(EntitlementType.MapHydrographica.name)) {
                    applyMapType(
                        mapType,
                        type.mapType,
                        AnalyticsEvent.ButtonClick(ActionItem.HydrographicaIcon, "map_settings", "icon"),
                    )
                } else {
                    analytics.track(
                        AnalyticsEvent.ButtonClick(ActionItem.HydrographicaPromoIcon, "map_settings", "icon"),
                    )
                    viewEvents.value = ViewEvent.RequiresHydrographica
                }
            }

            is MapType.Aerial -> {
                // Either Pro or Hydrographica unlocks Aerial.
                if (revCatUseCase.isEntitlementActive(EntitlementType.Pro.name) || revCatUseCase.isEntitlementActive(EntitlementType.MapHydrographica.name)) {
                    // Example: Pro only gives type.mapType; Hydrographica, with or without Pro,
                    // gives type.hydroMapType.
                    val desiredType = if (revCatUseCase.isEntitlementActive(EntitlementType.MapHydrographica.name)) {
                        type.hydroMapType
                    } else {
                        type.mapType
                    }
                    applyMapType(
                        mapType,
                        desiredType,
                        AnalyticsEvent.ButtonClick(ActionItem.AerialIcon, "map_settings", "icon"),
                    )
                } else {
                    analytics.track(AnalyticsEvent.ButtonClick("get_pro", "map_settings", "Aerial map", "pill" ))
                    viewEvents.value = ViewEvent.RequiresPro(EntitlementFeatureItemType.MapAerial)
                }
            }

            is MapType.Nautical -> applyMapType(
                mapType,
                type.mapType,
                AnalyticsEvent.ButtonClick(ActionItem.NauticalIcon, "map_settings", "icon"),
            )

            is MapType.Normal -> {
                // The land map needs only a signed-in user, not an entitlement.
                if (loginState.isLoggedIn()) {
                    applyMapType(
                        mapType,
                        type.mapType,
                        AnalyticsEvent.ButtonClick(ActionItem.NormalIcon, "map_settings", "icon"),
                    )
                } else {
                    analytics.track(AnalyticsEvent.ButtonClick("create_account_goto","map_settings",  "Land map", "icon"))
                    viewEvents.value = ViewEvent.RequiresAccount
                }
            }
        }
    }

    /**
     * Writes the preference and tracks the event only. selectedMapType is not set here; it changes
     * through preferenceListener when mapPreferences reports the key.
     */
    private fun applyMapType(
        mapType: MapTypeItem,
        mappedType: Int,
        analyticsEvent: AnalyticsEvent,
    ) {
        log(
            LogLevel.Debug,
            MapSettingsViewModel::class.java.simpleName,
            "Selecting Map Type: ${mapType.mapType::class.java.simpleName}",
        )
        mapPreferences.selectedMapType = mappedType
        analytics.track(analyticsEvent)
    }

    /**
     * Ungated. The pref is written in both states, but only switching on is tracked.
     */
    fun onToggleZoomButtons(isChecked: Boolean) {
        if (isChecked) {
            analytics.track(
                AnalyticsEvent.ButtonClick(ActionItem.ZoomButtonsIcon.action, "map_settings", ActionItem.ZoomButtonsIcon.name, "switch"),
            )
        }
        prefs.setShowZoomButtons(isChecked)
    }

    fun onToggleHarboursChanged(isChecked: Boolean) {
        dispatchHarboursToggle(
            isHamnguidenUnlocked(),
            isChecked,
            {
                analytics.track(
                    AnalyticsEvent.ButtonClick(ActionItem.HarboursIcon.action, "map_settings", ActionItem.HarboursIcon.name, "switch"),
                )
                prefs.setHarbours(true)
            },
            {
                // Reverts the switch, since harboursToggle is this same LiveData.
                harboursEnabled.value = false
                // The prompt depends on isHamnguidenUnlocked(): a Hamnguiden upgrade when
                // unlocked, a Pro upgrade otherwise.
                if (isHamnguidenUnlocked()) {
                    analytics.track(
                        AnalyticsEvent.ButtonClick(ActionItem.HarborguideIcon.action, "map_settings", ActionItem.HarborguideIcon.name, "pill"),
                    )
                    viewEvents.value = ViewEvent.RequiresHamnguiden(EntitlementFeatureItemType.Harbors)
                } else {
                    analytics.track(
                        AnalyticsEvent.ButtonClick("get_pro", "map_settings", "Harbors", "pill"),
                    )
                    viewEvents.value = ViewEvent.RequiresPro(EntitlementFeatureItemType.Harbors)
                }
            },
            { prefs.setHarbours(false) },
        )
    }

    fun onToggleWindChanged(isChecked: Boolean) {
        dispatchProToggle(
            isChecked,
            {
                analytics.track(
                    AnalyticsEvent.ButtonClick(ActionItem.WindIcon.action, "map_settings", ActionItem.WindIcon.name, "switch"),
                )
                // Only the pref is written here; windEnabled is left alone because the switch
                // already shows on.
                prefs.getWindPref().value = true
                viewEvents.value = ViewEvent.WindToggled
            },
            {
                windEnabled.value = false
                analytics.track(AnalyticsEvent.ButtonClick("get_pro", "map_settings", "Weather & wind", "pill"))
                viewEvents.value = ViewEvent.RequiresPro(EntitlementFeatureItemType.WindAndWeather)
            },
            { prefs.getWindPref().value = false },
        )
    }

    fun onToggleKeepScreenAwakeChanged(isChecked: Boolean) {
        dispatchProToggle(
            isChecked,
            {
                analytics.track(
                    AnalyticsEvent.ButtonClick(ActionItem.ScreenAwakeIcon.action, "map_settings", ActionItem.ScreenAwakeIcon.name, "switch"),
                )
                prefs.setKeepScreenAwake(true)
            },
            {
                keepScreenAwakeEnabled.value = false
                analytics.track(AnalyticsEvent.ButtonClick("get_pro", "map_settings", "Keep screen awake", "pill"))
                viewEvents.value = ViewEvent.RequiresPro(EntitlementFeatureItemType.KeepAwake)
            },
            { prefs.setKeepScreenAwake(false) },
        )
    }

    /**
     * Ungated. The pref is written before tracking, and only switching on is tracked.
     */
    fun onToggleMapOverlays(isChecked: Boolean) {
        prefs.getMapOverlaysPref().value = isChecked
        if (isChecked) {
            analytics.track(
                AnalyticsEvent.ButtonClick(ActionItem.MapOverlaysIcon.action, "map_settings", ActionItem.MapOverlaysIcon.name, "switch"),
            )
        }
    }

    /**
     * Unlike saved places, the enable and off branches here also set otherBoatsEnabled, not only
     * the rejection branch.
     */
    fun onToggleBoatsChanged(isChecked: Boolean) {
        dispatchLoginToggle(
            isChecked,
            {
                analytics.track(
                    AnalyticsEvent.ButtonClick(ActionItem.AisLayerIcon.action, "map_settings", ActionItem.AisLayerIcon.name, "switch"),
                )
                prefs.setAisLayer(true)
                otherBoatsEnabled.value = true
            },
            {
                otherBoatsEnabled.value = false
                analytics.track(AnalyticsEvent.ButtonClick("create_account_goto", "map_settings", "AIS layer", "pill"))
                viewEvents.value = ViewEvent.RequiresAccount
            },
            {
                otherBoatsEnabled.value = false
                prefs.setAisLayer(false)
            },
        )
    }

    fun onToggleSavedPlacesChanged(isChecked: Boolean) {
        dispatchLoginToggle(
            isChecked,
            {
                analytics.track(
                    AnalyticsEvent.ButtonClick(ActionItem.SavedPlacesIcon.action, "map_settings", ActionItem.SavedPlacesIcon.name, "switch"),
                )
                prefs.setSavedPlaces(true)
            },
            {
                savedPlacesEnabled.value = false
                analytics.track(AnalyticsEvent.ButtonClick("create_account_goto", "map_settings", "My places layer", "pill"))
                viewEvents.value = ViewEvent.RequiresAccount
            },
            { prefs.setSavedPlaces(false) },
        )
    }

    fun onToggleShareLocationChanged(isChecked: Boolean) {
        dispatchShareLocationToggle(
            isChecked,
            {
                analytics.track(
                    AnalyticsEvent.ButtonClick(ActionItem.ShareLocationIcon.action, "map_settings", ActionItem.ShareLocationIcon.name, "switch"),
                )
                // isChecked is always true here, because the dispatcher runs onUserLoggedIn only
                // for a checked switch.
                prefs.getShareLocationPref().value = isChecked
                prefs.getShareLocationSecondaryPref().value = isChecked
                shareLocationEnabled.value = isChecked
            },
            {
                // A signed-out tap clears both share prefs and the switch before asking for an
                // account.
                prefs.getShareLocationPref().value = false
                prefs.getShareLocationSecondaryPref().value = false
                shareLocationEnabled.value = false
                analytics.track(AnalyticsEvent.ButtonClick("create_account_goto", "map_settings", "Share location on map", "pill"))
                viewEvents.value = ViewEvent.RequiresAccount
            },
            {
                prefs.getShareLocationPref().value = false
                prefs.getShareLocationSecondaryPref().value = false
                shareLocationEnabled.value = false
            },
            {
                // The permission branches clear only the secondary pref and the switch, leaving
                // the primary share pref as it was.
                prefs.getShareLocationSecondaryPref().value = false
                shareLocationEnabled.value = false
                analytics.track(AnalyticsEvent.ButtonClick("create_account_goto", "map_settings", "Share location on map", "pill"))
                viewEvents.value = ViewEvent.ShareLocationSignIn
            },
            {
                prefs.getShareLocationSecondaryPref().value = false
                shareLocationEnabled.value = false
                analytics.track(AnalyticsEvent.ButtonClick("create_account_goto", "map_settings", "Share location on map", "pill"))
                viewEvents.value = ViewEvent.ShareLocationAccount
            },
        )
    }

    /**
     * Removing the listener and observer here stops mapPreferences and loginState from calling
     * into this ViewModel after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mapPreferences.unregisterListener(preferenceListener)
        loginState.removeObserver(loginListener)
    }

    /**
     * Both 18 and 3 give the aerial item, so either stored id shows Aerial as selected; any
     * unlisted id throws.
     */
    private fun mapTypeForId(id: Int): MapTypeItem = when (id) {
        18, 3 -> res.mapTypeAerial
        2 -> res.mapTypeNautical
        17 -> res.mapTypeHydrographica
        0 -> res.mapTypeNormal
        else -> throw IllegalArgumentException("Map Type outside Map Type range with value: $id")
    }

    /** Enables harbours for entitled users, asks for an upgrade otherwise, or switches them off. */
    private fun dispatchHarboursToggle(
        isHamnguidenUnlocked: Boolean,
        isChecked: Boolean,
        onHamnguidenUnlockedEnabled: () -> Unit,
        onRequiresHamnguiden: () -> Unit,
        onHamnguidenUnlockedDisabled: () -> Unit,
    ) {
        // Example: checked, unlocked and with Hamnguiden active enables harbours; checked with Pro
        // enables them whatever the Hamnguiden state; checked with neither Pro nor Hamnguiden
        // prompts an upgrade. An unchecked switch always reaches the off lambda.
        when {
            isChecked && isHamnguidenUnlocked && revCatUseCase.isEntitlementActive(EntitlementType.Hamnguiden.name) -> onHamnguidenUnlockedEnabled()
            isChecked && revCatUseCase.isEntitlementActive(EntitlementType.Pro.name) -> onHamnguidenUnlockedEnabled()
            isChecked && !revCatUseCase.isEntitlementActive(EntitlementType.Hamnguiden.name) -> onRequiresHamnguiden()
            else -> onHamnguidenUnlockedDisabled()
        }
    }

    /** Routes a toggle that needs a signed-in user. */
    private fun dispatchLoginToggle(
        isChecked: Boolean,
        onUserLoggedInHamnguidenUpdated: () -> Unit,
        onUserLoggedOutHamnguidenUpdated: () -> Unit,
        onToggleOff: () -> Unit,
    ) {
        // Login is read live from loginState, not from the isLoggedIn LiveData.
        when {
            isChecked && loginState.isLoggedIn() -> onUserLoggedInHamnguidenUpdated()
            isChecked && !loginState.isLoggedIn() -> onUserLoggedOutHamnguidenUpdated()
            else -> onToggleOff()
        }
    }

    /** Routes the share location toggle by login state and the permissions it needs. */
    private fun dispatchShareLocationToggle(
        isChecked: Boolean,
        onUserLoggedIn: () -> Unit,
        onUserLoggedOut: () -> Unit,
        onToggleOff: () -> Unit,
        onPermissionRequestBackgroundLocation: () -> Unit,
        onPermissionRequestNotifications: () -> Unit,
    ) {
        // Permissions are checked only for a signed-in user. Background location is checked before
        // notifications, so a user lacking both is asked for background location first, and only
        // one prompt fires per tap.
        when {
            isChecked && loginState.isLoggedIn() -> {
                when {
                    !hasBackgroundLocationPermissionProvider() -> onPermissionRequestBackgroundLocation()
                    !hasPostNotificationProvider() -> onPermissionRequestNotifications()
                    else -> onUserLoggedIn()
                }
            }

            isChecked && !loginState.isLoggedIn() -> onUserLoggedOut()
            else -> onToggleOff()
        }
    }

    /** Routes a toggle that needs the Pro entitlement. */
    private fun dispatchProToggle(
        isChecked: Boolean,
        onUserProEnabled: () -> Unit,
        onUserProDisabled: () -> Unit,
        onToggleOff: () -> Unit,
    ) {
        // Pro is read from revCatUseCase at tap time rather than from hasPro.
        when {
            isChecked && revCatUseCase.isEntitlementActive(EntitlementType.Pro.name) -> onUserProEnabled()
            isChecked && !revCatUseCase.isEntitlementActive(EntitlementType.Pro.name) -> onUserProDisabled()
            else -> onToggleOff()
        }
    }
}

/**
 * A null status has a null name, which matches no branch of the entitlement when in init.
 */
private val entitlement.EntitlementStatus?.name get() = this?.entitlementName()
/**
 * A null status counts as inactive.
 */
private val entitlement.EntitlementStatus?.active get() = this?.isActive() == true
/**
 * Suspends until reportLocation completes, discarding every item it emits.
 */
private suspend fun AisInteractor.refresh() = reportLocation().collect {}
