/*
 * Wraps a login failure message together with its underlying cause, which may be null.
 */
package com.core.nautical.login.screen.flow.login

class LoginProcessException(message: String, cause: Throwable?) : Exception(message, cause)
