/*
 * Holds the consent screen state. refreshConsent puts the use case's consent answer into
 * dialogState. checkLogin emits a one-time ConsentEvent through events(): ConsentRequired when the
 * session is logged in, and ConsentNotRequired otherwise.
 */
package app.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthSessionImpl
import consent.ConsentUseCase
import com.core.nautical.utils.SingleLiveEvent

class ConsentViewModel(
    private val consentUseCase: ConsentUseCase,
    private val loginState: AuthSessionImpl
) : ViewModel() {
    private val dialog = MutableLiveData<Boolean>()
    val dialogState: LiveData<Boolean> = dialog
    private val consent = MutableLiveData<Boolean>()
    private val consentState: LiveData<Boolean> = consent
    private val eventChannel = SingleLiveEvent<ConsentEvent>()

    /**
     * isConsentGiven runs synchronously, and setValue must be called on the main thread.
     */
    fun refreshConsent() = dialog.setValue(consentUseCase.isConsentGiven())


    fun events(): LiveData<ConsentEvent> = eventChannel

    sealed class ConsentEvent {
        object ConsentNotRequired : ConsentEvent()
        object ConsentRequired : ConsentEvent()
    }

    fun checkLogin() {
        val event = when(loginState.isLoggedIn){
            true -> ConsentEvent.ConsentRequired
            false -> ConsentEvent.ConsentNotRequired
        }
        // Assigning value goes through setValue, so checkLogin must run on the main thread, just
        // like refreshConsent.
        eventChannel.value = event
    }

}
