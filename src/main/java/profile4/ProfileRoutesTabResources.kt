/*
 * Holds the display strings for the profile routes tab; title just aliases tabTitle.
 */
package profile4

data class ProfileRoutesTabResources(
    val tabTitle: String,
    val emptyTitle: String,
    val emptyDesc: String,
    val emptyRoutes: String,
    val unlockProRoutes: String,
    val dateFormatString: String,
) {
    val title get() = tabTitle
}
