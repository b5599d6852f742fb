/*
 * Reconciles boat details between the remote DraraRo repository and local preferences, and exposes
 * the remote record as a Flow of Result values. sync compares the first remote record with one
 * built from preferences and, when they differ, copies the one with the larger timestamp to the
 * other side. Remote details reach preferences only through writeDetails.
 */
package com.core.nautical.userdata.usecase

import com.core.nautical.common.Result
import com.core.nautical.firebase.ItemNotFoundException
import com.core.nautical.mvp.BaseUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.firebase.DraraRo
import com.core.nautical.userdata.firebase.DraraRoFirebaseRepo
import kotlinx.coroutines.Dispatchers as k0_2
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import scheduling.ConsentLocalStore
import scheduling.ThreadExecutor

/**
 * Drops every item of an Observable and relays only its completion or error, so the save result
 * becomes a Completable.
 */
private fun <T : Any> io.reactivex.Observable<T>.ignoreElement() = ignoreElements()

class SyncBoatDataUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: ConsentLocalStore,
        private val draraRoRepo: DraraRoFirebaseRepo,
        private val preferences: KotlinNauticalPreferences
) : BaseUseCase(threadExecutor, postExecutionThread) {

    // The stored type falls back to onboardingBoatType when type is null; numeric sizes are
    // converted to Float, and a null value is stored as null rather than replaced.
    private fun writeDetailsToPreferences(details: DraraRo) {
        preferences.boatNamePref.set(details.name)
        preferences.boatOwnerPref.set(details.owner)
        preferences.boatTypePref.set(details.type ?: details.onboardingBoatType)
        preferences.boatBrandPref.set(details.brand)
        preferences.boatModelPref.set(details.model)
        preferences.boatYearPref.set(details.year)
        preferences.boatFlagPref.set(details.flag)
        preferences.boatLengthPref.set(details.length?.toFloat())
        preferences.boatWidthPref.set(details.width?.toFloat())
        preferences.boatFuelPref.set(details.fuel?.toFloat())
        preferences.boatSpeedPref.set(details.speed?.toFloat())
        preferences.boatSafeDepthPref.set(details.safeDepth?.toFloat())
        preferences.boatSafeHeightPref.set(details.safeHeight?.toFloat())
        preferences.boatTimestampPref.set(details.timestamp)
    }

    // fromAction defers the preference writes until subscription, keeping them inside the sync
    // chain.
    private fun writeDetails(details: DraraRo) : Completable {
        return Completable.fromAction {
            writeDetailsToPreferences(details)
        }
    }

    // Each remote value becomes a success Result; an upstream error is emitted as one error Result
    // and ends the flow; upstream work runs on Dispatchers.IO.
    fun getDraraRo() : Flow<Result<DraraRo>> {
        return draraRoRepo
                .getDraraRo()
                .asFlow()
                .map { Result.success(it) }
                .catch { emit(Result.error("Unable to retrieve boat details", it)) }
                .flowOn(k0_2.IO)
    }

    // Only the first remote value is compared; equal records empty the Maybe, so the sync
    // completes without writing anything.
    fun sync(onComplete: () -> Unit, onError: (Throwable) -> Unit): Disposable {
        // A missing remote record becomes an empty DraraRo so local data can still be
        // uploaded; any other error still fails the sync.
        val transaction = draraRoRepo
                .getDraraRo()
                .onErrorReturn { throwable -> if (throwable is ItemNotFoundException) { DraraRo() } else throw throwable }
                .map { draraRo -> Pair(draraRo, DraraRo.from(preferences)) }
                .firstElement()
                .filter { it.first != it.second}
                .flatMapCompletable { (firebaseDraraRo, preferenceDraraRo) ->
                    // The newer copy wins: remote details go to preferences, otherwise local ones are uploaded.
                    val d = firebaseDraraRo.timestamp ?: 0L
                    val p = preferenceDraraRo.timestamp ?: 0L
                    // A missing timestamp counts as 0 and ties upload the local copy: remote 100
                    // against local 100 saves the preference details to the repository.
                    if (d > p) {
                        writeDetails(firebaseDraraRo)
                    } else {
                        draraRoRepo.saveDraraRo(preferenceDraraRo).ignoreElement()
                    }
                }
        return setupOnBackgroundThreadsAndSubscribe(transaction, onComplete, onError)
    }
}
