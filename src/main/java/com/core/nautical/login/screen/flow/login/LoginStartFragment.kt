/*
 * Shows the login start screen and turns its taps into login or sign-up requests for the hosting
 * login activity. The host is captured on attach, and its startup provider injects the factory,
 * router and analytics listener in onCreateView, before the view model is first read. The view
 * model answers taps through loginActions, which handleEvent forwards to the host as a login
 * state. Arguments marking the onboarding path switch on a guest variant.
 */
package com.core.nautical.login.screen.flow.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import com.core.nautical.activity.LoginActivity
import com.core.nautical.activity.LoginActivityContract
import com.core.nautical.activity.requireLoginActivity
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.LoginStartBinding
import app.di.Module as LoginModule
import app.util.applyVisibility
import javax.inject.Inject
import app.login.flow.LoginAction
import app.login.flow.LoginStartFragmentArgs
import login.LoginStartViewModel
import consent.ConsentUseCase as LoginRouter

class LoginStartFragment : Fragment() {

    /**
     * Set only between onAttach and onDetach, and every use is null-safe, so callbacks after
     * detach do nothing.
     */
    private var navigator: LoginActivityContract? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginStartViewModel>

    @Inject
    lateinit var loginRouter: LoginRouter

    @Inject
    lateinit var analytics: ActionListener

    /**
     * The view model is built lazily on first access, so viewModelFactory must already be injected
     * by then.
     */
    private val viewModelLazy = viewModels<LoginStartViewModel> {
        viewModelFactory
    }

    /**
     * When isFromOnboarding is true, the close button and logo are hidden and only the guest link
     * shows; otherwise it is the reverse.
     */
    private fun LoginStartBinding.bindViews() {
        ivClose.applyVisibility(isVisible = !isGuestFlow)
        ivLogo.applyVisibility(isVisible = !isGuestFlow)
        tvContinueAsGuest.applyVisibility(isVisible = isGuestFlow)
        tvContinueAsGuest.setOnClickListener { onContinueAsGuestClick(it) }
    }

    /**
     * Continues as a guest user
     */
    private fun onContinueAsGuestClick(view: View) {
        analytics.onAnalyticsEvent(
            AnalyticsEvent.ButtonClick(
                buttonName = "onboarding_skip",
                analyticsSource = "onboarding_login",
                buttonType = "Continue as guest",
                type = "link",
            ),
        )
        // After the tap is logged, the screen is left through the host.
        navigator?.onBack()
    }

    private val viewModel: LoginStartViewModel
        get() = viewModelLazy.value

    /**
     * The value is read from the arguments on each access, and requireArguments throws if the
     * fragment has none.
     */
    private val isGuestFlow: Boolean
        get() = LoginStartFragmentArgs.fromBundle(requireArguments()).isFromOnboarding

    private fun observeEvent(action: LoginAction) {
        handleEvent(action)
    }

    private fun handleEvent(action: LoginAction) {
        // Email sign-up passes the whole action into SignUpStarted, while every other type reports
        // only its type as LoginStarted.
        when (action.type) {
            LoginEvent.SignUpWithEmail ->
                navigator?.onLoginResult(
                    LoginActivity.LoginState.SignUpStarted(loginType = action),
                )
            else ->
                navigator?.onLoginResult(
                    LoginActivity.LoginState.LoginStarted(action.type),
                )
        }
    }

    private fun onCloseClick(view: View) {
        // Closing goes through the back dispatcher, so any registered back callbacks still run.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSecondaryClick(view: View) {
        viewModel.onSecondaryLoginClick()
    }

    private fun onSignUpClick(view: View) {
        viewModel.onSignUpClick()
    }

    private fun onLoginClick(view: View) {
        viewModel.onLoginClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = context.requireLoginActivity(LoginStartFragment::class.java.simpleName)
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = LoginStartBinding.inflate(inflater, container, false)
        binding.bindViews()
        // Injection runs only when a navigator is attached; if it is skipped, reading the lateinit
        // fields or the view model below throws.
        navigator
            ?.startupProvider
            ?.get()
            ?.module(LoginModule())
            ?.build()
            ?.inject(this)

        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.clGoogleLoginButton.setOnClickListener { onSecondaryClick(it) }
        binding.tvLoginWithEmail.setOnClickListener { onLoginClick(it) }
        binding.clSignUpWithEmailContainer.setOnClickListener { onSignUpClick(it) }
        viewModel.loginActions
            .observe(viewLifecycleOwner) { observeEvent(it) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The screen name follows the flow: onboarding_login for guests and account_login
        // otherwise.
        analytics.onAnalyticsEvent(
            AnalyticsEvent.ScreenViewEvent(
                screenName = if (isGuestFlow) "onboarding_login" else "account_login",
                screenClass = LoginStartFragment::class,
            ),
        )
    }

    companion object {

        /**
         * Logging tag name
         */
        private val TAG = LoginStartFragment::class.java.simpleName
    }
}
