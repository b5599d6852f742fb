/*
 * Builds the Firebase Realtime Database location of the signed-in user's data and writes its
 * timestamp. The path is rebuilt from the current auth user on every access, so userDataDbRef
 * points at whoever is signed in when it is read. updateTimestamp wraps the asynchronous write
 * callback in an Observable.
 */
package com.core.nautical.userdata

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Observable as n_2
import app.support.TextMessage
import com.google.firebase.database.DatabaseError as a_2

abstract class UserDataRepo {
    @get:JvmName("userDataPath")
    protected val userDataPath: String
        protected get() = "${userPath}$USER_DATA"

    protected fun updateTimestamp(timestamp: Long): n_2<TextMessage> {
        // Emits no items: it completes when the write succeeds and errors with the database
        // exception otherwise.
        return n_2.create { emitter ->
            val values = hashMapOf<String, Any>(TIMESTAMP to timestamp)
            userDataDbRef.updateChildren(values) { dbError: a_2?, _: DatabaseReference ->
                if (dbError != null) {
                    emitter.onError(dbError.toException())
                } else {
                    emitter.onComplete()
                }
            }
        }
    }

    @get:JvmName("userDataDbRef")
    val userDataDbRef: DatabaseReference get() = FirebaseDatabase.getInstance().getReference(userDataPath)

    protected fun getUserDataPath() = userDataPath
    fun getUserDataDbRef() = userDataDbRef

    companion object {
        const val USERS = "users/"
        const val USER_DATA = "/userData"

        /**
         * The leading '/' makes this a child path under userDataDbRef in updateChildren.
         */
        const val TIMESTAMP = "/timestamp"
    }

    private val userPath get() = "$USERS$userUid"
    private val userUid get() = FirebaseAuth.getInstance().currentUser?.uid
}
