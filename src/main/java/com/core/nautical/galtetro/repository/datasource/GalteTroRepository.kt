/*
 * Loads and saves one GalteTro record per user, using a single-value local cache and a Firebase
 * Realtime Database node under the user data path. getGalteTro checks the cached value's age
 * against the chosen Params and, when the cache misses and network is allowed, falls back to a
 * one-shot Firebase read. storeGalteTro writes to the cache first and then updates Firebase. Each
 * Firebase call is wrapped in a callbackFlow that emits one Result and then closes.
 */
package com.core.nautical.galtetro.repository.datasource

import app.cache.CacheMapper
import app.result.CacheResult
import app.cache.SingleValueCache
import app.cache.rejectIfTooOld
import app.firebase.SnapshotMapper
import com.core.nautical.common.Result
import com.core.nautical.firebase.ItemNotFoundException
import com.core.nautical.galtetro.repository.GalteTro
import com.core.nautical.userdata.UserDataRepo
import com.core.nautical.userdata.firebase.DetailedDatabaseException
import com.core.nautical.userdata.firebase.logDBWriteFailed
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GalteTroRepository(
    private val localStorage: SingleValueCache<GalteTro>,
) : UserDataRepo() {

    /**
     * This is a getter, so the reference is rebuilt from the inherited userDataPath on every
     * access.
     */
    private val galteTroDbRef: DatabaseReference
        get() = FirebaseDatabase.getInstance().getReference("${userDataPath}${HOME_HARBOR}")

    private fun currentTime(): Long = System.currentTimeMillis()
    private val local: Flow<CacheResult<GalteTro>>
        get() = localStorage.get()

    /**
     * A single-value listener fires once, through either onDataChange or onCancelled. Each branch
     * sends exactly one Result and closes the channel, so collectors get one item and then
     * completion.
     */
    fun getFromFirebase(): Flow<Result<GalteTro>> = callbackFlow {
        galteTroDbRef.addListenerForSingleValueEvent(
            object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // If the snapshot cannot be mapped to GalteTro, the result is null, and the
                    // else branch reports an ItemNotFoundException instead of a success.
                    val home = SnapshotMapper(GalteTro::class.java).mapSnapshot(snapshot)
                    if (home != null) {
                        localStorage.store(home)
                        trySendBlocking(Result.Success(home))
                    } else {
                        val error = ItemNotFoundException(HOME_HARBOR)
                        trySendBlocking(
                            Result.Error(
                                "Item could not be found in galteTro",
                                error
                            )
                        )
                    }
                    close()
                }

                override fun onCancelled(error: DatabaseError) {
                    trySendBlocking(
                        Result.Error(
                            "Error from Firebase DB",
                            error.toException()
                        )
                    )
                    close()
                }
            })

        // Suspends until close() is called from a callback. Without it, the builder block would
        // end before Firebase answers.
        awaitClose()
    }

    /**
     * maxAge goes to rejectIfTooOld along with the current time. allowNetwork decides whether a
     * cache miss may fall through to Firebase. CachedOnly never contacts Firebase.
     */
    sealed class Params private constructor(val maxAge: Long? = null, val allowNetwork: Boolean) {
        data object Retrieve : Params(CACHE_AGE_LIMIT, true)
        data object Refresh : Params(0L, true)
        data object CachedOnly : Params(null, false)
    }

    fun getGalteTro(params: Params): Flow<Result<GalteTro>> {
        val flow: Flow<Result<GalteTro>> = when {
            // Without network, a miss becomes whatever CacheMapper.toResult yields for it, so no
            // remote read happens.
            !params.allowNetwork -> local.map { it.rejectIfTooOld(currentTime(), params.maxAge) }
                .map { CacheMapper.toResult(it) }

            else -> local.map { it.rejectIfTooOld(currentTime(), params.maxAge) }
                .flatMapMerge { cacheResult: CacheResult<GalteTro> ->
                    when (cacheResult) {
                        is CacheResult.Hit -> flowOf(CacheMapper.toResult(cacheResult))
                        is CacheResult.Miss -> getFromFirebase()
                    }
                }
        }

        // Runs the cache reads, the age check and the Firebase fallback upstream on the IO
        // dispatcher.
        return flow.flowOn(Dispatchers.IO)
    }

    /**
     * Store the home harbor in local storage and then write it, together with a timestamp,
     * to the user data in firebase as a HashMap of relative paths to the data being updated
     */
    fun storeGalteTro(galteTro: GalteTro): Flow<Result<Unit>> =
        localStorage.store(galteTro)
            .flatMapMerge {
                callbackFlow<Result<Unit>> {
                    // Keys are paths relative to userDataDbRef, so one updateChildren call writes
                    // both "/galteTro" and "/timestamp" together.
                    val updates = hashMapOf<String, Any>(
                        HOME_HARBOR to galteTro,
                        "/timestamp" to System.currentTimeMillis()
                    )

                    userDataDbRef.updateChildren(updates) { error, ref ->
                        if (error != null) {
                            // The code assumes Firebase always passes a reference when it reports
                            // an error.
                            val failedRef = ref!!
                            logDBWriteFailed(failedRef, GalteTroRepository::class.java.simpleName, updates)
                            val exception = DetailedDatabaseException(failedRef.key, error.toException())
                            trySendBlocking(Result.Error("Failed to store Home Harbour", exception))
                            close()
                        } else {
                            trySendBlocking(Result.Success(Unit))
                            close()
                        }
                    }

                    awaitClose()
                }
            }

    companion object {
        /**
         * 1000 × 60 × 15 = 900,000 ms, which is fifteen minutes, used as the Retrieve maxAge.
         */
        const val CACHE_AGE_LIMIT = 1000 * 60 * 15L // 15 mins
        const val HOME_HARBOR = "/galteTro"
    }

}
