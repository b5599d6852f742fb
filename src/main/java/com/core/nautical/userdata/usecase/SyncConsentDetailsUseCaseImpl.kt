/*
 * Copies the marketing email consent from the consent source into preferences and reports the
 * outcome as a Completable.
 */
package com.core.nautical.userdata.usecase

import com.core.nautical.mvp.BaseUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.ConsentDetailsSource
import consent.SyncConsentDetailsUseCase
import io.reactivex.Completable
import scheduling.ConsentLocalStore
import scheduling.ThreadExecutor

/**
 * Short alias for subscribeOn, so the consent request is subscribed on the given scheduler.
 */
private fun <T> io.reactivex.Single<T>.m(s: io.reactivex.Scheduler) = subscribeOn(s)

class SyncConsentDetailsUseCaseImpl(
        threadExecutor: ThreadExecutor,
        postExecutionThread: ConsentLocalStore,
        private val consentRepo: ConsentDetailsSource,
        private val preferences: KotlinNauticalPreferences
) : BaseUseCase(threadExecutor, postExecutionThread), SyncConsentDetailsUseCase {
    // Each field is written only when marketingEmail and that field are non-null, so a missing
    // value leaves the stored preference unchanged; an error from getConsentDetails fails the
    // Completable.
    override fun sync() : Completable =
            consentRepo.getConsentDetails()
                    .m(backgroundThread())
                    .map { consentDetails ->
                        consentDetails.marketingEmail?.allowed?.let { preferences.setEmailMarketingConsent(it) }
                        consentDetails.marketingEmail?.timestamp?.let { preferences.setEmailMarketingConsentTimestamp(it.toLong()) }
                        Unit
                    }
                    .ignoreElement()
}
