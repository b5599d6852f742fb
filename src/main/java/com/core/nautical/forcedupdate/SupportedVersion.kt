/*
 * Holds a version threshold plus the dialog texts and update link shown with it; toString gives
 * only "major.minor.patch", for example "1.4.2".
 */
package com.core.nautical.forcedupdate

data class SupportedVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val updateMessageTitle: String,
    val updateMessageBody: String,
    val closeDialogButton: String?,
    val updateButton: String,
    val updateURL: String
) {
    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
