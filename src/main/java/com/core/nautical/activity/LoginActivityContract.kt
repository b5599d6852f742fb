/*
 * Declares what a login host activity must provide to its screens: progress display, login
 * outcomes, back and retry navigation, keyboard hiding, and a provider of DaggerComponent
 * builders.
 */
package com.core.nautical.activity

import com.core.nautical.login.screen.flow.login.LoginEvent
import app.di.DaggerComponent

interface LoginActivityContract {
    fun showProgress()
    fun onLoginSuccess()
    fun onLoginResult(state: LoginActivity.LoginState)
    fun onLoginCancelled()
    fun onLoginError(loginEvent: LoginEvent, t: Throwable)
    fun onBack()
    fun onRetry()
    fun hideKeyboard()
    val startupProvider: javax.inject.Provider<DaggerComponent.Builder>
}
