/*
 * Runs the splash-screen startup work and decides which screen opens next. syncAndCheckVersion
 * chains the Firebase account, analytics, Braze, RevenueCat and AppsFlyer syncs into one Single.
 * Each step waits for the previous one but ignores its Result, so a failed step does not stop
 * later ones. The chain then waits for an optional deep-link Single set through setDeepLinkCheck,
 * reads consent and login state, and combines these with the forced-update check into a
 * SplashState. Timeouts that escape a step become SplashTimeout, and other errors become
 * SplashError.
 */
package com.core.nautical.login.screen.flow.splash

import androidx.lifecycle.ViewModel
import app.auth.AuthSessionImpl
import app.identity.CustomerUserIdReporter
import app.identity2.BrazeUserSync
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.forcedupdate.ForcedUpdateUseCase
import com.core.nautical.forcedupdate.SupportedVersion
import com.core.nautical.login.usecase.EnsureFirebaseAccountUseCase
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase
import consent.ConsentUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class SplashActivityViewModel(
    private val loginStateController: AuthSessionImpl,
    private val consentUseCase: ConsentUseCase,
    private val analyticsIDUseCase: SyncAnalyticsIDUseCase,
    private val ensureFirebaseAccountUseCase: EnsureFirebaseAccountUseCase,
    private val forcedUpdateUseCase: ForcedUpdateUseCase,
    private val appsFlyerChangeUserUseCase: CustomerUserIdReporter,
    private val revCatUseCase: RevCatUseCase,
) : ViewModel() {

    /**
     * Outcome emitted by syncAndCheckVersion; every variant except SplashError carries the screen
     * to open next.
     */
    sealed class SplashState {
        data class SplashError(val message: String, val throwable: Throwable) :
            SplashState()

        data class SplashTimeout(val target: SplashTarget) : SplashState()

        data class SplashCompleted(val target: SplashTarget) : SplashState()

        data class ForceUpdate(
            val supportedVersion: SupportedVersion, val target: SplashTarget
        ) : SplashState()
    }

    sealed class SplashTarget {
        object Login : SplashTarget()

        object Home : SplashTarget()

        object Onboarding : SplashTarget()
    }

    /**
     * Read only when the chain reaches its final flatMap, so any value set before then is waited
     * on; null skips the wait.
     */
    private var deepLinkCheck: Single<Result<Unit>>? = null

    /**
     * The upstream Result is ignored, so the report runs even after a failed earlier step, and
     * this step always yields success.
     */
    private fun syncAppsFlyerCustomerUserId(origin: Single<Result<Unit>>): Single<Result<Unit>> {
        return origin.flatMap {
            appsFlyerChangeUserUseCase.reportUserId()
            Single.just(Result.success(Unit))
        }
    }

    private fun syncBrazeId(origin: Single<Result<Unit>>): Single<Result<Unit>> {
        return origin.flatMap {
            BrazeUserSync().syncCurrentUser()
            Single.just(Result.success(Unit))
        }
    }

    private fun syncEntitlements(
        origin: Single<Result<Unit>>,
        timeout: Long = 2500,
    ): Single<Result<Unit>> {
        return origin.flatMap {
            // onErrorReturn comes before timeout, so a use-case error becomes a failed Result and
            // the chain continues, but exceeding 2500 ms stays an error and ends as SplashTimeout
            // in syncAndCheckVersion.
            revCatUseCase.cachedOrFetchedCompletable().toSingle { Result.success(Unit) }
                .onErrorReturn { throwable ->
                    Result.failure("Failed to sync entitlements", throwable)
                }
                // Make sure no query runs forever
                .timeout(timeout, TimeUnit.MILLISECONDS)
        }
    }

    private fun syncRevenueCatId(origin: Single<Result<Unit>>): Single<Result<Unit>> {
        return origin.flatMap {
            // Clears the RevenueCat cache before offerings and entitlements are synced later in
            // the chain.
            revCatUseCase.clearCache()
            Single.just(Result.success(Unit))
        }
    }

    private fun syncRevenueCatOfferings(
        origin: Single<Result<Unit>>,
        timeout: Long,
    ): Single<Result<Unit>> {
        return origin.flatMap {
            // As in syncEntitlements, only errors are turned into a failed Result, while running
            // past the timeout (3000 ms as called) still ends the flow.
            revCatUseCase.restorePurchasesCompletable().toSingle { Result.success(Unit) }
                .onErrorReturn { throwable ->
                    Result.failure("Failed to sync entitlements", throwable)
                }
                // Make sure no query runs forever
                .timeout(timeout, TimeUnit.MILLISECONDS)
        }
    }

    private fun buildSplashData(): SplashData {
        return SplashData(
            isOnboardingComplete = consentUseCase.isConsentGiven(),
            isLoggedIn = loginStateController.isLoggedIn()
        )
    }

    /**
     * Onboarding takes priority: without consent the target is Onboarding even for a logged-in
     * user. Login state is read again from loginStateController, not taken from data.
     */
    private fun determineTarget(data: SplashData): SplashTarget {
        return when {
            !data.isOnboardingComplete -> SplashTarget.Onboarding
            !loginStateController.isLoggedIn() -> SplashTarget.Login
            else -> SplashTarget.Home
        }
    }

    private fun ensureFirebaseAccount(
        timeout: Long = 2500,
    ): Single<Result<Unit>> {
        // timeout comes before onErrorReturn, so creation taking longer than 2500 ms becomes a
        // failed Result and the later steps still run.
        return ensureFirebaseAccountUseCase.createAccountIfNeededSingle()
            .timeout(timeout, TimeUnit.MILLISECONDS)
            .onErrorReturn { Result.failure("Error while creating firebase account", it) }
    }

    private fun restorePurchasesIfNeeded(
        origin: Single<Result<Unit>>,
        timeout: Long,
    ): Single<Result<Unit>> {
        return origin
            .flatMap {
                // As called with 5000 ms, a timeout here escapes onErrorReturn and surfaces as
                // SplashTimeout.
                revCatUseCase.syncPurchasesCompletable()
                    .toSingle { Result.success(Unit) }
                    .onErrorReturn { throwable ->
                        Result.failure(
                            "Failed to restore purchases",
                            throwable
                        )
                    }
                    // Make sure no query runs forever
                    .timeout(timeout, TimeUnit.MILLISECONDS)
            }
    }

    private fun syncAnalyticsId(
        origin: Single<Result<Unit>>,
        timeout: Long = 2500,
    ): Single<Result<Unit>> {
        // A timeout after 2500 ms is converted into a failed Result here, so it never reaches the
        // flow's catch.
        return origin.flatMap { analyticsIDUseCase.syncFromLocalSingle()
            .timeout(timeout, TimeUnit.MILLISECONDS)
            .onErrorReturn { throwable ->
                Result.failure("Error while synching Analytics id.", throwable)
            }
        }
    }

    fun syncAndCheckVersion(): Flow<SplashState> {
        // Each step starts only after the previous one emits. The timed steps allow up to 2500 +
        // 2500 + 3000 + 2500 + 5000 = 15500 ms in total before the last limit can fire.
        val compose = ensureFirebaseAccount()
            .let(::syncAnalyticsId)
            .let(::syncBrazeId)
            .let(::syncRevenueCatId)
            .let { syncRevenueCatOfferings(it, 3000) }
            .let(::syncEntitlements)
            .let(::syncAppsFlyerCustomerUserId)
            .let { restorePurchasesIfNeeded(it, 5000) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Wait for the deep link check, if one was set, before building the splash data
                deepLinkCheck?.map { buildSplashData() }?.let {
                    // An error from the deep-link Single propagates, ending in SplashError, or in
                    // SplashTimeout if it is a TimeoutException.
                    return@flatMap it
                }
                return@flatMap Single.just(buildSplashData())
            }.toObservable()
        // combine emits only after both sources have emitted, then again for each later
        // forced-update value, reusing the single splash data item. Any update value other than
        // Update, including one whose getOrNull is null, yields SplashCompleted.
        return compose.asFlow().combine(forcedUpdateUseCase.checkIfForceUpdateNeeded()) { data, result ->
                when (val updateInfo = result.getOrNull()) {
                    is ForcedUpdateUseCase.ForcedUpdateInfo.Update ->
                        SplashState.ForceUpdate(
                            supportedVersion = updateInfo.supportedVersion, target =
                                determineTarget(data)
                        )
                    else -> {
                        // Here is your correct splash target
                        SplashState.SplashCompleted(determineTarget(data))
                    }
                }
            }.catch { throwable ->
                if (throwable is TimeoutException) {
                    // Splash data is rebuilt because the combined value is not available once the
                    // flow has failed.
                    emit(SplashState.SplashTimeout(determineTarget(buildSplashData())))
                } else
                    emit(SplashState.SplashError("Uncaught error during Splash screen", throwable))
            }
    }

    /**
     * Must be called before the sync chain reaches its final step to be honoured by a running
     * flow.
     */
    fun setDeepLinkCheck(deepLinkCheck: Single<Result<Unit>>) {
        this.deepLinkCheck = deepLinkCheck
    }

    private data class SplashData(
        val isOnboardingComplete: Boolean,
        val isLoggedIn: Boolean,
    )

    companion object
}
