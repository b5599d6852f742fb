/*
 * Screen that collects an email address and requests a password reset through the injected
 * controller when the reset button is tapped. The host activity is held only between onAttach and
 * onDetach. Dependencies are injected in onCreateView before the view model is first read, and the
 * view model then drives the button's enabled state and the field's background. Both the close
 * icon and back press leave through the same pop navigation action. At most one reset request
 * subscription is held, and it is disposed when a new request starts or the view is destroyed.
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
import app.ui.action.ActionListener
import com.core.nautical.activity.LoginActivityContract
import com.core.nautical.activity.requireLoginActivity
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.ResetPasswordBinding
import app.di.Module
import logging.Logger
import app.login.flow.FirebaseLoginController
import app.login.flow.ResetPasswordPopActions
import res.DrawableIds
import app.util.applyVisibility
import app.util.setBackgroundDrawableRes

class ResetPasswordFragment : Fragment() {

  private var hostActivity: LoginActivityContract? = null
  private var loginDisposable: io.reactivex.disposables.Disposable? = null
  /**
   * Filled by the inject call in onCreateView; reading any of these before that throws.
   */
  lateinit var loginStartController: FirebaseLoginController
  lateinit var analytics: ActionListener
  lateinit var viewModelFactory: ViewModelFactory<ResetPasswordViewModel>

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val tag = ResetPasswordFragment::class.java.simpleName
    hostActivity = context.requireLoginActivity(tag)
  }

  /**
   * Lazy: the factory lambda only runs on first access, which happens after injection in
   * onCreateView.
   */
  private val viewModel: ResetPasswordViewModel by viewModels { viewModelFactory }
  /**
   * Registered with the view lifecycle owner, so it is removed automatically when the view is
   * destroyed.
   */
  private val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      Logger.log(ResetPasswordFragment::class.java.simpleName, "OnBackPressed")
      onNavigateBack()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = ResetPasswordBinding.inflate(inflater, container, false)
    showHeaderIcons(binding)
    // If the host or any link in this chain is null the chain stops without injecting, leaving the
    // lateinit fields unset so the first view model access below would throw.
    hostActivity?.startupProvider?.get()?.module(Module())?.build()?.inject(this)
    binding.ivClose.setOnClickListener { onNavigateBack() }
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    binding.emailAddressField.addTextChangedListener(viewModel.emailWatcher)
    binding.emailAddressField.onFocusChangeListener = viewModel.focusListener

    binding.resetButton.setOnClickListener {
      val email = binding.emailAddressField.text.toString()
      // Disposing the previous request first means repeated taps leave only the latest request's
      // callbacks active.
      loginDisposable?.dispose()
      loginDisposable = loginStartController.requestPasswordReset(requireActivity(), email)
        .subscribe(
          {
            hostActivity?.hideKeyboard()
          },
          {
            // An error from the reset request is reported to the host as a cancelled login.
            hostActivity?.onLoginCancelled()
          }
        )
    }

    // Observing with the view lifecycle owner stops updates when the view is destroyed, so the
    // binding is never touched afterward.
    viewModel.observeResetEnabled().observe(viewLifecycleOwner) {
      binding.resetButton.isEnabled = it
    }

    viewModel.observeEmailValid().observe(viewLifecycleOwner) {
      if (it) {
        binding.emailAddressField.setBackgroundDrawableRes(DrawableIds.skippo_edit_text_bkg_selector)
      } else {
        binding.emailAddressField.setBackgroundDrawableRes(DrawableIds.skippo_edit_text_error_bkg)
      }
    }
    return binding.root
  }

  override fun onDestroyView() {
    // Disposed here rather than in onDestroy because its callbacks belong to this view and must
    // not run after it is gone.
    loginDisposable?.dispose()
    loginDisposable = null
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    hostActivity = null
  }

  private fun showHeaderIcons(binding: ResetPasswordBinding) {
    binding.ivClose.applyVisibility(true)
    binding.ivLogo.applyVisibility(true)
  }

  private fun onNavigateBack() {
    findNavController().navigate(ResetPasswordPopActions.createPopAction())
  }

}
