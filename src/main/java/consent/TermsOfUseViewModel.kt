/*
 * Forwards acceptance to ConsentUseCase, which stamps the terms time and the privacy time with the
 * same current time.
 */
package consent

import androidx.lifecycle.ViewModel

class TermsOfUseViewModel(private val consentUseCase: ConsentUseCase) : ViewModel() {
    fun acceptTerms() = consentUseCase.acceptTerms()
}
