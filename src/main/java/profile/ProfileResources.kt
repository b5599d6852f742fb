/*
 * Holds the display strings and Int icon values for a profile screen in one immutable value,
 * covering the profile bar, the login banner, four tabs, a badge, an hours abbreviation and a
 * create-route button.
 */
package profile

/**
 * As a data class it generates equals, hashCode, copy and componentN from all 18 properties, so
 * two instances are equal only when every text and icon matches; only toString is written by hand.
 */
data class ProfileResources(
    val profileBarUnknownNameTitle: String,
    val profileBarGuestTitle: String,
    val loginBannerPrimaryText: String,
    val loginBannerPremiumPrimaryText: String,
    val loginBannerSecondaryText: String,
    val loginBannerPremiumSecondaryText: String,
    val loginBannerCTAText: String,
    val boatTabIcon: Int,
    val boatTabTitle: String,
    val savedRoutesTabTabIcon: Int,
    val savedRoutesTabTabTitle: String,
    val savedPlacesTabTabIcon: Int,
    val savedPlacesTabTabTitle: String,
    val plottersTabTabIcon: Int,
    val plottersTabTabTitle: String,
    val proBadge: String,
    val hoursAbbr: String,
    val buttonCreateRoute: String,
) {
    override fun toString(): String {
        // Replaces the generated toString, and its output starts with "ProfileViewModelResources("
        // rather than this class's name. Every property appears as name=value in declaration
        // order, so a new property must also be appended here or it will be missing from logs.
        return "ProfileViewModelResources(profileBarUnknownNameTitle=" + profileBarUnknownNameTitle +
            ", profileBarGuestTitle=" + profileBarGuestTitle +
            ", loginBannerPrimaryText=" + loginBannerPrimaryText +
            ", loginBannerPremiumPrimaryText=" + loginBannerPremiumPrimaryText +
            ", loginBannerSecondaryText=" + loginBannerSecondaryText +
            ", loginBannerPremiumSecondaryText=" + loginBannerPremiumSecondaryText +
            ", loginBannerCTAText=" + loginBannerCTAText +
            ", boatTabIcon=" + boatTabIcon +
            ", boatTabTitle=" + boatTabTitle +
            ", savedRoutesTabTabIcon=" + savedRoutesTabTabIcon +
            ", savedRoutesTabTabTitle=" + savedRoutesTabTabTitle +
            ", savedPlacesTabTabIcon=" + savedPlacesTabTabIcon +
            ", savedPlacesTabTabTitle=" + savedPlacesTabTabTitle +
            ", plottersTabTabIcon=" + plottersTabTabIcon +
            ", plottersTabTabTitle=" + plottersTabTabTitle +
            ", proBadge=" + proBadge +
            ", hoursAbbr=" + hoursAbbr +
            ", buttonCreateRoute=" + buttonCreateRoute + ")"
    }
}
