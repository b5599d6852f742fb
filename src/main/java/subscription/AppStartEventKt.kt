@file:JvmName("AppStartEventKt")
package subscription

/** Short label used in the app-start event: `free` or `proSub`. */
fun subscriptionLabel(isPro: Boolean): String =
    if (isPro) "proSub" else "free"

/** Event name for app start: `app_start_free` / `app_start_proSub`. */
fun appStartEventName(isPro: Boolean): String {
    val label = subscriptionLabel(isPro)
    // Slashes in the label become underscores; isPro=true gives app_start_proSub.
    return "app_start_${label.replace("/", "_")}"
}
