package app.injection

/**
 * Represents a single onboarding slide state.
 *
 * This model encapsulates all UI-related elements for one onboarding screen,
 * including titles, descriptions, buttons, images, and optional PRO badge.
 *
 * @param isSkipTextVisible Whether the skip text is shown.
 * @param featureTitle Main title of the feature.
 * @param featureDescriptionText Description describing the feature.
 * @param buttonText Label on the primary button ("Next"/"Done").
 * @param backgroundImage Background drawable ID.
 * @param featureImage Feature image drawable ID.
 * @param isProBadgeImageVisible Whether the PRO badge is displayed.
 * @param doneText Text used for the "Done" action.
 */
data class OnboardingViewModelResources(
    val isSkipTextVisible: Boolean,
    val featureTitle: String,
    val featureDescriptionText: String,
    val buttonText: String,
    val backgroundImage: Int,
    val featureImage: Int,
    val isProBadgeImageVisible: Boolean,
    val doneText: String
)
