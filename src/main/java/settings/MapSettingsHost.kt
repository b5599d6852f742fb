/*
 * Callbacks the map settings screen sends to its host.
 */
package settings

interface MapSettingsHost {
    fun onRequiresAccount()
    fun onWindToggled()
    fun onShareLocationSignIn()
    fun onShareLocationAccount()
    fun onHelpClick()
}
