/*
 * Adapts Firebase value callbacks to Flowable signals. Each data change is mapped through
 * SnapshotMapper and emitted as the next value. A cancelled read or a null mapping result ends the
 * stream with an error, so no later changes are delivered.
 */
package com.core.nautical.userdata.firebase

import com.core.nautical.firebase.ItemNotFoundException
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.firebase.SnapshotMapper
import io.reactivex.FlowableEmitter

class ConsentDetailsValueListener(
    private val extractor: SnapshotMapper<ConsentDetails>,
    private val emitter: FlowableEmitter<ConsentDetails>
) :
    ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {
        emitter.onError(databaseError.toException())
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val obj = extractor.mapSnapshot(dataSnapshot)
        // A null result is reported as a missing item rather than skipped, which terminates the
        // stream.
        if (obj != null) {
            emitter.onNext(obj)
        } else {
            emitter.onError(ItemNotFoundException(ConsentDetails::class.java))
        }
    }
}
