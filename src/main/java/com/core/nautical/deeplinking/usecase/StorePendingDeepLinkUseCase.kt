/*
 * Resolves deep links from two channels, a Firebase dynamic link attached to an intent and an
 * AppsFlyer DeepLinkResult, into DeepLinkModel values and hands them to the repo for later use.
 * The intent path wraps the callback-based Task in a one-shot flow exposed as an RxJava Single.
 * The AppsFlyer path maps the result synchronously and stores nothing when it cannot be mapped.
 */
package com.core.nautical.deeplinking.usecase

import android.app.Activity
import android.content.Intent
import com.appsflyer.deeplink.DeepLinkResult
import com.braze.support.getOptionalString
import com.core.nautical.common.Result
import com.core.nautical.deeplinking.model.DeepLinkModel
import com.core.nautical.deeplinking.model.parseDeepLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.Single
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.rx2.asObservable
import logging.Logger
import pendingdeeplink.NauticalService
import pendingdeeplink.PendingDeepLink

/**
 * Stores deep links coming from dynamic links or AppsFlyer deep link results in [repo] for later use.
 */
class StorePendingDeepLinkUseCase(
    private val repo: NauticalService,
    private val dynamicLinks: FirebaseDynamicLinks,
) {
    /**
     * Listeners are registered with the activity, so they are removed when that activity stops;
     * each listener emits one Result and then closes the channel.
     */
    private fun storeFromIntent(activity: Activity, intent: Intent): Flow<Result<Unit>> =
        callbackFlow {
            dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(activity) { pendingDynamicLinkData ->
                    val coordDomain = intent.data?.host
                    val coordinateDeepLink = pendingDynamicLinkData?.link
                    // Success is still emitted when the intent has no host, the link is absent or
                    // it fails to parse; in those cases nothing is stored.
                    if (coordDomain != null && coordinateDeepLink != null) {
                        coordinateDeepLink.parseDeepLink()?.let {
                            repo.store(PendingDeepLink(coordDomain, it))
                        }
                    }
                    trySendBlocking(Result.success(Unit))
                    close()
                }
                .addOnFailureListener(activity) {
                    // A retrieval failure reaches callers as a Result.Error value, not as an error
                    // of the Single.
                    trySendBlocking(Result.failure("Failed to retrieve dynamic link: ${it.message}", it))
                    close()
                }
            // Suspends until a listener calls close; callbackFlow fails without this call.
            awaitClose()
        }

    private fun toDeepLinkModel(deepLinkResult: DeepLinkResult): DeepLinkModel? {
        val clickEvent = deepLinkResult.deepLink.clickEvent
        return when (deepLinkResult.deepLink.deepLinkValue) {
            "pro_purchase" -> run {
                // The sub1 value is only logged; the result is the ProSubscription screen either
                // way.
                val additionalValue = clickEvent.getOptionalString("deep_link_sub1")
                Logger.log(
                    StorePendingDeepLinkUseCase::class.java.simpleName,
                    "DeepLinkResult additionalValue: $additionalValue",
                )
                DeepLinkModel.ScreenDeepLink(DeepLinkModel.ScreenTarget.ProSubscription)
            }
            "coordinate" -> {
                // A missing or non-numeric lng or lat returns null from the whole function, and
                // the title comes from af_og_title rather than name.
                val longitude = clickEvent.getOptionalString("lng")?.toDoubleOrNull() ?: return null
                val latitude = clickEvent.getOptionalString("lat")?.toDoubleOrNull() ?: return null
                val title = clickEvent.getOptionalString("af_og_title")
                DeepLinkModel.CoordinateDeepLink(title, longitude, latitude)
            }
            else -> null
        }
    }

    fun storeFromResult(deepLinkResult: DeepLinkResult?) {
        deepLinkResult?.let { toDeepLinkModel(it) }?.let {
            repo.store(PendingDeepLink(coordinateDomain = "", it))
        }
    }

    /**
     * firstOrError takes the one emitted Result; if the flow completes without one, the Single
     * errors.
     */
    fun storeFromIntentOnce(activity: Activity, intent: Intent): Single<Result<Unit>> =
        storeFromIntent(activity, intent).asObservable().firstOrError()
}
