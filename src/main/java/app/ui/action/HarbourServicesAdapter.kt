/*
 * Holds the log-in item: key login, name Log in.
 */
package app.ui.action

object HarbourServicesAdapter {
    val LOGIN = ActionItem("login", "Log in")
}
