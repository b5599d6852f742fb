/*
 * Callbacks a profile screen raises to clear, open login or dismiss.
 */
package profile2

interface ProfileListener {
    fun onClear()
    fun navigateToLogin()
    fun onDismiss()
}
