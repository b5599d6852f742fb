/*
 * Shows an email-and-password login screen inside the login activity and reports its outcomes to
 * that activity. The host contract is taken in onAttach, and dependencies are injected from the
 * host when the view is created. The input fields are then wired to the view model, whose live
 * data enables the login button and switches the email field's background. Submitting starts a
 * login through the login controller: success asks the host to show progress, and failure goes to
 * the host together with the login event. The close icon and system back both navigate with the
 * same pop action.
 */
package com.core.nautical.login.screen.flow.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.core.nautical.activity.LoginActivity
import com.core.nautical.activity.LoginActivityContract
import com.core.nautical.activity.requireLoginActivity
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.FragmentLoginWithEmailBinding
import app.di.Module
import logging.Logger
import app.login.flow.FirebaseLoginController
import app.login.flow.LoginWithEmailPopActions
import io.reactivex.disposables.Disposable as b_2
import res.DrawableIds
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.util.applyVisibility
import app.util.setBackgroundDrawableRes

class LoginWithEmailFragment : Fragment() {
    /**
     * Set only between onAttach and onDetach; every use goes through ?. so calls made while
     * detached do nothing.
     */
    private var host: LoginActivityContract? = null
    lateinit var loginStartController: FirebaseLoginController
    /**
     * Holds the subscription of the most recent login attempt, so a new attempt or onDestroy can
     * cancel it.
     */
    private var disposable: b_2? = null
    lateinit var analytics: ActionListener
    lateinit var viewModelFactory: ViewModelFactory<LoginWithEmailViewModel>
    private val viewModel: LoginWithEmailViewModel by viewModels { viewModelFactory }
    /**
     * Enabled from creation; it is registered with viewLifecycleOwner, so the dispatcher drops it
     * when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.log(LoginWithEmailFragment::class.java.simpleName, "OnBackPressed")
            handleBackPressed()
        }
    }

    private fun onSkipClicked(view: View) {
        this.analytics.onAnalyticsEvent(
            AnalyticsEvent.ButtonClick(
                "onboarding_skip",
                "onboarding_login",
                "Continue as guest",
                "link",
            )
        )
        // After logging the guest-continue click, the host receives the Idle state and decides
        // what follows.
        this.host?.onLoginResult(
            LoginActivity.LoginState.Idle
        )
    }

    private fun setHeaderVisible(binding: FragmentLoginWithEmailBinding) {
        binding.ivClose.applyVisibility(true)
        binding.ivLogo.applyVisibility(true)
    }

    private fun onCloseClicked(view: View) {
        onNavigateBack()
    }

    private fun onNavigateBack() {
        findNavController().navigate(LoginWithEmailPopActions.createPopAction())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.host = context.requireLoginActivity(
            className = LoginWithEmailFragment::class.java.simpleName,
        )
    }

    override fun onDetach() {
        super.onDetach()
        this.host = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLoginWithEmailBinding.inflate(inflater, container, false)

        setHeaderVisible(binding)
        // Inject dependencies through the host's component builder
        this.host
            ?.startupProvider
            ?.get()
            ?.module(Module())
            ?.build()
            ?.inject(this)
        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        binding.buttonLogIn.setOnClickListener {
            submitLogin(binding, it)
        }
        // The view model is first accessed here, and its lazy delegate reads viewModelFactory, so
        // the injection above must run first or the lateinit field throws.
        binding.emailAddressField.addTextChangedListener(viewModel.emailWatcher)
        binding.emailAddressField.onFocusChangeListener = viewModel.focusListener
        binding.passwordField.addTextChangedListener(viewModel.passwordWatcher)
        binding.buttonForgottenPassword.setOnClickListener {
            onSkipClicked(it)
        }

        // The observers are tied to viewLifecycleOwner, so they stop when the view is torn down
        // even if the fragment survives.
        viewModel.isLogInEnabled().observe(viewLifecycleOwner) {
            binding.buttonLogIn.isEnabled = it
        }
        viewModel.isEmailValid().observe(viewLifecycleOwner) {
            // True keeps the normal selector background, and false shows the error background.
            binding.emailAddressField.setBackgroundDrawableRes(
                if (it) {
                    DrawableIds.skippo_edit_text_bkg_selector
                } else {
                    DrawableIds.skippo_edit_text_error_bkg
                }
            )
        }
        return binding.root
    }

    private fun submitLogin(
        binding: FragmentLoginWithEmailBinding,
        view: View,
    ) {
        val email = binding.emailAddressField.text.toString()
        val password = binding.passwordField.text.toString()
        val loginEvent = LoginEvent.LoginWithEmail
        // The host is told about the new attempt before the previous subscription is dropped and a
        // fresh one started.
        this.host?.onRetry()
        // Disposing the old attempt means only the latest login's success or error reaches the
        // host.
        disposable?.dispose()
        disposable =
            this.loginStartController.startLogin(
                requireActivity(),
                loginEvent,
                email,
                password,
            ).subscribe({ onLoginSucceeded() }, {
                this.host?.onLoginError(loginEvent, it)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal happens here, not when the view is destroyed, so an attempt in flight still
        // reports through the host while the fragment exists.
        disposable?.dispose()
    }

    private fun onLoginSucceeded() {
        this.host?.showProgress()
    }

    private fun handleBackPressed() {
        onNavigateBack()
    }
}
