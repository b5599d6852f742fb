/*
 * Stores user points of interest in a local Realm database and exposes reads and writes as RxJava
 * 1 Observables that do their work only when subscribed. Each operation opens a Realm from
 * RealmProvider and runs its query or write inside executeTransaction. It closes the Realm in a
 * finally block and only then emits detached copies or a TextMessage. Writes that add or replace
 * POIs go through enforceLimit, whose TooManyPOIsException cancels the transaction. Deletes are
 * soft: they set isRemoved and refresh the timestamp, so rows stay in the database.
 */
package com.core.nautical.poi.repository

import app.support.TextMessage
import com.core.nautical.common.Result
import com.core.nautical.poi.exception.TooManyPOIsException
import com.core.nautical.poi.model.UserPOIRealm
import com.core.nautical.realm.RealmProvider
import io.realm.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import poi.PoiRepository
import config.RemoteConfigSource
import rx.Observable
import rx.Subscriber

/** Realm-backed implementation of [PoiRepository]. */
class UserPOIRepositoryRealm(
    private val remoteConfig: RemoteConfigSource,
) : PoiRepository {
    /**
     * Observable.create repeats the lookup on every subscription, on the subscribing thread, and
     * emits a detached copy of the POI whose uuid equals id.
     */
    override fun getUserPOI(id: String): Observable<UserPOIRealm> =
        Observable.create { emitter -> getUserPOIAsync(id, emitter) }

    /**
     * Upserts the whole list in one transaction and then checks the limit, so one overflow rolls
     * back every row in the batch.
     */
    override fun updateUserPOIs(userPOIsToUpdate: List<UserPOIRealm>): Observable<TextMessage> =
        Observable.create { emitter -> updatePOIsInRealm(userPOIsToUpdate, this, emitter) }

    /**
     * Emits one list of every stored POI with a non-empty uuid, including ones flagged removed,
     * because the query does not filter on that flag.
     */
    override fun fetchUserPOIs(forceRefresh: Boolean): Observable<List<UserPOIRealm>> =
        Observable.create { emitter -> queryAllUserPOIs(emitter) }

    override fun observeUserPOIs(): Flow<Result<List<UserPOIRealm>>> = emptyFlow()

    override fun createUserPOI(userPOI: UserPOIRealm): Observable<TextMessage> =
        Observable.create { emitter -> createInRealm(this, userPOI, emitter) }

    /**
     * The item label only shapes the success text, e.g. "Name updated successfully".
     */
    override fun updateName(id: String, newName: String): Observable<TextMessage> =
        updateField(id, "Name") { userPOI -> userPOI?.name = newName }

    /**
     * The color is stored in the POI's type field.
     */
    override fun updateColor(id: String, newColor: Int): Observable<TextMessage> =
        updateField(id, "Color") { userPOI -> userPOI?.type = newColor }

    /**
     * Soft delete: the row stays but no longer counts toward the limit in enforceLimit.
     */
    override fun removeUserPOI(id: String): Observable<TextMessage> =
        updateField(id, "Delete") { userPOI -> userPOI?.isRemoved = true }

    fun deleteUserPOIs(poisToDelete: List<String>): Observable<TextMessage> =
        Observable.create { emitter -> deleteInRealm(poisToDelete, emitter) }

    private fun deleteInRealm(
        poisToDelete: List<String>,
        emitter: Subscriber<in TextMessage>,
    ) {
        val realm = RealmProvider.getRealm()
        try {
            // An exception from the transaction leaves this method before the message below, so
            // the message means the commit succeeded.
            realm.executeTransaction { transaction -> markPoisRemoved(poisToDelete, transaction) }
        } finally {
            // Closing in finally releases the Realm instance even when the transaction throws.
            realm.close()
        }
        emitter.onNext(TextMessage("POIs deleted from realm db"))
    }

    private fun markPoisRemoved(
        poisToDelete: List<String>,
        realm: Realm,
    ) {
        poisToDelete.forEach { uuid ->
            realm.where(UserPOIRealm::class.java).equalTo("uuid", uuid).findFirst()?.also { poi ->
                poi.isRemoved = true
                // Uses the same wall-clock stamp as applyUpdate does for single edits.
                poi.timestamp = System.currentTimeMillis()
            }
        }
    }

    private fun getUserPOIAsync(
        id: String,
        emitter: Subscriber<in UserPOIRealm>,
    ) {
        val realm = RealmProvider.getRealm()
        try {
            realm.executeTransaction { transaction -> queryUserPOI(id, emitter, transaction) }
        } finally {
            realm.close()
        }
    }

    private fun queryUserPOI(
        id: String,
        emitter: Subscriber<in UserPOIRealm>,
        realm: Realm,
    ) {
        // copyFromRealm gives an unmanaged copy, which stays readable after getUserPOIAsync closes
        // the Realm; a managed object would not.
        emitter.onNext(
            realm.copyFromRealm(
                realm
                    .where(UserPOIRealm::class.java)
                    .equalTo("uuid", id)
                    .findFirst(),
            ),
        )
    }

    private fun queryAllUserPOIs(emitter: Subscriber<in List<UserPOIRealm>>) {
        val realm = RealmProvider.getRealm()
        try {
            realm.executeTransaction { transaction -> findAllUserPOIs(emitter, transaction) }
        } finally {
            realm.close()
        }
    }

    private fun findAllUserPOIs(
        emitter: Subscriber<in List<UserPOIRealm>>,
        realm: Realm,
    ) {
        // Same detaching as queryUserPOI, so the emitted list outlives the closed Realm.
        emitter.onNext(
            realm.copyFromRealm(
                realm
                    .where(UserPOIRealm::class.java)
                    .notEqualTo("uuid", "")
                    .findAll(),
            ),
        )
    }

    private fun updatePOIsInRealm(
        userPOIsToUpdate: List<UserPOIRealm>,
        repository: UserPOIRepositoryRealm,
        emitter: Subscriber<in TextMessage>,
    ) {
        val realm = RealmProvider.getRealm()
        try {
            realm.executeTransaction { transaction ->
                saveUserPOIs(userPOIsToUpdate, repository, transaction)
            }
        } finally {
            realm.close()
        }
        emitter.onNext(TextMessage("Pois updated successfully in local db"))
        emitter.onCompleted()
    }

    private fun saveUserPOIs(
        userPOIsToUpdate: List<UserPOIRealm>,
        repository: UserPOIRepositoryRealm,
        realm: Realm,
    ) {
        // Writing before checkLimit lets the count include the new rows. With a maximum of 50 and
        // 48 active rows, three new POIs give 51 > 50, which throws and undoes the upsert, while
        // updates to existing uuids leave the count unchanged.
        realm.copyToRealmOrUpdate(userPOIsToUpdate)
        repository.checkLimit(realm)
    }

    private fun createInRealm(
        repository: UserPOIRepositoryRealm,
        userPOI: UserPOIRealm,
        emitter: Subscriber<in TextMessage>,
    ) {
        val realm = RealmProvider.getRealm()
        try {
            realm.executeTransaction { transaction ->
                insertWithLimit(repository, realm, userPOI, transaction)
            }
        } finally {
            realm.close()
        }
        emitter.onNext(TextMessage("UserPOI created"))
    }

    private fun insertWithLimit(
        repository: UserPOIRepositoryRealm,
        realm: Realm,
        userPOI: UserPOIRealm,
        transaction: Realm,
    ) {
        // Counted before the insert, so additional = 1 stands for the new row. With a maximum of
        // 50, 49 active rows give 49 + 1 = 50 and pass, but 50 active rows give 51 and throw.
        repository.enforceLimit(transaction, additional = 1)
        realm.insertOrUpdate(userPOI)
    }

    /**
     * Used after rows are already written, so nothing extra is added to the count.
     */
    private fun checkLimit(realm: Realm) {
        enforceLimit(realm, additional = 0)
    }

    /** Throws [TooManyPOIsException] when the non-removed POIs plus [additional] exceed the configured maximum. */
    private fun enforceLimit(
        realm: Realm,
        additional: Int,
    ) {
        // Only rows whose removed field is false are counted, so soft-deleted POIs free up room.
        val count =
            realm
                .where(UserPOIRealm::class.java)
                .equalTo("removed", false)
                .count()
        // The comparison is strict, so holding exactly the maximum is allowed.
        if (count + additional > remoteConfig.maxPoiCount()) {
            throw TooManyPOIsException()
        }
    }

    private fun updateField(
        id: String,
        item: String,
        func: (UserPOIRealm?) -> Unit,
    ): Observable<TextMessage> =
        Observable.create { emitter -> performUpdate(item, id, func, emitter) }

    /**
     * When no POI matches id, func receives null, nothing is written, and the success message is
     * still emitted.
     */
    private fun performUpdate(
        item: String,
        id: String,
        func: (UserPOIRealm?) -> Unit,
        emitter: Subscriber<in TextMessage>,
    ) {
        val realm = RealmProvider.getRealm()
        try {
            realm.executeTransaction { transaction -> applyUpdate(id, func, transaction) }
        } finally {
            realm.close()
        }
        emitter.onNext(TextMessage("$item updated successfully"))
    }

    private fun applyUpdate(
        id: String,
        func: (UserPOIRealm?) -> Unit,
        transaction: Realm,
    ) {
        val userPOI = transaction.where(UserPOIRealm::class.java).equalTo("uuid", id).findFirst()
        // The edit and the new timestamp run in the same transaction and commit together; the safe
        // call skips the stamp when nothing matched.
        func(userPOI)
        userPOI?.timestamp = System.currentTimeMillis()
    }
}
