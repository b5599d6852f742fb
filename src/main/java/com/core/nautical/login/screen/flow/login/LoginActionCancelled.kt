/*
 * Exception for a login step the user cancelled, with a default message.
 */
package com.core.nautical.login.screen.flow.login

class LoginActionCancelled(message: String = "Operation was cancelled by user.") : Exception(message)
