package app.injection

/**
 * Groups the per-feature resource sets that OnboardingViewModel turns into onboarding screens, one
 * field per feature page.
 */
data class OnboardingResources(
    val digitalLogbookRes: OnboardingViewModelResources,
    val routePlanningRes: OnboardingViewModelResources,
    val aisFeatureRes: OnboardingViewModelResources,
    val weatherRes: OnboardingViewModelResources,
    val hydrographicaRes: OnboardingViewModelResources
)
