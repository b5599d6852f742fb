package app.identity2

import com.braze.Braze
import com.braze.BrazeUser
import com.core.nautical.NauticalCoreApplication
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * A class used for setting the current [BrazeUser], there are two public methods:
 *
 * 1. [BrazeUserSync.changeBrazeUser(userId: String)] allows for setting the current [BrazeUser] using
 * the [BrazeUser.userId] param.
 * 2. [BrazeUserSync.syncCurrentUser()] synchronous function to sync the current [FirebaseUser] with that of
 * the [BrazeUser] object: [BrazeUser.userId].
 */
class BrazeUserSync {

    /**
     * Braze's user id and Firebase's user id must match, if they don't you need to update the braze userId.
     * We do that here, Call this method to set the firebase userId to the currently signed in user
     * @param userId: the Braze user id or in other words, the firebase user id
     */
    fun changeBrazeUser(userId: String) {
        // Switches the current Braze user to this id.
        Braze.getInstance(NauticalCoreApplication.appContext).changeUser(userId)
    }

    /**
     * Sync the current [FirebaseUser] user id with the [BrazeUser] object: [BrazeUser.userId].
     *
     * If there is no eligible Firebase user, or its id already matches the [BrazeUser.userId],
     * this call does nothing.
     */
    fun syncCurrentUser() {
        // The chain stops with no signed-in user, when h0() is true, or when g0() yields null. It
        // also stops when the id already equals the Braze user id, so changeUser runs only on a
        // change.
        FirebaseAuth
            .getInstance()
            .currentUser
            ?.takeUnless { it.isAnonymous }
            ?.uid
            ?.takeUnless {
                // If Braze has no current user, any non-null id differs and is applied.
                it == Braze
                    .getInstance(NauticalCoreApplication.appContext)
                    .currentUser
                    ?.userId
            }
            ?.let { it -> changeBrazeUser(it) }
    }
}
