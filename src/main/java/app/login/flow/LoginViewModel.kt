/*
 * Maps login activity states to view states and holds a consent flag that observers can watch. For
 * a null state or VerifyEmail, handleAction asks the session controller whether someone is logged
 * in. Any other state without its own branch becomes Reauthenticate when the current Firebase user
 * is unverified and has a password provider, and Authenticated otherwise.
 */
package app.login.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthSessionImpl
import consent.ConsentUseCase
import com.core.nautical.activity.LoginActivity.LoginState
import com.core.nautical.login.screen.flow.login.LoginEvent
import com.google.firebase.auth.FirebaseAuth

class LoginViewModel(
    private val loginStateController: AuthSessionImpl,
    private val consentUseCase: ConsentUseCase,
) : ViewModel() {
    sealed class LoginViewState {
        object Authenticated : LoginViewState()
        data class Login(
            val loginType: LoginEvent,
        ) : LoginViewState()

        object Unauthenticated : LoginViewState()
        object Reauthenticate : LoginViewState()
        object Cancelled : LoginViewState()
        object Consenting : LoginViewState()
    }

    fun handleAction(action: LoginState?): LoginViewState =
        when (action) {
            null -> resolveCurrentState()
            is LoginState.LoginStarted -> LoginViewState.Login(action.loginType)
            is LoginState.LoginVerifyEmail -> LoginViewState.Reauthenticate
            is LoginState.SignUpStarted -> LoginViewState.Consenting
            is LoginState.VerifyEmail -> resolveCurrentState()
            is LoginState.Idle -> LoginViewState.Cancelled
            else -> {
                if (isPasswordProvider()) {
                    LoginViewState.Reauthenticate
                } else {
                    LoginViewState.Authenticated
                }
            }
        }

    /**
     * Only ever set to true, by acceptConsent; until then observers receive no value.
     */
    private val mutableConsent = MutableLiveData<Boolean>()
    val consent: LiveData<Boolean> = mutableConsent

    fun acceptConsent() {
        mutableConsent.setValue(true)
    }

    private fun resolveCurrentState(): LoginViewState =
        if (loginStateController.isLoggedIn()) {
            LoginViewState.Authenticated
        } else {
            LoginViewState.Unauthenticated
        }

    private fun isPasswordProvider(): Boolean {
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser ?: return false
        // Example: an unverified user with a "password" provider gives true. A verified user, or
        // no user at all, gives false whatever the providers are.
        if (user.isEmailVerified) return false

        return user.providerData.any { it.providerId == "password" }
    }
}
