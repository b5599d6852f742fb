/*
 * Runs a first-run onboarding sequence: each step picks the next screen in a fixed order, skips it
 * if its preference already holds a visit timestamp or if its condition fails, and otherwise emits
 * one event and stamps the screen as visited. Skipping works by recursion, since
 * navigateToNextGetStartedScreen calls itself with the skipped screen until it reaches one to show
 * or None. The init block starts a coroutine that refreshes GalteTro data and sets hasNoGalteTro,
 * which decides whether the harbor step follows the boat step. showGetStartedFlow starts the
 * sequence only when the stored flow version is missing or older than the latest one.
 */
package com.core.nautical.overlay.viewmodel

import app.auth.AuthSessionImpl
import app.galtetro.domain.GalteTroInteractor
import androidx.lifecycle.LiveData
import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedScreen.AddBoatInfoScreen
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedScreen.AddHarborScreen
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedScreen.GetHamnguidenSplashScreen
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedScreen.GetHydrographicaSplashScreen
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedScreen.GetProSplashScreen
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedScreen.None
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedScreen.ShareBoatInfoLocation
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedScreen.TooltipsScreen
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedVersion.Initial
import com.core.nautical.overlay.viewmodel.GetStartedViewModel.GetStartedVersion.ShareLocation
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import prefs.GetStartedPrefs
import app.util.LogLevel
import app.util.log as logWithSeverity

/**
 * The background-location provider is only a function, so permission is read at the moment the
 * share-location step is reached, not at construction.
 */
class GetStartedViewModel constructor(
    private val prefs: KotlinNauticalPreferences,
    private val viewModelScope: CoroutineScope,
    private val galteTroUseCase: GalteTroInteractor,
    private val loginSate: AuthSessionImpl,
    private val shareLocationUseCase: GetStartedPrefs,
    private val revCatUseCase: RevCatUseCase,
    private val hasBackgroundLocationPermissionProvider: () -> Boolean
) {
    /**
     * Written to preferences only when the flow reaches None; a user whose stored version is
     * Initial (1) sees the flow again, skipping screens already stamped.
     */
    private val latestGetStartedVersion = ShareLocation
    /**
     * Starts true and is changed only by the coroutine in getGalteTro; it is read only when
     * choosing the screen after AddBoatInfoScreen.
     */
    private var hasNoGalteTro = true

    /**
     * Each navigation call ends in at most one setValue, because every show branch returns without
     * recursing further.
     */
    private val events = SingleLiveEvent<GetStartedEvent>()
    fun events(): LiveData<GetStartedEvent> = events

    init {
        getGalteTro()
    }

    /**
     * A screen counts as visited when its preference holds any value at all; None falls to the
     * else branch and is never visited, which guarantees the recursion in
     * navigateToNextGetStartedScreen ends.
     */
    private fun checkIfScreenVisited(screen: GetStartedScreen): Boolean =
        when (screen) {
            is AddBoatInfoScreen -> prefs.getAddBoatInfoVisitedPref().orNull() != null
            AddHarborScreen -> prefs.getAddHarborVisitedPref().orNull() != null
            GetProSplashScreen -> prefs.getProSplashVisitedPref().orNull() != null
            GetHydrographicaSplashScreen -> prefs.getHydrographicaSplashVisitedPref().orNull() != null
            GetHamnguidenSplashScreen -> prefs.getHamnguidenSplashVisitedPref().orNull() != null
            TooltipsScreen -> prefs.getTooltipsVisitedPref().orNull() != null
            ShareBoatInfoLocation -> prefs.getShareBoatInfoLocationVisitedPref().orNull() != null
            else -> false
        }


    /**
     * Only the first emission of the flow is used; a result that is neither Success nor Error
     * leaves hasNoGalteTro unchanged.
     */
    private fun getGalteTro() {
        // hasNoGalteTro stays true until this coroutine finishes, so a flow started before then
        // offers AddHarborScreen even if a harbor exists.
        viewModelScope.launch {
            val result = galteTroUseCase.getGalteTro(GalteTroRepository.Params.Refresh).first()
            if (result is Result.Success<*>) {
                // On success the flag becomes false only when both stored coordinates differ from
                // Double.MIN_VALUE; if either still equals it, the harbor step stays offered.
                hasNoGalteTro = !(prefs.getGalteTroLatitudePref().get() != Double.MIN_VALUE &&
                        prefs.getGalteTroLongitudePref().get() != Double.MIN_VALUE)
            } else if (result is Result.Error) {
                hasNoGalteTro = true
                logWithSeverity(
                    LogLevel.ErrorSeverity,
                    ProfileBoatTabViewModel::class.java.simpleName,
                    "Unable to retrieve GalteTro."
                )
                result.throwable?.printStackTrace()
            }
        }

    }

    /**
     * A null screen starts the flow with AddBoatInfoScreen(doesNotHaveBoat = false); after that
     * the order is fixed, e.g. a boat owner with hasNoGalteTro true goes to AddHarborScreen, while
     * doesNotHaveBoat = true skips the harbor step entirely.
     */
    private fun getNextScreen(screen: GetStartedScreen?): GetStartedScreen {
        return if (screen == null) AddBoatInfoScreen()
        else
            when (screen) {
                is AddBoatInfoScreen -> {
                    if (!screen.doesNotHaveBoat) {
                        if (hasNoGalteTro) {
                            AddHarborScreen
                        } else {
                            GetProSplashScreen
                        }
                    } else {
                        GetProSplashScreen
                    }
                }

                AddHarborScreen -> GetProSplashScreen
                GetProSplashScreen -> GetHydrographicaSplashScreen
                GetHydrographicaSplashScreen -> GetHamnguidenSplashScreen
                GetHamnguidenSplashScreen -> TooltipsScreen
                TooltipsScreen -> ShareBoatInfoLocation
                ShareBoatInfoLocation -> None
                else -> None
            }
    }

    /**
     * This is the only place the version is stored, so closing the flow from the share-location
     * step without reaching None leaves the stored version old.
     */
    private fun getStartedFlowVisited() {
        prefs.getGetStartedVersionPref().set(latestGetStartedVersion.version)
    }

    private fun isHamnguidenAvailable() = revCatUseCase.isProductAvailable(EntitlementType.Hamnguiden)

    private fun isHydrographicaAvailable() = revCatUseCase.isProductAvailable(EntitlementType.MapHydrographica)

    /**
     * Stores the current time as the visit marker; None has no preference and is never stamped.
     */
    private fun visitScreen(screen: GetStartedScreen) {
        if (screen is AddBoatInfoScreen)
            prefs.getAddBoatInfoVisitedPref().set(System.currentTimeMillis())
        else if (screen == AddHarborScreen)
            prefs.getAddHarborVisitedPref().set(System.currentTimeMillis())
        else if (screen == GetProSplashScreen)
            prefs.getProSplashVisitedPref().set(System.currentTimeMillis())
        else if (screen == GetHydrographicaSplashScreen)
            prefs.getHydrographicaSplashVisitedPref().set(System.currentTimeMillis())
        else if (screen == GetHamnguidenSplashScreen)
            prefs.getHamnguidenSplashVisitedPref().set(System.currentTimeMillis())
        else if (screen == TooltipsScreen)
            prefs.getTooltipsVisitedPref().set(System.currentTimeMillis())
        else if (screen == ShareBoatInfoLocation)
            prefs.getShareBoatInfoLocationVisitedPref().set(System.currentTimeMillis())
    }

    /**
     * Maps an entitlement to its splash screen, with every type other than Hamnguiden and
     * MapHydrographica falling back to the Pro splash.
     */
    fun getScreenBasedOnProductType(productType: EntitlementType): GetStartedScreen =
        when (productType) {
            is EntitlementType.Hamnguiden -> GetHamnguidenSplashScreen
            is EntitlementType.MapHydrographica -> GetHydrographicaSplashScreen
            else -> GetProSplashScreen
        }

    /**
     * The caller passes the screen it has just finished, or null to start. Example: the Pro step
     * is skipped for a user who already holds Pro, so the call recurses with GetProSplashScreen
     * and continues at the Hydrographica splash.
     */
    fun navigateToNextGetStartedScreen(screen: GetStartedScreen?) {
        with(getNextScreen(screen)) {
            // The visited check runs before any entitlement or login condition, so a stamped
            // screen is skipped even if its condition has changed since.
            if (checkIfScreenVisited(this)) {
                navigateToNextGetStartedScreen(this)
            } else {
                when (this) {
                    is AddBoatInfoScreen -> {
                        events.setValue(GetStartedEvent.AddBoatInfo)
                        visitScreen(this)
                    }

                    AddHarborScreen -> {
                        events.setValue(GetStartedEvent.AddHarborInfo)
                        visitScreen(this)
                    }

                    GetProSplashScreen -> {
                        // When skipped because Pro is already active, the screen is not stamped,
                        // so the condition is checked again on any later run.
                        if (!revCatUseCase.hasActiveEntitlement(EntitlementType.Pro.name)) {
                            events.setValue(GetStartedEvent.GetProSplash)
                            visitScreen(this)
                        } else {
                            navigateToNextGetStartedScreen(this)
                        }
                    }

                    GetHydrographicaSplashScreen -> {
                        // Shown only when the product can be offered and the user does not already
                        // own it; otherwise it falls through to the Hamnguiden splash without
                        // stamping.
                        if (isHydrographicaAvailable() && !revCatUseCase.hasActiveEntitlement(EntitlementType.MapHydrographica.name)) {
                            events.setValue(GetStartedEvent.GetHydrographicaSplash)
                            visitScreen(this)
                        } else {
                            navigateToNextGetStartedScreen(this)
                        }
                    }

                    GetHamnguidenSplashScreen -> {
                        if (isHamnguidenAvailable() && !revCatUseCase.hasActiveEntitlement(EntitlementType.Hamnguiden.name)) {
                            events.setValue(GetStartedEvent.GetHamnguidenSplash)
                            visitScreen(this)
                        } else {
                            navigateToNextGetStartedScreen(this)
                        }
                    }

                    TooltipsScreen -> {
                        events.setValue(GetStartedEvent.ShowTooltips)
                        visitScreen(this)
                    }

                    ShareBoatInfoLocation -> {
                        // Logged out and not sharing closes without stamping, so this step is
                        // offered again on a later run; already sharing closes and stamps it.
                        if (!loginSate.isLoggedIn() || shareLocationUseCase.isLocationShared()) {
                            if (shareLocationUseCase.isLocationShared()) {
                                events.setValue(GetStartedEvent.CloseGetStarted)
                                visitScreen(this)
                            } else
                                events.setValue(GetStartedEvent.CloseGetStarted)
                        } else {
                            // Logged in and not sharing: the share screen appears only with
                            // background location permission, and without it the flow closes
                            // unstamped.
                            if (hasBackgroundLocationPermissionProvider()) {
                                events.setValue(GetStartedEvent.ShowShareBoatInfoLocation)
                                visitScreen(this)
                            } else {
                                events.setValue(GetStartedEvent.CloseGetStarted)
                            }

                        }
                    }

                    // Reaching None is the only path that both closes the flow and records the
                    // latest version, which stops showGetStartedFlow from starting it again.
                    None -> {
                        events.setValue(GetStartedEvent.CloseGetStarted)
                        getStartedFlowVisited()
                    }
                }
            }
        }
    }

    /**
     * Advancing past the share step always reaches None, so dismissing it closes the flow and
     * records the latest version.
     */
    fun shareLocationDismissed() {
        navigateToNextGetStartedScreen(ShareBoatInfoLocation)
    }

    fun showGetStartedFlow() {
        // A stored legacy value of 0 is treated the same as no value.
        val hasOldGetStartedFlow = prefs.getLegacyGetStartedVisitedPref().orNull()?.takeIf { it != 0L } != null
        // Without a stored version, a recorded legacy visit counts as the initial version.
        val version =
            prefs.getGetStartedVersionPref().orNull()?.let { version ->
                GetStartedVersion.entries.firstOrNull { it.version == version }
            } ?: if (hasOldGetStartedFlow)
                Initial
            else
                null

        // Example: a stored 2 matches ShareLocation and nothing happens; a stored 1, or a value
        // matching no entry with no legacy visit, starts the flow from the beginning.
        if (version == null || version.version < latestGetStartedVersion.version) {
            navigateToNextGetStartedScreen(null)
        }
    }

    /**
     * Versions are compared numerically, so each new entry needs a larger number and
     * latestGetStartedVersion must be moved to it.
     */
    enum class GetStartedVersion(val version: Int) {
        Initial(1),
        ShareLocation(2),
        ;
    }

    sealed class GetStartedEvent {
        object AddHarborInfo : GetStartedEvent()
        object AddBoatInfo : GetStartedEvent()
        object GetProSplash : GetStartedEvent()
        object GetHydrographicaSplash : GetStartedEvent()
        object GetHamnguidenSplash : GetStartedEvent()
        object ShowTooltips : GetStartedEvent()
        object CloseGetStarted : GetStartedEvent()
        object ShowShareBoatInfoLocation : GetStartedEvent()
        ;
    }

    sealed class GetStartedScreen {
        /**
         * The only screen that carries data, so it is matched with is rather than equality, and
         * every new AddBoatInfoScreen is a distinct instance.
         */
        class AddBoatInfoScreen(val doesNotHaveBoat: Boolean = false): GetStartedScreen()
        object AddHarborScreen: GetStartedScreen()
        object GetProSplashScreen: GetStartedScreen()
        object GetHydrographicaSplashScreen: GetStartedScreen()
        object GetHamnguidenSplashScreen: GetStartedScreen()
        object TooltipsScreen: GetStartedScreen()
        object ShareBoatInfoLocation: GetStartedScreen()
        object None: GetStartedScreen()
        ;
    }
}
