/*
 * Builds the sign-up screen, injects its dependencies through the host login activity, and
 * connects the email and password fields to SignUpViewModel. The view model's LiveData then
 * enables the submit button, sets the password message and switches the email background.
 * Submitting reads the four fields and calls createAccount, which reports success or failure back
 * to the activity. A single pending subscription is replaced on each submit and disposed in
 * onDestroy. The close icon and the system back button pop the flow with the same navigation
 * action.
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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.binding.SignUpBinding
import com.core.nautical.activity.LoginActivityContract
import com.core.nautical.activity.requireLoginActivity
import com.core.nautical.mvp.ViewModelFactory
import app.di.Module
import javax.inject.Inject
import logging.Logger
import app.login.flow.FirebaseLoginController
import app.login.flow.SignUpPopActions
import io.reactivex.disposables.Disposable
import resources.R
import app.ui.action.ActionListener
import app.util.applyVisibility
import app.util.setBackgroundDrawableRes

/**
 * Sign-up screen of the Login flow.
 * Collects email, password, first and last name and creates an account with them.
 */
class SignUpFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so the safe calls through it do nothing while the
     * fragment is detached.
     */
    private var activityCallback: LoginActivityContract? = null

    /**
     * Holds at most one createAccount subscription at a time.
     */
    private var pendingRequest: Disposable? = null

    @Inject
    lateinit var loginStartController: FirebaseLoginController

    @Inject
    lateinit var analytics: ActionListener

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SignUpViewModel>

    /**
     * Created lazily on first access with the injected factory.
     */
    private val viewModel by viewModels<SignUpViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityCallback = requireLoginActivity(context, SignUpFragment::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding = SignUpBinding.inflate(inflater, container, false)

        // dagger
        activityCallback?.startupProvider?.get()?.module(Module())?.build()?.inject(this)

        binding.showCloseAndLogo()


        binding.ivClose.setOnClickListener(::onCloseClicked)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and added again for
        // each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.signUpButton.setOnClickListener { onSubmitClicked(binding) }

        // This is the first access to viewModel, and its factory reads viewModelFactory, so the
        // injection above must already have run or the lateinit property throws.
        binding.emailAddressField.apply {
            addTextChangedListener(viewModel.emailWatcher)
            onFocusChangeListener = viewModel.focusListener
        }
        binding.passwordField.apply {
            addTextChangedListener(viewModel.passwordWatcher)
        }

        // The observers are bound to the view lifecycle, so they stop when the view is destroyed
        // even though the fragment may live on.
        viewModel.observeSubmitEnabled.observe(viewLifecycleOwner, Observer {
            binding.signUpButton.isEnabled = it
        })

        viewModel.observeValidationMessage.observe(viewLifecycleOwner, Observer {
            // The safe call skips the update when the binding has no such view.
            binding.passwordValidationText?.setText(it)
        })

        viewModel.observeEmailValid.observe(viewLifecycleOwner, Observer {
            // true keeps the normal selector background; false switches to the error background.
            binding.emailAddressField.setBackgroundDrawableRes(
                if (it) R.drawable.skippo_edit_text_bkg_selector else R.drawable.skippo_edit_text_error_bkg
            )
        })

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingRequest?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        activityCallback = null
    }

    private fun onSubmitClicked(binding: SignUpBinding) {
        // Values are read from the fields at click time, not from the view model.
        val email = binding.emailAddressField.text.toString()
        val password = binding.passwordField.text.toString()
        val firstName = binding.firstNameField.text.toString()
        val lastName = binding.lastNameField.text.toString()

        // Disposes any earlier request, so repeated taps leave only the latest subscription
        // active.
        pendingRequest?.dispose()

        pendingRequest = loginStartController
            .createAccount(requireActivity(), email, password, firstName, lastName)
            .subscribe(
                {
                    activityCallback?.onLoginSuccess()
                },
                {
                    // The error is forwarded with the SignUpWithEmail event for the activity to
                    // handle.
                    activityCallback?.onLoginError(LoginEvent.SignUpWithEmail, it)
                }
            )
    }


    private fun onCloseClicked(view: View) {
        onNavigateBack()
    }

    private fun handleBackPress() {
        onNavigateBack()
    }

    /**
     * Shared by the close icon and the back-press callback, so both leave the screen the same way.
     */
    private fun onNavigateBack() {
        findNavController()
            .navigate(SignUpPopActions.createPopAction())
    }

    /**
     * Constructed enabled and never disabled here, so this fragment handles back presses while its
     * view is alive.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.log(SignUpFragment::class.java.simpleName, "OnBackPressed")
            handleBackPress()
        }
    }

    /**
     * Makes the close and logo icons visible through the infix applyVisibility extension.
     */
    private fun SignUpBinding.showCloseAndLogo() {
        ivClose applyVisibility true
        ivLogo applyVisibility true
    }
}
