package app.entitlement.detail

import android.content.Intent
import android.net.Uri

/** Opens the store's subscription management page. */
class PlayStoreIntentBuilder {
    fun build() = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
}
