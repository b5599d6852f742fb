package login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.login.flow.LoginAction
import app.ui.action.AnalyticsTracker
import com.core.nautical.login.screen.flow.login.LoginEvent
import com.core.nautical.utils.SingleLiveEvent

/** The login start screen's buttons, each handed on once as the login action it starts. */
class LoginStartViewModel(private val analytics: AnalyticsTracker) : ViewModel() {
    private val actions = SingleLiveEvent<LoginAction>()
    val loginActions: LiveData<LoginAction> = actions

    fun onSecondaryLoginClick() = actions.setValue(LoginAction(LoginEvent.LoginWithGoogle))
    fun onSignUpClick() = actions.setValue(LoginAction(LoginEvent.SignUpWithEmail))
    fun onLoginClick() = actions.setValue(LoginAction(LoginEvent.LoginWithEmail))
}
