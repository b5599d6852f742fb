/*
 * Keeps the user id in preferences, filling it from the Firebase auth uid the first time it is
 * read while unset.
 */
package app.user

import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseAuth

class UserIdProvider(
    private val preferences: KotlinNauticalPreferences
) {

    fun setUserId(id: String) {
        preferences.userId = id
    }

    fun clearUserId() {
        preferences.userId = null
    }

    fun getUserId(): String? {
        var userId = preferences.userId
        // A missing cached id is filled from Firebase and written back even when that uid is null,
        // so a later call tries Firebase again.
        if (userId == null) {
            userId = fetchFirebaseUid()
            preferences.userId = userId
        }
        return userId
    }

    private fun fetchFirebaseUid(): String? {
        return FirebaseAuth.getInstance().uid
    }
}
