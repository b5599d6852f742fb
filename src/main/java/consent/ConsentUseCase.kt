package consent

import com.core.nautical.preferences.KotlinNauticalPreferences

/** Consent is given once both the terms of use and the privacy policy have been accepted. */
class ConsentUseCase(
    private val preferences: KotlinNauticalPreferences,
    private val syncConsentDetails: SyncConsentDetailsUseCase,
    private val updateConsentDetails: UpdateConsentDetailsUseCase
) {
    fun isConsentGiven(): Boolean = preferences.termsOfUseAcceptedAt != 0L && preferences.privacyPolicyAcceptedAt != 0L

    fun acceptTerms() {
        val now = System.currentTimeMillis()
        preferences.termsOfUseAcceptedAt = now
        preferences.privacyPolicyAcceptedAt = now
    }
}
