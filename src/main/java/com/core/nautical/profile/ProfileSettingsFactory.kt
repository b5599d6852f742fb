/*
 * Extension on Context that reads five string resources and packs them into the profile settings
 * view model's resources holder.
 */
package com.core.nautical.profile

import android.content.Context
import app.res.StringResources

fun Context.createLabels(): ProfileSettingsViewModel.ProfileSettingsResources {
    // Strings are resolved at call time against this Context's current configuration.
    return ProfileSettingsViewModel.ProfileSettingsResources(
        user = getString(StringResources.profile_settings_user),
        guest = getString(StringResources.profile_settings_guest),
        member = getString(StringResources.profile_settings_member),
        premium = getString(StringResources.profile_settings_premium),
        edit = getString(StringResources.profile_settings_edit)
    )
}
