package launcher

/** The home screen's permission requests and login state. */
interface LauncherHost {
    fun onPostNotificationPermissionRequired()
    fun onShareLocationPermissionRequested()
    fun onLocationPermissionRequested()
    fun onLoginStateChanged(loggedIn: Boolean)
}
