/*
 * Routes auth listener callbacks into one onLoginFailure hook: the start of a logout is ignored, a
 * general failure is wrapped as a logout-during-login error, and a sync failure is passed through
 * unchanged.
 */
package app.login.flow

import app.auth.AuthListener
import com.core.nautical.login.screen.flow.login.LoginProcessException

abstract class LoginCallbackAdapter : AuthListener {

    override fun onLogoutStarted() {
        // No action needed when logout starts
    }

    override fun onFailure(t: Throwable) {
        onLoginFailure(
            LoginProcessException("Logout triggered during login", t),
        )
    }

    override fun onSyncFailure(e: Throwable) {
        onLoginFailure(e)
    }

    abstract fun onLoginFailure(throwable: Throwable?)
}
