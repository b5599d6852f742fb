/*
 * Cancellable that detaches a consent-details value listener from its query, so Firebase stops
 * calling back into a stream that has already ended.
 */
package com.core.nautical.userdata.firebase

import com.google.firebase.database.Query
import io.reactivex.functions.Cancellable

class ConsentDetailsListenerDisposable(firebaseDatabase: Query,
                                       listener: ConsentDetailsValueListener
) : Cancellable {

    private val reference = firebaseDatabase
    private val listener = listener

    override fun cancel() {
        reference.removeEventListener(listener)
    }
}
