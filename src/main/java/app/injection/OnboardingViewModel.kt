/*
 * Builds the onboarding carousel and tracks progress through it. The init block first reads the
 * MapHydrographica entitlement into entitlement, then builds screens from the resources. It always
 * builds four pages and adds the Hydrographica page only when entitled. goToNextScreen and
 * selectScreen publish a page through currentScreen. Moving past the last page, or skipping,
 * stores the time in prefs and sets onboardingComplete to true.
 */
package app.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.login.screen.flow.onboarding.OnboardingScreen
import com.core.nautical.login.screen.flow.onboarding.OnboardingScreenData
import com.core.nautical.login.screen.flow.onboarding.OnboardingScreenType
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent

class OnboardingViewModel(
    private val analytics: ActionListener,
    private val prefs: KotlinNauticalPreferences,
    private val revCatUseCase: RevCatUseCase,
    res: OnboardingResources
) : ViewModel() {

    private val _onboardingComplete = MutableLiveData<Boolean>()
    val onboardingComplete: LiveData<Boolean>
        get() = _onboardingComplete

    private val _currentScreen = MutableLiveData<OnboardingScreen>()
    val currentScreen: LiveData<OnboardingScreen>
        get() = _currentScreen

    private val _entitlement = SingleLiveEvent<Boolean>()
    val entitlement: LiveData<Boolean>
        get() = _entitlement

    /**
     * Fixed at construction, so a later change in the entitlement does not add or remove the
     * Hydrographica page.
     */
    val screens: List<OnboardingScreen>

    init {
        // Must run before screens is built, because the weather and Hydrographica entries below
        // read entitlement.value.
        _entitlement.value = revCatUseCase.hasEntitlement(EntitlementType.MapHydrographica.entitlementId)

        // listOfNotNull drops the null fifth entry, so screens holds 4 items without the
        // entitlement and 5 with it, and each position equals its list index. Without the
        // entitlement the weather page is last, so it shows doneText and hides the skip text. With
        // the entitlement it keeps its own button text and skip setting.
        screens = listOfNotNull(
            OnboardingScreen(
                position = 0,
                screenData = OnboardingScreenData(
                    featureTitle = res.digitalLogbookRes.featureTitle,
                    featureDescription = res.digitalLogbookRes.featureDescriptionText,
                    featureImage = res.digitalLogbookRes.featureImage,
                    featureBackground = res.digitalLogbookRes.backgroundImage,
                    isProBadgeVisible = res.digitalLogbookRes.isProBadgeImageVisible,
                    buttonText = res.digitalLogbookRes.buttonText,
                    isSkipTextVisible = res.digitalLogbookRes.isSkipTextVisible
                ),
                screenType = OnboardingScreenType.OnboardingDigitalLogbook
            ),
            OnboardingScreen(
                position = 1,
                screenData = OnboardingScreenData(
                    featureTitle = res.routePlanningRes.featureTitle,
                    featureDescription = res.routePlanningRes.featureDescriptionText,
                    featureImage = res.routePlanningRes.featureImage,
                    featureBackground = res.routePlanningRes.backgroundImage,
                    isProBadgeVisible = res.routePlanningRes.isProBadgeImageVisible,
                    buttonText = res.routePlanningRes.buttonText,
                    isSkipTextVisible = res.routePlanningRes.isSkipTextVisible
                ),
                screenType = OnboardingScreenType.OnboardingRoutePlanning
            ),
            OnboardingScreen(
                position = 2,
                screenData = OnboardingScreenData(
                    featureTitle = res.aisFeatureRes.featureTitle,
                    featureDescription = res.aisFeatureRes.featureDescriptionText,
                    featureImage = res.aisFeatureRes.featureImage,
                    featureBackground = res.aisFeatureRes.backgroundImage,
                    isProBadgeVisible = res.aisFeatureRes.isProBadgeImageVisible,
                    buttonText = res.aisFeatureRes.buttonText,
                    isSkipTextVisible = res.aisFeatureRes.isSkipTextVisible
                ),
                screenType = OnboardingScreenType.OnboardingAIS
            ),
            OnboardingScreen(
                position = 3,
                screenData = OnboardingScreenData(
                    featureTitle = res.weatherRes.featureTitle,
                    featureDescription = res.weatherRes.featureDescriptionText,
                    featureImage = res.weatherRes.featureImage,
                    featureBackground = res.weatherRes.backgroundImage,
                    isProBadgeVisible = res.weatherRes.isProBadgeImageVisible,
                    buttonText = if (entitlement.value == true) res.weatherRes.buttonText else res.weatherRes.doneText,
                    isSkipTextVisible =
                        if (entitlement.value == true) res.weatherRes.isSkipTextVisible
                        else false
                ),
                screenType = OnboardingScreenType.OnboardingWeatherForecast
            ),
            if (entitlement.value == true) OnboardingScreen(
                position = 4,
                screenData =
                OnboardingScreenData(
                    featureTitle = res.hydrographicaRes.featureTitle,
                    featureDescription = res.hydrographicaRes.featureDescriptionText,
                    featureImage = res.hydrographicaRes.featureImage,
                    featureBackground = res.hydrographicaRes.backgroundImage,
                    isProBadgeVisible = res.hydrographicaRes.isProBadgeImageVisible,
                    buttonText = res.hydrographicaRes.buttonText,
                    isSkipTextVisible = res.hydrographicaRes.isSkipTextVisible
                ),
                screenType = OnboardingScreenType.OnboardingHydrographica
            )
            else null
        )
    }

    /**
     * Stores the completion moment in epoch milliseconds in longPrefOU, then signals observers
     * through onboardingComplete.
     */
    private fun completeOnboarding() {
        prefs.longPrefOU.set(System.currentTimeMillis())
        _onboardingComplete.value = true
    }

    /**
     * Example with 4 screens: goToNextScreen(2) publishes position 3, while goToNextScreen(3)
     * finds nothing at 4 and completes onboarding. With the entitlement, position 4 is the
     * Hydrographica page, and completion happens only from position 4.
     */
    fun goToNextScreen(position: Int) {
        val nextScreen = screens.getOrNull(position + 1)

        if (nextScreen != null) {
            _currentScreen.value = nextScreen
        } else {
            completeOnboarding()
        }
    }

    /**
     * Unlike goToNextScreen, an out-of-range position throws IndexOutOfBoundsException instead of
     * completing onboarding.
     */
    fun selectScreen(position: Int) {
        _currentScreen.value = screens[position]
    }

    /**
     * Logs the skip tap through onProductClicked and then completes, so skipping stores the same
     * completion time as finishing the last page.
     */
    fun skipOnboarding() {
        analytics.onProductClicked(AnalyticsEvent.ButtonClick(
            buttonName = "onboarding_skip",
            analyticsSource = "onboarding_carousel",
            buttonType = "Skip",
            type = "link"
        ))
        completeOnboarding()
    }
}
