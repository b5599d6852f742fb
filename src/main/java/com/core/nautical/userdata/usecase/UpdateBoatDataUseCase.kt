/*
 * Uploads the boat details currently held in preferences to the DraraRo repository.
 */
package com.core.nautical.userdata.usecase

import com.core.nautical.mvp.BaseUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.firebase.DraraRo
import com.core.nautical.userdata.firebase.DraraRoFirebaseRepo
import scheduling.ConsentLocalStore
import scheduling.ThreadExecutor
import app.support.TextMessage

class UpdateBoatDataUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: ConsentLocalStore,
        private val draraRoRepo: DraraRoFirebaseRepo,
        private val preferences: KotlinNauticalPreferences
) : BaseUseCase(threadExecutor, postExecutionThread) {

    /**
     * The record is built from preferences at call time, so later preference changes are not
     * included; by default success is ignored and errors only print their stack trace.
     */
    fun update(onSuccess: (TextMessage) -> Unit = { },
               onError: (Throwable) -> Unit = { error -> error.printStackTrace() }) {
        val saving = draraRoRepo.saveDraraRo(DraraRo.from(preferences))
        setupOnBackgroundThreadsAndSubscribe(saving, onSuccess, onError)
    }
}
