/*
 * Maps each OnboardingScreenType to the fixed screen name sent to analytics. The when has no else
 * branch, so any new type must be given a name here before the code compiles.
 */
package app.injection

import com.core.nautical.login.screen.flow.onboarding.OnboardingScreen
import com.core.nautical.login.screen.flow.onboarding.OnboardingScreenType

fun OnboardingScreen.toAnalyticsName(): String = when (screenType) {
    OnboardingScreenType.OnboardingDigitalLogbook -> "onboarding_logbook"
    OnboardingScreenType.OnboardingRoutePlanning -> "onboarding_routes"
    OnboardingScreenType.OnboardingAIS -> "onboarding_ais"
    OnboardingScreenType.OnboardingWeatherForecast -> "onboarding_wind"
    OnboardingScreenType.OnboardingHydrographica -> "onboarding_hydro"
}
