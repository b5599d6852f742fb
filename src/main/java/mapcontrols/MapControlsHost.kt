package mapcontrols

/** The host of the map controls and the menu button. */
interface MapControlsHost {
    fun getBottomInset(): Int
    fun hideMapOverlays()
    fun showMapOverlays()
    fun onNavigationModeChanged(enabled: Boolean)
    fun onMenuBackClicked()
    fun onMenuCloseRequested()
}
