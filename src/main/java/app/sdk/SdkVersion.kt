/*
 * Reports the device's SDK extension version for the module queried below. It returns 0 before
 * Android R, where SdkExtensions is unavailable.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions

object SdkVersion {

    val sdkExtensionVersion: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SDK_EXTENSION_VERSION.getSdkExtensionVersion()
        } else {
            0
        }

    private object SDK_EXTENSION_VERSION {
        fun getSdkExtensionVersion(): Int {
            // 1000000 is the extension id of the AD_SERVICES module
            return SdkExtensions.getExtensionVersion(1000000)
        }
    }

}
