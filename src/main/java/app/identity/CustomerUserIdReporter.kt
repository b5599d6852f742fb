package app.identity

import app.user.UserIdProvider
import com.appsflyer.AppsFlyerLib

/** Sets the current user id as the AppsFlyer customer user id, if one is available. */
class CustomerUserIdReporter(
    private val skippoIdProvider: UserIdProvider,
) {
    fun reportUserId() {
        // When no user id is available, the AppsFlyer customer user id is left as it was, not
        // cleared.
        skippoIdProvider.getUserId()?.let { AppsFlyerLib.getInstance().setCustomerUserId(it) }
    }
}
