/*
 * Onboarding page kinds; OnboardingFragment maps each one to its single active dot.
 */
package com.core.nautical.login.screen.flow.onboarding

enum class OnboardingScreenType {
    OnboardingDigitalLogbook,
    OnboardingRoutePlanning,
    OnboardingAIS,
    OnboardingWeatherForecast,
    OnboardingHydrographica
}
