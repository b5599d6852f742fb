/*
 * Joins a profile's non-blank given and family names into one full name, also reachable through
 * the ProfileNames object.
 */
package app.profile

import com.core.nautical.userdata.firebase.model.ProfileDetails

fun ProfileDetails.buildFullName(): String? {
    // Null when both names are null or blank; for example given "Ann" and family "  " yields
    // "Ann".
    return if (
        givenName?.isNotBlank() == true
        || familyName?.isNotBlank() == true
    ) {
        listOfNotNull(
            givenName.takeIf { it.isNullOrBlank().not() },
            familyName.takeIf { it?.isNotBlank() == true },
        ).joinToString(" ").trim()
    } else null
}

object ProfileNames {
    fun buildFullName(details: ProfileDetails) = details.buildFullName()
}
