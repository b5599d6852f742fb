package app.profile

/**
 * Holds the nullable name fields a caller submits for saving.
 */
data class UpdateMemberDetails(
    val givenName: String?,
    val familyName: String?,
    val displayName: String?,
)
