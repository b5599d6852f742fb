/*
 * Holds the sign-up item: key sign_up, name Sign up.
 */
package app.ui.action

object AuthMethod {
    val SIGN_UP = ActionItem("sign_up", "Sign up")
}
