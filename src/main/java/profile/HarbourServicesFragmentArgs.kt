package profile

import profile2.ProfileListener

/** The host of the profile settings screen: "log in" goes to the login screen. */
interface HarbourServicesFragmentArgs : ProfileListener {
    fun onLogIn() = navigateToLogin()
    fun onCreateAccount() = navigateToLogin()
}
