package app.util

import android.content.Context
import android.net.ConnectivityManager

object FeatureFlags {
    /** True while the active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isEnabled(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
