/*
 * Serves the user's profile details from a local single-value cache, and falls back to the
 * Firebase realtime database when the cached value is missing or too old. Edits are written to the
 * cache first and then to the database. getProfileDetails chooses its path from Params: CachedOnly
 * maps the cache state straight to a Result, and the other options switch to getFirebase on a
 * cache miss. getFirebase stores each non-null profile it reads back into the cache. Each
 * callbackFlow stays open until one of its callbacks calls close().
 */
package com.core.nautical.userdata.firebase

import app.cache.SingleValueCache
import app.cache.rejectIfTooOld
import app.result.CacheResult as CacheState
import app.cache.toResult
import app.firebase.SnapshotMapper
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.firebase.ItemNotFoundException
import com.core.nautical.userdata.UserDataRepo
import com.core.nautical.userdata.firebase.model.ProfileDetails
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import dispatchers.IoDispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ProfileRepository(private val localStorage: SingleValueCache<ProfileDetails>) :
    UserDataRepo() {

    private fun getLocal(): Flow<CacheState<ProfileDetails>> {
        return localStorage.get()
    }

    /**
     * The listener stays registered until a profile is found or the read is cancelled, and
     * awaitClose removes it when the flow ends.
     */
    private fun getFirebase(): Flow<Result<ProfileDetails>> {
        return callbackFlow {
            val listener = object : ValueEventListener{
                override fun onCancelled(error: DatabaseError) {
                    trySendBlocking(
                        Result.Error(
                            "Failed to access database",
                            error.toException()
                        )
                    )
                    close()
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    val item =
                        SnapshotMapper(UserData::class.java).mapSnapshot(snapshot)?.profile

                    // A missing profile sends an error but does not close the flow, so a later
                    // database change can still deliver a success after that error.
                    if (item == null){
                        trySendBlocking(Result.Error("Item could not be found in userData", ItemNotFoundException(MEMBER_DETAILS)))
                    } else{
                        trySendBlocking(Result.Success(item))
                        close()
                    }
                }

            }

            userDataDbRef.addValueEventListener(listener)

            awaitClose { userDataDbRef.removeEventListener(listener) }
        }.onEach { result: Result<ProfileDetails> ->
            val item = result.getOrNull<ProfileDetails>()
            if (item != null) {
                // collect() runs the cache write to completion before the result continues
                // downstream.
                localStorage.store(item).collect()
            }
        }
    }

    fun getProfileDetails(params: Params): Flow<Result<ProfileDetails>> {
        // CachedOnly never touches the network. Retrieve passes maxAge 900000 ms, so an older
        // cache entry is treated like a miss and read from Firebase.
        val flow: Flow<Result<ProfileDetails>> = if (!params.allowNetwork)
            getLocal().map { cacheState ->
                cacheState.rejectIfTooOld(currentTime(), maxAge = params.maxAge).toResult()
            }
        else
            getLocal()
                .map { cacheState ->
                    cacheState.rejectIfTooOld(currentTime(), maxAge = params.maxAge)
                }
                .flatMapMerge { cacheState: CacheState<ProfileDetails> ->
                    when (cacheState) {
                        is CacheState.Cached -> flowOf(cacheState.toResult())
                        is CacheState.Miss -> getFirebase()
                    }
                }

        // The cache reads, the cache writes in getFirebase and the mapping all run on the IO
        // dispatcher.
        return flow.flowOn(IoDispatchers.io())
    }

    fun saveProfileDetails(profileDetails: ProfileDetails)
        : Flow<Result<Unit>>{

        // The remote write starts only after the store flow emits, so the cache already holds the
        // new value even if the database update fails.
        return localStorage.store(profileDetails).flatMapMerge {
            callbackFlow {
                // The profile and a fresh timestamp go out in one updateChildren call, so both
                // paths are written together.
                val updateItems = hashMapOf<String, Any>(
                    MEMBER_DETAILS to profileDetails,
                    "/timestamp" to System.currentTimeMillis()
                )
                userDataDbRef.updateChildren(updateItems
                ) { error: DatabaseError?, databaseReference: DatabaseReference? ->
                    if (error != null) {
                        logDBWriteFailed(
                            databaseReference!!,
                            ProfileRepository::class.java.simpleName,
                            updateItems
                        )
                        // The error carries the reference key, and the return skips the success
                        // emission after the flow is closed.
                        trySendBlocking(
                            Result.Error(
                                "Error when updating ProfileDetails",
                                DetailedDatabaseException(
                                    databaseReference.key,
                                    error.toException()
                                )
                            )
                        )
                        close()
                        return@updateChildren
                    }

                    trySendBlocking(Result.Success(Unit))
                    close()
                }

                // With no cleanup block, this only keeps the flow open until the completion
                // callback closes it.
                awaitClose()
            }
        }
    }

    fun currentTime() = System.currentTimeMillis()

    companion object{
        // 1000 * 60 * 15 = 900000 milliseconds.
        const val CACHE_AGE_LIMIT = 1000 * 60 * 15L // 15 Minutes
        const val MEMBER_DETAILS = "/profile"
    }

    /**
     * maxAge is passed to rejectIfTooOld, and allowNetwork decides whether a cache miss may fall
     * through to Firebase.
     */
    sealed class Params(val maxAge: Long? = null, val allowNetwork: Boolean) {
        object Retrieve : Params(maxAge= CACHE_AGE_LIMIT, allowNetwork = true)
        object Refresh : Params(maxAge = 0, allowNetwork = true)
        object CachedOnly : Params(allowNetwork = false)
    }
}
