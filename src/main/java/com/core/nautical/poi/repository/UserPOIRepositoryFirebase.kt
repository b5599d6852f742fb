/*
 * Stores a signed-in user's points of interest under a per-user database node and exposes them as
 * RxJava observables and a coroutine Flow. Reads go through SnapshotMapper, which turns each child
 * snapshot into a UserPOIRealm or null, so unreadable entries are dropped or reported as
 * ItemNotFoundException. Single-field edits share updateField, which stamps a timestamp map and
 * hands it to DatabaseWriter. Removal normally sets a "removed" flag instead of deleting, so every
 * count against remoteConfig.maxPois ignores flagged entries. The only state shared across calls
 * is the listener field used by observeUserPOIs.
 */
package com.core.nautical.poi.repository

import config.RemoteConfigSource
import app.firebase.DatabaseWriter
import app.firebase.RouteSettings
import app.firebase.SnapshotMapper
import app.support.TextMessage
import app.util.addQueryValueListener
import app.util.addValueListener
import app.util.runTransaction
import com.core.nautical.common.Result
import com.core.nautical.firebase.ItemNotFoundException
import com.core.nautical.poi.exception.TooManyPOIsException
import com.core.nautical.poi.model.UserPOIRealm
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import poi.PoiRepository
import rx.Observable
import rx.Subscriber

/**
 * A nullable routeSettings is passed straight to DatabaseWriter; remoteConfig is read on every
 * limit check, so a changed maxPois applies to the next write.
 */
class UserPOIRepositoryFirebase(
    private val remoteConfig: RemoteConfigSource,
    routeSettings: RouteSettings?
) : PoiRepository {
    /**
     * Holds the one active listener registered by observeUserPOIs, so that a later call can detach
     * it before attaching a new one.
     */
    private var listener: ValueEventListener? = null
    private val realmConverter = SnapshotMapper(UserPOIRealm::class.java)
    private val writer = DatabaseWriter(routeSettings)

    /**
     * Resolved again on every call, so each operation uses whichever user is signed in at that
     * moment.
     */
    private fun getUserPoisReference(): DatabaseReference {
        val userUid = FirebaseAuth.getInstance().currentUser?.uid
        return FirebaseDatabase.getInstance().getReference("users/$userUid/pois")
    }

    /**
     * Entries the mapper cannot convert are skipped, so the list can be shorter than
     * snapshot.childrenCount.
     */
    private fun parseUserPOIs(snapshot: DataSnapshot): List<UserPOIRealm> {
        return snapshot.children
            .mapNotNull { realmConverter.mapSnapshot(it) }
    }

    /**
     * An anonymous subclass keeps the Map<String, UserPOIRealm> type argument at runtime, which
     * getValue needs because generics are erased.
     */
    private class PoiMapTypeToken : GenericTypeIndicator<Map<String, UserPOIRealm>>()

    /**
     * Counts entries after the transaction has written its changes, so the limit applies to the
     * resulting state; an empty node counts as 0.
     */
    private fun checkPoiLimit(data: MutableData) {
        val currentPois = (data.getValue(PoiMapTypeToken())?.values
            ?.filter { it.isRemoved.not() }?.count() ?: 0)

        val maxPois = remoteConfig.maxPois
        /**
         * Strictly greater: with maxPois = 50, 50 active POIs pass and 51 throw.
         */
        if (currentPois > maxPois) {
            throw TooManyPOIsException()
        }
    }

    /**
     * The field argument only appears in the success message; the actual key is set by the
     * propertyToUpdate lambda.
     */
    private fun updateField(
        id: String,
        field: String,
        propertyToUpdate: (MutableMap<String, Any>) -> Unit
    ): Observable<TextMessage> = Observable.create { subscriber: Subscriber<in TextMessage> ->
        getUserPoisReference().child(id).addValueListener(
            onDataChange = { snapshot ->
                val realm = realmConverter.mapSnapshot(snapshot)

                if (realm != null) {
                    val propertiesToUpdate = writer.buildTimestamp(System.currentTimeMillis())!!
                    // The caller's change is added to the same map as the timestamp, so both are
                    // passed to writeAndEmit together.
                    propertyToUpdate(propertiesToUpdate)

                    writer.writeAndEmit(
                        propertiesToUpdate,
                        snapshot,
                        subscriber,
                        "UserPOI $field changed successfully"
                    )
                } else {
                    // A missing or unmappable entry at this id is reported as not found rather
                    // than written.
                    subscriber.onError(
                        ItemNotFoundException(
                            id
                        )
                    )
                }
            },
            onError = { subscriber.onError(it.toException()) }
        )
    }

    override fun updateName(id: String, newName: String) =
        updateField(id, "name") { it["name"] = newName }


    /**
     * Emits a new value each time the listener reports data for this id, and errors as soon as the
     * entry can no longer be mapped.
     */
    override fun getUserPOI(id: String): Observable<UserPOIRealm> {
        return Observable.create { subscriber: Subscriber<in UserPOIRealm> ->
            getUserPoisReference().child(id).addValueListener(onDataChange = {
                val realm = realmConverter.mapSnapshot(it)
                if (realm != null) {
                    subscriber.onNext(realm)
                } else {
                    subscriber.onError(
                        ItemNotFoundException(
                            id
                        )
                    )
                }
            }, onError = {
                subscriber.onError(it.toException())
            })
        }
    }

    /**
     * Only entries whose "removed" child is false are returned by the query, so soft-deleted POIs
     * do not count against the limit.
     */
    override fun createUserPOI(userPOI: UserPOIRealm): Observable<TextMessage> {
        return Observable.create { subscriber: Subscriber<in TextMessage> ->
            getUserPoisReference().orderByChild("removed").equalTo(false)
                .addQueryValueListener(
                    onDataChange = { snapshot ->
                        if (snapshot.childrenCount >= remoteConfig.maxPois) {
                            subscriber.onError(
                                TooManyPOIsException()
                            )
                        } else {
                            val poisToSave = HashMap<String, Any>()
                            // Keyed by uuid, so the POI is stored under its own id as a child of
                            // the user's node.
                            poisToSave[userPOI.uuid] = userPOI
                            writer.writeAndEmit(
                                poisToSave,
                                snapshot,
                                subscriber,
                                "Adding userPOI finished"
                            )
                        }
                    },
                    onError = { subscriber.onError(it.toException()) }
                )
        }
    }

    /**
     * A soft delete: only the "removed" flag changes, and the entry stays in the database.
     */
    override fun removeUserPOI(id: String) =
        updateField(id, "deletion") { it["removed"] = true }


    /**
     * Bridges Firebase callbacks into a coroutine channel; trySendBlocking blocks the callback
     * thread until the channel accepts the result or is closed.
     */
    inner class UserPOIFlowListener(
        private val channel: SendChannel<Result<List<UserPOIRealm>>>
    ) : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            channel.trySendBlocking(
                Result.success(
                    parseUserPOIs(snapshot)
                )
            )
        }

        /**
         * A cancelled listener is delivered as an error Result instead of closing the channel.
         */
        override fun onCancelled(error: DatabaseError) {
            channel.trySendBlocking(
                Result.error(
                    "Unable to retrieve POIS",
                    error.toException()
                )
            )
        }
    }

    /**
     * The local listener is separate from the listener field, so collectors of this Flow and
     * subscribers of observeUserPOIs do not detach each other.
     */
    override fun getUserPOIFlow(): Flow<Result<List<UserPOIRealm>>> {
        return channelFlow {
            val listener = UserPOIFlowListener(this)
            getUserPoisReference().addValueEventListener(listener)

            // Runs when the collector cancels or the channel closes, detaching the listener from
            // the database.
            awaitClose {
                getUserPoisReference().removeEventListener(listener)
            }
        }
    }

    override fun updateUserPOIs(userPOIsToUpdate: List<UserPOIRealm>): Observable<TextMessage> {
        return Observable.create { subscriber: Subscriber<in TextMessage> ->
            if (userPOIsToUpdate.isEmpty()) {
                subscriber.onNext(TextMessage("Updating POI's finished - nothing to update"))
                subscriber.onCompleted()
            } else {
                getUserPoisReference().runTransaction(
                    transaction = { mutableData ->
                        userPOIsToUpdate.forEach {
                            // Each POI overwrites its uuid child inside the transaction, so the
                            // limit check below sees the merged data.
                            mutableData.child(it.uuid).setValue(
                                it
                            )
                        }

                        checkPoiLimit(mutableData)

                        Transaction.success(mutableData)
                    },
                    onComplete = { databaseError, _, _ ->
                        if (databaseError == null) {
                            subscriber.onNext(TextMessage("Updating POI's finished"))
                        } else {
                            subscriber.onError(
                                databaseError.toException()
                            )
                        }
                        subscriber.onCompleted()
                    }
                )
            }
        }
    }

    /**
     * Emits the full parsed list on every data change; a cancellation ends the subscriber with an
     * error.
     */
    private inner class ValueListener(private val subscriber: Subscriber<in List<UserPOIRealm>>) :
        ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val userPOIS = parseUserPOIs(dataSnapshot)

            subscriber.onNext(userPOIS)
        }

        override fun onCancelled(error: DatabaseError) {
            subscriber.onError(error.toException())
        }
    }

    override fun observeUserPOIs(active: Boolean): Observable<List<UserPOIRealm>> {
        return Observable.create { subscriber: Subscriber<in List<UserPOIRealm>> ->

            listener?.let {
                getUserPoisReference().removeEventListener(
                    it
                )
            }

            listener = ValueListener(subscriber)

            // Active observation keeps listening; otherwise the data is read once.
            if (active) {
                getUserPoisReference().addValueEventListener(listener!!)
            } else {
                getUserPoisReference().addListenerForSingleValueEvent(listener!!)
                // A one-shot listener is not kept, which stops the next call from removing it.
                listener = null
            }
        }
    }


    /**
     * The colour id is written under the "type" key.
     */
    override fun updateColor(id: String, newColorId: Int) =
        updateField(id, "color") { it["type"] = newColorId }

    /**
     * Unlike removeUserPOI, this goes through updateChildren with the map returned by buildKeyMap.
     * When that map is null, nothing is written here and this method emits nothing itself.
     */
    fun deletePOIs(poisToDelete: List<String>): Observable<TextMessage> {
        return Observable.create { subscriber: Subscriber<in TextMessage> ->
            val valuesToRemove = writer.buildKeyMap(
                poisToDelete,
                subscriber,
                "No pois to delete"
            )

            if (valuesToRemove != null) {
                getUserPoisReference().updateChildren(valuesToRemove) { error, _ ->
                    writer.completeWith(
                        error,
                        subscriber,
                        "POIs deleted from Firebase"
                    )
                }
            }
        }
    }

    companion object
}
