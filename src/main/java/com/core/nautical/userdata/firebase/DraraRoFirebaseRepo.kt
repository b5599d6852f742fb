/*
 * Reads and writes the boat details in the user's Firebase data node, wrapping each one-shot
 * database callback in an RxJava Observable. getDraraRo maps one snapshot of the whole user data
 * and emits its draraRo with the root timestamp copied in. saveDraraRo writes the record and a
 * fresh root timestamp in a single multi-path update. Both locate the node through
 * getUserDataDbRef from UserDataRepo.
 */
package com.core.nautical.userdata.firebase

import com.core.nautical.firebase.ItemNotFoundException
import com.core.nautical.userdata.UserDataRepo
import com.google.firebase.database.DataSnapshot
import app.firebase.SnapshotMapper as e_2
import app.support.TextMessage as b_2
import io.reactivex.Observable as n_2
import com.google.firebase.database.DatabaseError as a_2
import com.google.firebase.database.ValueEventListener as h_2

class DraraRoFirebaseRepo : UserDataRepo() {

    fun getDraraRo(): n_2<DraraRo> {
        // The listener is registered inside create, so each subscriber triggers its own one-time
        // read.
        return n_2.create<DraraRo> { observer ->
            getUserDataDbRef().addListenerForSingleValueEvent(object : h_2 {
                // Cancellation passes the database error on to subscribers.
                override fun onCancelled(err: a_2) {
                    observer.onError(err.toException())
                }

                override fun onDataChange(ds: DataSnapshot) {
                    val userData = e_2<UserData>(UserData::class.java).mapSnapshot(ds)
                    val draraRo = userData?.draraRo
                    // A null mapping and a missing draraRo child both end in ItemNotFoundException
                    // carrying the path /draraRo.
                    if (userData != null && draraRo != null) {
                        // The timestamp lives at the user-data root, not inside draraRo, so it
                        // is copied from the parent.
                        draraRo.timestamp = userData.timestamp
                        observer.onNext(draraRo)
                    } else {
                        observer.onError(
                            ItemNotFoundException(
                                BOAT_DETAILS
                            )
                        )
                    }
                }
            })
        }
    }

    fun saveDraraRo(draraRo: DraraRo): n_2<b_2> {
        return n_2.create<b_2> { observer ->
            val updates = hashMapOf<String, Any>(
                BOAT_DETAILS to draraRo,
                "/timestamp" to System.currentTimeMillis()
            )
            getUserDataDbRef().updateChildren(updates) { error, ref ->
                if (error != null) {
                    // On failure the attempted updates are logged first, and then the error is
                    // passed on wrapped with the failing reference's key.
                    logDBWriteFailed(
                        ref,
                        DraraRoFirebaseRepo::class.java.simpleName,
                        updates
                    )
                    observer.onError(
                        DetailedDatabaseException(
                            ref.key, error.toException()
                        )
                    )
                } else {
                    // Success emits no TextMessage item, only completion.
                    observer.onComplete()
                }
            }
        }
    }

    companion object {
        /**
         * Path of the boat details under the user-data node, used both as the write key and as the
         * not-found value.
         */
        const val BOAT_DETAILS = "/draraRo"
    }


}
