/*
 * Reports whether runtime permissions and system settings are in effect, gating each check by API
 * level. On releases where a permission does not exist, the check treats it as granted.
 * hasLocationPermissions combines the private single-permission checks, and the array helpers
 * interpret the results and rationale flags of a permission request.
 */
@file:JvmName("ContextPermissionsKt")
package app.util

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.PowerManager
import androidx.core.content.ContextCompat

private fun Context.hasCoarseLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

private fun Context.hasFineLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

private fun Context.hasBackgroundLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

private fun Context.hasForegroundServiceLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

/**
 * True only when the first result is granted; an empty array gives false and later entries are
 * ignored.
 */
val IntArray.isGranted: Boolean
    get() = firstOrNull() == PackageManager.PERMISSION_GRANTED

@Suppress("UsePropertyAccessSyntax")
fun Context.areAppNotificationsEnabled(): Boolean {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // On API 33+ both the runtime permission and the app-level setting must allow notifications;
    // below API 26 it returns true without asking.
    return when {
        SDK_INT >= TIRAMISU -> {
            hasNotificationPermission() && notificationManager.areNotificationsEnabled()
        }

        SDK_INT >= Build.VERSION_CODES.O -> {
            notificationManager.areNotificationsEnabled()
        }

        else -> true
    }
}

fun Context.isBatteryOptimizationIgnored(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isIgnoringBatteryOptimizations(applicationContext.packageName)
}

fun Context.hasLocationPermissions(includeBackground: Boolean): Boolean {
    // Background location is required only when asked for and only on API 29+, where it is a
    // separate permission; otherwise it counts as granted.
    val background = if (includeBackground && SDK_INT >= Build.VERSION_CODES.Q) {
        hasBackgroundLocationPermission()
    } else true
    // The foreground-service location permission is checked only on API 34+.
    val fgService =
        SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || hasForegroundServiceLocationPermission()
    // Coarse and fine location must both be granted; coarse alone gives false.
    return hasCoarseLocationPermission() && hasFineLocationPermission() && background && fgService
}

fun Context.hasNotificationPermission(): Boolean {
    return SDK_INT < TIRAMISU ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED
}

fun Activity.shouldShowRationale(permissions: Array<String>): Boolean {
    // Every permission must need a rationale; an empty array gives true, so canRequestPermissions
    // then returns false.
    return permissions.all { shouldShowRequestPermissionRationale(it) }
}

/**
 * Unlike isGranted, every result is checked, and an empty array counts as not granted.
 */
fun allGranted(grantResults: IntArray) = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
fun Context.hasLocationPermission(includeBackground: Boolean) = hasLocationPermissions(includeBackground)
/**
 * True when at least one of the permissions needs no rationale.
 */
fun Activity.canRequestPermissions(permissions: Array<String>) = !shouldShowRationale(permissions)
