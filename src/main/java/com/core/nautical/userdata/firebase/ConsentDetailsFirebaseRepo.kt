/*
 * Reads and writes the user's consent details in Firebase Realtime Database. A read wraps a value
 * listener in a Flowable and keeps only the first snapshot, which then removes that listener. A
 * write sends the consent object and a current timestamp in one updateChildren call on the
 * user-data node, and reports success or a wrapped error through a Completable.
 */
package com.core.nautical.userdata.firebase

import com.core.nautical.userdata.ConsentDetailsSource
import com.core.nautical.userdata.UserDataRepo
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class ConsentDetailsFirebaseRepo : UserDataRepo(), ConsentDetailsSource {

    override fun getConsentDetails(): Single<ConsentDetails> {
        return Flowable.create(
            ConsentDetailsFlowableSource(
                reference = FirebaseDatabase.getInstance().getReference(getConsentDetailsPath())
            ),
            BackpressureStrategy.LATEST
        )
            .firstOrError()
    }

    fun saveConsentDetails(consentDetails: ConsentDetails): Completable {
        return Completable.create { subscriber ->
            val logPrefix = ConsentDetailsFirebaseRepo::class.java.simpleName
            // Both keys are relative to the user-data node, so consent and timestamp are written
            // together as one multi-path update.
            val entries = hashMapOf<String, Any>(
                "$CONSENT_DETAILS" to consentDetails,
                "/timestamp" to System.currentTimeMillis()
            )
            getUserDataDbRef().updateChildren(entries) { databaseError, databaseReference ->
                databaseError?.let {
                    logDBWriteFailed(databaseReference, logPrefix, entries)
                    subscriber.onError(DetailedDatabaseException(databaseReference.key, it.toException()))
                } ?: kotlin.run { subscriber.onComplete() }
            }
        }
    }

    private fun getConsentDetailsPath() = "${getUserDataPath()}/consentDetails"

    companion object {
        const val CONSENT_DETAILS = "/consentDetails"
    }
}
