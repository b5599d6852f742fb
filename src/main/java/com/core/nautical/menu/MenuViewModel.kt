/*
 * Backs the app's menu screen by turning login state, purchase entitlements, profile data, map
 * preferences and device location into LiveData values and one-shot MenuEvent values for a view to
 * observe. Login changes arrive through a SessionObserver registered in the second init block and
 * removed in onCleared; each one refreshes loggedInState, which drives profileName and
 * logInBannerVisible, and reloads the profile image. Entitlement flows from revCatUseCase become
 * LiveData that control the premium markers and which banner getBannerItem may return. Button
 * handlers record analytics or read the location, then post a MenuEvent.
 */
package com.core.nautical.menu

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.AuthSessionImpl
import app.auth.SessionObserver
import prefs.MapPreferences
import app.map.viewport.LocationPrefsWriter
import app.profile.ProfileNames
import app.profile.ProfileService
import app.res.DrawableIds
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.action.CreateRouteAction
import app.ui.action.HamnguidenAction
import app.ui.action.PremiumAction
import app.util.LogLevel
import app.util.log
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toPoint
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.route.usecase.CreateRouteUseCase
import com.core.nautical.userdata.firebase.ProfileRepository
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Wraps the getter calls as properties so the coroutines below can chain first() and firstOrNull()
 * directly on them.
 */
private val NauticalLocationProvider.lastLocation get() = getLastLocation()
private val UpdateProfilePictureUseCase.profileImage get() = getProfileImage()

class MenuViewModel(
    private val memberUseCase: ProfileService,
    private val loginState: AuthSessionImpl,
    private val preferences: KotlinNauticalPreferences,
    private val mapPreferences: MapPreferences,
    private val createRouteUseCase: CreateRouteUseCase,
    private val updateProfilePictureUseCase: UpdateProfilePictureUseCase,
    private val analytics: ActionListener,
    val res: MenuResources,
    private val mapTypeImageRes: MapTypeResource,
    private val revCatUseCase: RevCatUseCase,
    private val locationProvider: NauticalLocationProvider,
    private val manOverboardRepository: LocationPrefsWriter
) : ViewModel() {

    // asLiveData collects the entitlement flow, and value stays null until a value has been
    // collected; the show...Banner checks below read value directly and treat null as not
    // eligible.
    private val proEntitlement = revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.instance.name).asLiveData()
    private val hydrographicaEntitlement =
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapHydrographica.instance.name).asLiveData()
    private val hamnguidenEntitlement =
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.Hamnguiden.instance.name).asLiveData()

    val createRouteVisibleState = MutableLiveData<Boolean>(false)
    // These three all negate the same Pro flag: true, meaning the premium marker is shown, when
    // Pro is not active; nothing is emitted until proEntitlement has a value.
    val createRoutePremiumVisible = proEntitlement.map { it.not() }
    val offlineMapsPremiumVisible = proEntitlement.map { it.not() }
    val anchorGuardPremiumVisible = proEntitlement.map { it.not() }

    // Seeded synchronously with the current session state so profileName and logInBannerVisible
    // have an input before any observer callback arrives.
    private val loggedInState = MutableLiveData(loginState.isSessionValid(false))

    init {
        // Collects only the first value of the current-result flow and discards it; the coroutine
        // is cancelled with viewModelScope.
        viewModelScope.launch { revCatUseCase.fetchCurrentResultFlow().first() }
    }

    // Synchronous check on the entitlement instance, combined with the LiveData flag in
    // showHamnguidenBanner.
    private fun hasHamnguidenEntitlement(): Boolean =
        revCatUseCase.hasEntitlement(EntitlementType.Hamnguiden.instance)

    private fun hasHydrographicaEntitlement(): Boolean =
        revCatUseCase.hasEntitlement(EntitlementType.MapHydrographica.instance)

    // flatMapLatest cancels the profile fetch whenever loggedInState changes. When logged in, each
    // fetch result maps to the built full name, falling back to profileButtonPrimaryText when
    // getOrNull yields null. When logged out, that fallback text is emitted once.
    val profileName: LiveData<String> =
        loggedInState
            .asFlow()
            .flatMapLatest { loggedIn ->
                if (loggedIn) {
                    memberUseCase
                        .fetchProfileDetails(ProfileRepository.Params.Retrieve)
                        .map { result ->
                            result.getOrNull()?.let(ProfileNames::buildFullName) ?: res.profileButtonPrimaryText
                        }
                } else {
                    flowOf(res.profileButtonPrimaryText)
                }
            }.asLiveData()

    // Only refreshImage writes this; the view sees the read-only profileImagePath.
    private val profileImagePathMutable = MutableLiveData<String?>()
    val profileImagePath: LiveData<String?> = profileImagePathMutable

    // True exactly when the session is not valid.
    val logInBannerVisible: LiveData<Boolean> = loggedInState.map { !it }

    private val loginListener: SessionObserver = object : SessionObserver {
        override fun getPriority(): Int = 1

        // The syncing argument is ignored; the session validity is re-read instead, and setValue
        // here requires the callback to arrive on the main thread.
        override fun setSyncing(syncing: Boolean) {
            loggedInState.value = loginState.isSessionValid(false)
            refreshImage()
        }
    }

    private val events = SingleLiveEvent<MenuEvent>()

    // Init blocks run in source order with the property initializers, so this block must come
    // after loginListener and events are initialized; it also loads the image once so it does not
    // wait for the first login change.
    init {
        loginState.addObserver(loginListener)
        viewModelScope.launch { revCatUseCase.fetchCurrentResultFlow().first() }
        refreshImage()
    }

    fun events(): LiveData<MenuEvent> = events

    // Map type codes as stored in the map preferences
    val mapTypeImageResId: Int
        get() = when (mapPreferences.selectedMapType) {
            0 -> mapTypeImageRes.mapTypeNormalImageRes
            2 -> mapTypeImageRes.mapTypeNauticalImageRes
            3, 18 -> mapTypeImageRes.mapTypeAerialImageRes
            17 -> mapTypeImageRes.mapTypeHydrographicaImageRes
            else -> mapTypeImageRes.mapTypeNauticalImageRes
        }

    private fun refreshImage() {
        viewModelScope.launch {
            // Takes only the first Result. Success stores the path, Error clears it to null and
            // logs, and any other Result kind leaves the previous value in place.
            when (val result = updateProfilePictureUseCase.profileImage.first()) {
                is Result.Success -> profileImagePathMutable.value = result.value
                is Result.Error -> {
                    profileImagePathMutable.value = null
                    log(LogLevel.Error, TAG, "Unable to retrieve image path: ${result.message}")
                    result.throwable?.printStackTrace()
                }
                else -> {}
            }
        }
    }

    // Builds a new list on each access, in the order Pro, Hamnguiden, Hydrographica, so
    // eligibility is evaluated at the moment getBannerItem is called.
    private val bannerItems: MutableList<MenuBanner>
        get() = mutableListOf<MenuBanner>().apply {
            if (showProBanner()) {
                add(proBanner())
            }
            if (showHamnguidenBanner()) {
                add(hamnguidenBanner())
            }
            if (showHydrographicaBanner()) {
                add(hydrographicaBanner())
            }
        }

    private fun proBanner() = MenuBanner.PremiumBanner.Pro(
        text = res.bannerTextPro,
        analytics = AnalyticsEvent.ButtonClick(
            buttonName = PremiumAction,
            analyticsSource = "menu",
            type = "banner",
        )
    )

    private fun hamnguidenBanner() = MenuBanner.PremiumBanner.Hamnguiden(
        text = res.bannerTextHamn,
        analytics = AnalyticsEvent.ButtonClick(
            buttonName = HamnguidenAction,
            analyticsSource = "menu",
            type = "banner",
        )
    )

    private fun hydrographicaBanner() = MenuBanner.PremiumBanner.Hydrographica(
        text = res.bannerTextHydro,
        analytics = AnalyticsEvent.ButtonClick(
            buttonName = PremiumAction,
            analyticsSource = "menu",
            type = "banner",
        )
    )

    // Picks uniformly among the eligible banners. For example, if Pro is reported false and the
    // other two flags are still null, the list is [Pro] and Pro is returned; with no eligible
    // banner it returns NoBanner.
    fun getBannerItem(): MenuBanner =
        with(bannerItems) {
            if (this.isNotEmpty()) random() else MenuBanner.NoBanner
        }

    // Requires both the LiveData flag to be exactly false and hasHamnguidenEntitlement to return
    // true; a null flag hides the banner.
    private fun showHamnguidenBanner(): Boolean =
        hamnguidenEntitlement.value == false && hasHamnguidenEntitlement()

    private fun showHydrographicaBanner(): Boolean =
        hydrographicaEntitlement.value == false && hasHydrographicaEntitlement()

    // Only an explicit false shows the banner; a null value before the first emission hides it.
    private fun showProBanner() = proEntitlement.value == false

    // Records the analytics click first, then posts the event for the view to open route creation.
    fun onCreateRouteClicked() {
        analytics.onAnalyticsEvent(
            item = AnalyticsEvent.ButtonClick(
                buttonName = CreateRouteAction,
                analyticsSource = "menu",
                type = "button",
            )
        )
        events.value = MenuEvent.CreateRouteEvent
    }

    fun onManOverboardClicked() {
        viewModelScope.launch {
            // firstOrNull gives null when the flow completes without a value or its first value is
            // null; both cases lead to the location-required dialog.
            val location = locationProvider.lastLocation.firstOrNull()
            if (location != null) {
                // The location is saved before the event is posted, and the event carries it
                // converted to a geojson Point.
                manOverboardRepository.saveLocation(location)
                events.value = MenuEvent.OpenManOverboard(location.toPoint())
            } else {
                events.value = MenuEvent.ShowRequiresLocationDialog
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the observer added in init so the session holder stops calling setSyncing on
        // a cleared ViewModel.
        loginState.removeObserver(loginListener)
    }

    // Text supplied from outside; the ViewModel itself reads profileButtonPrimaryText and the
    // three banner texts, and res is public so the view can read the rest.
    data class MenuResources(
        val profileButtonPrimaryText: String,
        val profileButtonSecondaryText: String,
        val mapSettingsButtonPrimaryText: String,
        val mapSettingsButtonSecondaryText: String,
        val createRouteText: String,
        val offlineMapsText: String,
        val anchorGuardText: String,
        val searchGeographyText: String,
        val symbolKeyText: String,
        val informationText: String,
        val faqText: String,
        val priceWithPlaceholder: String,
        val bannerTextPro: String,
        val bannerTextHydro: String,
        val bannerTextHamn: String
    )

    // Drawable ids that mapTypeImageResId chooses between.
    data class MapTypeResource(
        val mapTypeAerialImageRes: Int,
        val mapTypeNormalImageRes: Int,
        val mapTypeNauticalImageRes: Int,
        val mapTypeHydrographicaImageRes: Int
    )

    // One-shot navigation and dialog requests posted through events.
    sealed class MenuEvent {
        data object CreateRouteEvent : MenuEvent()
        data object ShowRequiresLocationDialog : MenuEvent()
        data class OpenManOverboard(val point: Point) : MenuEvent()
    }

    companion object {
        /**
         * Used as the log tag in refreshImage.
         */
        private val TAG = MenuViewModel::class.java.simpleName
    }

    // Either NoBanner or a PremiumBanner; each premium subtype fixes its two drawables in its
    // constructor call, while the text and analytics event come from the builder functions above.
    sealed class MenuBanner {

        object NoBanner : MenuBanner()

        sealed class PremiumBanner(
            @DrawableRes open val backgroundImageRes: Int,
            @DrawableRes open val pillImageRes: Int,
        ) : MenuBanner() {
            abstract val text: String
            abstract val analytics: AnalyticsEvent.ButtonClick

            data class Pro(
                override val text: String,
                override val analytics: AnalyticsEvent.ButtonClick,
            ) : PremiumBanner(
                backgroundImageRes = DrawableIds.menu_pro_banner_background_image,
                pillImageRes = DrawableIds.profile_banner_pro_badge,
            )

            data class Hydrographica(
                override val text: String,
                override val analytics: AnalyticsEvent.ButtonClick,
            ) : PremiumBanner(
                backgroundImageRes = DrawableIds.menu_hydrographica_banner_background_image,
                pillImageRes = DrawableIds.hydrographica_banner_pill,
            )

            data class Hamnguiden(
                override val text: String,
                override val analytics: AnalyticsEvent.ButtonClick,
            ) : PremiumBanner(
                backgroundImageRes = DrawableIds.subscription_hamnguiden,
                pillImageRes = DrawableIds.hamnguiden_icon_banner,
            )
        }
    }
}
