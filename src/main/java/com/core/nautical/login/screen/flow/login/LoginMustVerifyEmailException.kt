/*
 * Carries the email that still needs verification, which may be null, and has no message.
 */
package com.core.nautical.login.screen.flow.login

data class LoginMustVerifyEmailException(val email: String?) : Exception()
