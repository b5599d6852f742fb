/*
 * Wraps a single login event type as an action value.
 */
package app.login.flow

import com.core.nautical.login.screen.flow.login.LoginEvent

data class LoginAction(val type: LoginEvent)
