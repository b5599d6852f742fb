/*
 * Turns a Firebase query into a Flowable of ConsentDetails. Subscribing registers a listener that
 * maps and emits each snapshot. A cancellable attached to the emitter removes that listener when
 * the stream is disposed or ends.
 */
package com.core.nautical.userdata.firebase

import com.google.firebase.database.Query
import app.firebase.SnapshotMapper
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/** Emits the consent details at [reference] on every change until the subscription is cancelled. */
class ConsentDetailsFlowableSource(private val reference: Query) : FlowableOnSubscribe<ConsentDetails> {
    override fun subscribe(it: FlowableEmitter<ConsentDetails>) {
        val obj = ConsentDetailsValueListener(
            extractor = SnapshotMapper((ConsentDetails::class.java)),
            emitter = it
        )
        reference.addValueEventListener(obj)
        // Without this, the listener would stay registered after disposal and keep receiving
        // updates.
        it.setCancellable(
            ConsentDetailsListenerDisposable(
                reference,
                obj
            )
        )
    }
}
