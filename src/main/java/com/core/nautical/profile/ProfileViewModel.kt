/*
 * Backs a profile screen by exposing tabs, entitlement flags, banner choice, profile name, picture
 * and ride statistics as LiveData. Entitlement flows from revCatUseCase feed both plain LiveData
 * and the combined streams that decide the floating button and the banner. A session observer,
 * registered in init and removed in onCleared, updates the login state, which drives the name
 * lookup and the banner, and reloads statistics and the picture. One-shot UI actions such as
 * create-route and promo clicks go out through a SingleLiveEvent that events() exposes.
 */
package com.core.nautical.profile

import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.action.HamnguidenAction as HamnguidenScreen
import app.ui.action.PremiumAction as SubscriptionScreen
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.login.usecase.RefreshUserUseCase
import com.core.nautical.menu.MenuViewModel.MenuBanner
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.profile.statistics.GetStatisticsUseCase
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.route.usecase.CreateRouteUseCase
import com.core.nautical.userdata.firebase.ProfileRepository
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.google.firebase.auth.FirebaseAuth
import plotter.detail.formatDistance
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.util.LogLevel
import app.util.log
import app.profile.ProfileService
import app.profile.ProfileNames.buildFullName as toTitleName
import profileui.FloatingButtonState
import profileui.IconTabItem
import profileui.IdResources
import profile.ProfileResources
import profile.ProfileTabItem
import profileui.ResourceTabIcon
import profileui.selectBanner
import app.auth.AuthSessionImpl as LoginState
import app.auth.SessionObserver
import tracks.TrackStatistics as Statistics

private fun ProfileResources.getBoatTabIcon() = boatTabIcon
private fun ProfileResources.getSavedRoutesTabIcon() = savedRoutesTabTabIcon
private fun ProfileResources.getSavedPlacesTabIcon() = savedPlacesTabTabIcon
private fun ProfileResources.getPlottersTabIcon() = plottersTabTabIcon
private fun ProfileResources.getButtonCreateRoute() = buttonCreateRoute
private fun ProfileResources.getProfileBarUnknownNameTitle() = profileBarUnknownNameTitle
private fun ProfileResources.getProfileBarGuestTitle() = profileBarGuestTitle
private fun ProfileResources.getHoursAbbr() = hoursAbbr
/**
 * Delegates to threeten's toHours(), which truncates to whole hours, so 90 minutes gives 1.
 */
private val org.threeten.bp.Duration.hours get() = toHours()

class ProfileViewModel(
    val res: ProfileResources,
    private val memberUseCase: ProfileService,
    private val statisticsUseCase: GetStatisticsUseCase,
    private val createRouteUseCase: CreateRouteUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val updateProfilePictureUseCase: UpdateProfilePictureUseCase,
    private val prefs: KotlinNauticalPreferences,
    private val loginState: LoginState,
    private val analytics: AnalyticsTracker,
    private val bannerRes: IdResources,
    private val revCatUseCase: RevCatUseCase,
) : ViewModel() {

    // List order defines tab indices: _selectedTabPosition, selectTab and findTabIndex all index
    // into this list, so reordering changes which position means which tab.
    val tabs: List<ProfileTabItem> = listOf(
        IconTabItem(
            icon = ResourceTabIcon(res.getBoatTabIcon()),
            type = ProfileTabType.ProfileBoatTab
        ),
        IconTabItem(
            icon = ResourceTabIcon(res.getSavedRoutesTabIcon()),
            type = ProfileTabType.ProfileSavedRoutes
        ),
        IconTabItem(
            icon = ResourceTabIcon(res.getSavedPlacesTabIcon()),
            type = ProfileTabType.ProfileSavedPlaces
        ),
        IconTabItem(
            icon = ResourceTabIcon(res.getPlottersTabIcon()),
            type = ProfileTabType.ProfilePlotters
        )
    )

    // Each flag is a separate entitlement flow turned into LiveData; its value stays null until
    // the flow emits while observed, and the checks below compare with == true, so null counts as
    // not entitled.
    val proEntitlementState = revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name).asLiveData()
    private val hydGuideEntitlementState = revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapHydrographica.name).asLiveData()
    private val hamnEntitlementState = revCatUseCase.isEntitlementActiveFlow(EntitlementType.Hamnguiden.name).asLiveData()
    private val swefinEntitlementState = revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapSwedenFinland.name).asLiveData()
    private val swenorEntitlementState = revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapSwedenNorway.name).asLiveData()
    private val dmkEntitlementState = revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapDenmark.name).asLiveData()

    // True when Pro, Hydrographica or Hamnguiden is active; the map entitlements are not counted.
    // combine emits only after each of the three flows has emitted once.
    private val hasAnySubscription = combine(
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name),
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapHydrographica.name),
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.Hamnguiden.name)
    ) { pro, hydroGuide, hamn ->
        pro || hydroGuide || hamn
    }.asLiveData()

    // Starts at 0, the boat tab, and changes only through selectTab.
    private val _selectedTabPosition = MutableLiveData(0)

    // The create-route button is only shown on the saved routes tab for Pro users
    val floatingButtonState: LiveData<FloatingButtonState?> = combine(
        _selectedTabPosition.asFlow().map { tabs[it!!].type },
        proEntitlementState.asFlow(),
    ) { tab, hasPro ->
        when {
            // Example: position 1 maps to ProfileSavedRoutes, and with Pro active a button that
            // fires CreateRouteEvent is returned; any other tab, or no Pro, gives null.
            tab != ProfileTabType.ProfileSavedRoutes -> null
            !hasPro -> null
            else -> FloatingButtonState(res.getButtonCreateRoute()) { emitCreateRouteEvent() }
        }
    }.asLiveData()

    private val _profilePicture = MutableLiveData<String?>()
    val profilePicture: LiveData<String?> = _profilePicture

    // The *Entitled getters below return these same LiveData instances, so observers of either
    // name see identical values.
    val proActive: LiveData<Boolean> = proEntitlementState
    val hydrographicaActive: LiveData<Boolean> = hydGuideEntitlementState
    val hamnguidenActive: LiveData<Boolean> = hamnEntitlementState
    val swedenFinlandActive: LiveData<Boolean> = swefinEntitlementState
    val swedenNorwayActive: LiveData<Boolean> = swenorEntitlementState
    val denmarkActive: LiveData<Boolean> = dmkEntitlementState
    val hydrographicaEntitled get() = hydrographicaActive
    val hamnguidenEntitled get() = hamnguidenActive
    val swedenFinlandEntitled get() = swedenFinlandActive
    val swedenNorwayEntitled get() = swedenNorwayActive
    val denmarkEntitled get() = denmarkActive
    val title get() = profilePicture

    // True only for a password-only, non-anonymous user whose Firebase email is not verified;
    // refreshUser recomputes the same expression after a successful refresh.
    private val mutableLoggedOutState = MutableLiveData(loginState.isPasswordOnlyUser() && FirebaseAuth.getInstance().currentUser?.isEmailVerified != true && loginState.isAnonymousUser().not())
    // Holds the login state: seeded from isLoggedIn, later set by the session observer, and read
    // below as emailVerified and userLoggedIn.
    private val mutableEmailVerifiedState = MutableLiveData(loginState.isLoggedIn())

    // Login changes update the state and reload statistics and profile image
    private val loginListener = object : SessionObserver {

        override fun getPriority() = 1

        override fun setSyncing(loginState: Boolean) {
            // postValue rather than assigning value, so the callback may arrive off the main
            // thread.
            mutableEmailVerifiedState.postValue(loginState)
            refreshStatistics()
            refreshImage()
        }
    }

    // The inner combine pairs login state with subscription state and the outer one adds
    // loggedOut; the when branches are checked in order. Example: loggedOut true gives
    // VerifyEmailBanner whatever else holds, and a user who is not logged in but has Hamnguiden
    // gets LoginBanner.
    val bannerType: LiveData<BannerState> = combine(
        combine(
            mutableEmailVerifiedState.asFlow(),
            hasAnySubscription.asFlow()) { emailVerified, hasAnySubscription ->
            emailVerified to hasAnySubscription
        },
        mutableLoggedOutState.asFlow()
    ) { (userLoggedIn, hasAnySubscription), loggedOut ->
        when {
            loggedOut -> BannerState.VerifyEmailBanner
            !userLoggedIn && hasAnySubscription -> BannerState.LoginBanner
            // Pro is read from the current LiveData value, not from a combined input, so a Pro
            // change alone does not re-run this block; it runs again only when one of the three
            // combined flows emits.
            userLoggedIn && proEntitlementState.value == true -> BannerState.NoBanner
            // buildMenuBanner runs twice, once for the null check and once for the payload, each
            // time reading the current entitlement values.
            userLoggedIn && buildMenuBanner() != null -> BannerState.Promo(buildMenuBanner())
            else -> BannerState.NoBanner
        }
    }.asLiveData()

    val bannerState get() = bannerType
    // Both flags derive from bannerType, so at most one of them is true at a time.
    val loginBannerVisible = bannerType.map { it == BannerState.LoginBanner }
    val verifyEmailBannerVisible = bannerType.map { it == BannerState.VerifyEmailBanner }

    // flatMapLatest drops the previous profile lookup whenever the login state changes. When
    // logged in, each Result maps to the built full name, or to the unknown-name title on error or
    // null; otherwise the guest title is shown.
    val profileName: LiveData<String> = mutableEmailVerifiedState.asFlow().flatMapLatest { emailVerified ->
        if (emailVerified) {
            memberUseCase.fetchProfileDetails(ProfileRepository.Params.Retrieve).map { result ->
                result.getOrNull()?.let { toTitleName(it) } ?: res.getProfileBarUnknownNameTitle()
            }
        } else {
            flowOf(res.getProfileBarGuestTitle())
        }
    }.asLiveData()

    private val _statistics = MutableLiveData<Statistics?>()
    // A null statistic, meaning not yet loaded or failed, shows "-"; a duration of 2h45m shows as
    // "2" followed by the hours abbreviation.
    val rideStat = _statistics.map { stats -> stats?.let { it.rides.toString() } ?: "-" }
    val distStat = _statistics.map { stats -> stats?.let { formatDistance(it.distance) } ?: "-" }
    val timeStat = _statistics.map { stats -> stats?.let { "${it.duration.hours}${res.getHoursAbbr()}" } ?: "-" }

    // Carries one-shot actions so that a re-subscribing observer does not replay a click.
    private val event = SingleLiveEvent<ViewModelEvent>()

    init {
        // first() suspends until the first emission and discards it.
        viewModelScope.launch {
            revCatUseCase.fetchCurrentResultFlow().first()
        }

        // Paired with removeObserver in onCleared; the listener refreshes statistics and the
        // picture on each session change.
        loginState.addObserver(loginListener)
        refreshStatistics()
        refreshImage()
    }

    private fun emitCreateRouteEvent() {
        event.value = ViewModelEvent.CreateRouteEvent
    }

    private fun refreshImage() {
        viewModelScope.launch {
            // Takes only the first Result; on error the picture is cleared to null so the view
            // drops any stale image.
            updateProfilePictureUseCase.getProfileImage().first().let {
                when (it) {
                    is Result.Success -> _profilePicture.value = it.value
                    is Result.Error -> {
                        _profilePicture.value = null
                        log(LogLevel.Error, TAG, "Unable to retrieve image path: ${it.message}")
                        it.throwable?.printStackTrace()
                    }
                }
            }
        }
    }

    private fun refreshStatistics() {
        viewModelScope.launch {
            // On error the statistics are set to null, which the mapped fields above render as
            // "-".
            statisticsUseCase.execute().first().let {
                when (it) {
                    is Result.Success -> _statistics.value = it.value
                    is Result.Error -> {
                        _statistics.value = null
                        log(LogLevel.Error, TAG, "Unable to show statistics: ${it.message}")
                        it.throwable?.printStackTrace()
                    }
                }
            }
        }
    }

    // Active flags come from LiveData values, with null read as false, while the teaser flags come
    // from synchronous hasEntitlement checks.
    private fun buildMenuBanner(): MenuBanner.PremiumBanner? {
        val banner = selectBanner(
            hasActivePro = proEntitlementState.value == true,
            hasActiveHydroGuide = hydGuideEntitlementState.value == true,
            hasActiveHamn = hamnEntitlementState.value == true,
            showHydroGuideTeaser = hasHydrographicaEntitlement(),
            showHamnTeaser = hasHamnguidenEntitlement()
        )
        // Each banner carries text from bannerRes and a ButtonClick event tagged source "profile"
        // and type "banner"; Hydrographica and Pro point at SubscriptionScreen, Hamnguiden at
        // HamnguidenScreen.
        return when (banner) {
            Banners.HYDRO -> {
                MenuBanner.PremiumBanner.Hydrographica(
                    text = bannerRes.hydrographicaBanner.text,
                    analytics = AnalyticsEvent.ButtonClick(
                        SubscriptionScreen,
                        analyticsSource = "profile",
                        type = "banner"
                    )
                )
            }

            Banners.HAMN -> {
                MenuBanner.PremiumBanner.Hamnguiden(
                    text = bannerRes.hamnguidenBanner.text,
                    analytics = AnalyticsEvent.ButtonClick(
                        HamnguidenScreen,
                        analyticsSource = "profile",
                        type = "banner"
                    )
                )
            }

            Banners.PRO -> {
                MenuBanner.PremiumBanner.Pro(
                    text = bannerRes.proBanner.text,
                    analytics = AnalyticsEvent.ButtonClick(
                        SubscriptionScreen,
                        analyticsSource = "profile",
                        type = "banner"
                    )
                )
            }

            null -> null
        }
    }

    // These synchronous checks go through hasEntitlement and are separate from the flow-based
    // LiveData above.
    fun hasDenmarkEntitlement() = revCatUseCase.hasEntitlement(EntitlementType.MapDenmark)

    fun hasHamnguidenEntitlement() = revCatUseCase.hasEntitlement(EntitlementType.Hamnguiden)

    fun hasHydrographicaEntitlement() = revCatUseCase.hasEntitlement(EntitlementType.MapHydrographica)

    fun hasSwedenFinlandEntitlement() = revCatUseCase.hasEntitlement(EntitlementType.MapSwedenFinland)

    fun hasSwedenNorwayEntitlement() = revCatUseCase.hasEntitlement(EntitlementType.MapSwedenNorway)

    // Fires only while the current banner is a Promo; a click in any other banner state is
    // ignored.
    fun emitPromoBannerClicked() {
        (bannerType.value as? BannerState.Promo)?.let {
            event.value = ViewModelEvent.PromoBannerClicked(it)
        }
    }

    // Only a successful refresh recomputes the logged-out flag; an error is logged and the
    // previous value kept.
    fun refreshUser() {
        viewModelScope.launch {
            refreshUserUseCase.refresh().first().let {
                when (it) {
                    is Result.Success -> mutableLoggedOutState.value = loginState.isPasswordOnlyUser() && FirebaseAuth.getInstance().currentUser?.isEmailVerified != true && loginState.isAnonymousUser().not()
                    is Result.Error -> log(LogLevel.Error, TAG, "Failed to refresh user: ${it.message}")
                }
            }
        }
    }

    // Each resume re-checks the user, so an email verified elsewhere can clear the verify-email
    // banner.
    fun onResumed() = refreshUser()

    fun selectTab(position: Int) {
        // The type is saved before the position changes; a position outside 0..3 throws here,
        // before anything is saved.
        prefs.saveProfileTab(tabs[position].type)
        _selectedTabPosition.value = position
    }

    fun reloadFirebaseUser() {
        // The reload is not awaited here; the login state follows only through the session
        // observer.
        FirebaseAuth.getInstance().currentUser?.reload()
    }

    override fun onCleared() {
        super.onCleared()
        loginState.removeObserver(loginListener)
    }

    fun findTabIndex(preferredTab: PreferredTab?): Int {
        // The preferred tab wins, then the saved preference matched by value, then the boat tab;
        // for example, no preferred tab and a stored value matching ProfileSavedPlaces give index
        // 2.
        val type = (preferredTab?.type ?: ProfileTabType.values().firstOrNull {
            it.value == prefs.profileTabPosition
        } ?: ProfileTabType.ProfileBoatTab)
        val index = tabs.indexOfFirst {
            it.type == type
        }

        // A type absent from tabs falls back to the first tab.
        return if (index == -1) 0 else index
    }

    fun events(): LiveData<ViewModelEvent> = event

    sealed class ViewModelEvent {
        data object CreateRouteEvent : ViewModelEvent()
        data class PromoBannerClicked(val banner: BannerState.Promo) : ViewModelEvent()
    }

    companion object {
        private val TAG = ProfileViewModel::class.java.simpleName
    }

    sealed class BannerState {
        object NoBanner : BannerState()
        object LoginBanner : BannerState()
        object VerifyEmailBanner : BannerState()
        /**
         * The banner is nullable here, although bannerType only wraps a non-null result.
         */
        data class Promo(val banner: MenuBanner.PremiumBanner?) : BannerState()
    }
}
