/*
 * Exception for a login made through the wrong provider, with a default message.
 */
package com.core.nautical.login.screen.flow.login

class LoginExceptionWrongProvider(message: String = "User used wrong provider"): Exception(message)
