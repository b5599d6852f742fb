/*
 * The three ways a user can start login or sign-up.
 */
package com.core.nautical.login.screen.flow.login

enum class LoginEvent {
    LoginWithGoogle, LoginWithEmail, SignUpWithEmail
}
