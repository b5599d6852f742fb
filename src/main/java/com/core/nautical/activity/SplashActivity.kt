/*
 * Launch activity that holds the system splash screen, records the install referrer, injects its
 * dependencies and stores any pending deep link from the launch intent. It then collects the view
 * model's splash states. These states either navigate to onboarding, the map or login, show a
 * forced-update dialog, or log an error and close. AppsFlyer deep-link results arrive separately
 * through onDeepLinking and are stored by the same use case. Navigation and error paths finish
 * this activity.
 */
package com.core.nautical.activity

import app.ui.action.ActionListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.deeplinking.usecase.StorePendingDeepLinkUseCase
import com.core.nautical.forcedupdate.SupportedVersion
import com.core.nautical.login.screen.flow.splash.SplashActivityViewModel
import com.core.nautical.mvp.ViewModelFactory
import com.selvimex.core.android.activity.BaseFragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.Module
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.util.InstallReferrerTracker
import app.util.LogLevel
import app.util.log

class SplashActivity : BaseFragmentActivity(), DeepLinkListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SplashActivityViewModel>

    @Inject
    lateinit var actionListener: ActionListener

    @Inject
    lateinit var storeDeepLinkUseCase: StorePendingDeepLinkUseCase

    private val viewModel: SplashActivityViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the AndroidX splash screen
        // library expects.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Keep the splash screen visible for this activity.
        splashScreen.setKeepOnScreenCondition { true }
        InstallReferrerTracker().checkInstallReferrer(this)
        val deeplinkResult =
            (this.application as NauticalCoreApplication).nauticalComponent.loginComponentBuilder()
                .module(Module()).build()
        // Injection must come before the next statement, whose use of viewModel and
        // storeDeepLinkUseCase reads lateinit fields.
        deeplinkResult.inject(this)

        // The result of storing the launch intent's deep link goes to the view model before
        // version checking starts.
        viewModel.setDeepLinkCheck(storeDeepLinkUseCase.storeFromIntentOnce(this, intent))

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; each
        // state is handled as it arrives.
        lifecycleScope.launch {
            viewModel.syncAndCheckVersion().collect { state ->
                when (state) {
                    is SplashActivityViewModel.SplashState.SplashTimeout -> {
                        // A timeout is logged as an error but still navigates to the state's
                        // target.
                        log(
                            LogLevel.Error,
                            SplashActivity::class.java.simpleName,
                            "Splash timeout occurred when displaying splash screen. "
                        )
                        navigateToTarget(state.target)
                    }
                    is SplashActivityViewModel.SplashState.SplashCompleted -> navigateToTarget(
                        state.target
                    )
                    is SplashActivityViewModel.SplashState.SplashError -> logNonFatalError(state)
                    is SplashActivityViewModel.SplashState.ForceUpdate -> showUpdateDialog(
                        state.supportedVersion, state.target
                    )
                }
            }
        }

        // Registered after the collector starts; results are delivered to onDeepLinking below.
        AppsFlyerLib.getInstance().subscribeForDeepLink(this)
    }

    /**
     * Only FOUND stores anything; NOT_FOUND and ERROR are only logged, the latter with the error's
     * name.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        Logger.debug(SplashActivity::class.java.simpleName, "onDeepLinking Result status: " + deepLinkResult.status.name)
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                storeDeepLinkUseCase.storeFromResult(deepLinkResult)
                Logger.debug(SplashActivity::class.java.simpleName, "onDeepLinking Result success")
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                Logger.debug(SplashActivity::class.java.simpleName, "onDeepLinking not found")
            }
            DeepLinkResult.Status.ERROR -> {
                Logger.error(
                    SplashActivity::class.java.simpleName,
                    "onDeepLinking logging non-fatal exception: " + deepLinkResult.error.name
                )
            }
        }
    }

    private fun navigateToTarget(target: SplashActivityViewModel.SplashTarget) {
        // Each branch starts exactly one activity; Login is told through its true flag that it was
        // reached from the splash screen.
        when (target) {
            is SplashActivityViewModel.SplashTarget.Onboarding -> startActivity(OnboardingActivity.createIntent(this))
            is SplashActivityViewModel.SplashTarget.Home -> startActivity(MapActivity.createIntent(this))
            is SplashActivityViewModel.SplashTarget.Login -> {
                val isRedirectFromSplashScreen = true
                startActivity(LoginActivity.createIntent(this, isRedirectFromSplashScreen))
            }
        }
        // Finishing takes the splash off the back stack, so Back from the target screen does not
        // return here.
        finish()
    }

    /**
     * Logs the message, prints the throwable and records it with Crashlytics, then finishes
     * without starting any other screen.
     */
    private fun logNonFatalError(error: SplashActivityViewModel.SplashState.SplashError) {
        Logger.error(SplashActivity::class.java.simpleName, "Logging non-fatal exception to firebase: " + error.message)
        error.throwable.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(error.throwable)
        finish()
    }

    private fun showUpdateDialog(
        version: SupportedVersion,
        target: SplashActivityViewModel.SplashTarget
    ) {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
        builder.setTitle(version.updateMessageTitle)
        builder.setMessage(version.updateMessageBody)
        // Without closeDialogButton there is no negative button, so the dialog offers only the
        // update action.
        if (version.closeDialogButton != null) {
            builder.setNegativeButton(version.closeDialogButton) { dialog, i ->
                dialog.dismiss()
                // Dismissing and then navigating follows the same finish path as a completed
                // splash.
                navigateToTarget(target)
            }
        }
        // Opens updateURL with ACTION_VIEW, then shows a fresh copy of this dialog before
        // dismissing the current one, so a dialog is still up when the user comes back.
        builder.setPositiveButton(version.updateButton) { dialog, i ->
            val url = Uri.parse(version.updateURL)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, url
                )
            )
            // Show the dialog again after opening the update link.
            showUpdateDialog(version, target)
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }
}
