/*
 * Shows the verify-email screen. On attach it takes the login host, and on view creation it
 * injects dependencies through the host's component builder. It then observes the view model: the
 * user's email fills the welcome text and is kept, and tapping done fires the verified event,
 * which sends a VerifyEmail state to the host.
 */
package com.core.nautical.login.screen.flow.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.core.nautical.activity.LoginActivity
import com.core.nautical.activity.LoginActivityContract
import com.core.nautical.activity.requireLoginActivity
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.VerifyEmailBinding
import app.di.Module as VerifyEmailModule
import javax.inject.Inject
import app.res.StringResources
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent

class VerifyEmailFragment : Fragment() {

    private val viewModel: VerifyEmailViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerifyEmailViewModel>

    @Inject
    lateinit var analytics: ActionListener

    private var loginHost: LoginActivityContract? = null

    /**
     * This is set only by the userEmail observer, and navigateToLogin reads it, so it must be set
     * before the verified event arrives.
     */
    private lateinit var email: String

    override fun onAttach(hostContext: Context) {
        super.onAttach(hostContext)
        loginHost = hostContext.requireLoginActivity(VerifyEmailFragment::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, hostView: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = VerifyEmailBinding.inflate(inflater, hostView, false)

        // This must run before the first viewModel access below, because the lazy viewModels
        // delegate reads the lateinit viewModelFactory. If the host or provider is null, nothing
        // is injected and that read throws.
        loginHost?.startupProvider?.get()?.module(VerifyEmailModule())?.build()?.inject(this)

        viewModel.verifiedEvents.observe(viewLifecycleOwner) {
            navigateToLogin()
        }

        viewModel.userEmail.observe(viewLifecycleOwner) {
            email = it
            view.loginVerifyEmailMessage1.text = getString(StringResources.welcome_info_text1).format(email)
        }

        view.btnDone.setOnClickListener { viewModel.requestVerified() }

        return  view.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing this drops the activity reference, so later host calls do nothing.
        loginHost = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen logs another view.
        analytics.onProductClicked(
            AnalyticsEvent.ScreenViewEvent(
                screenName = "email_verify",
                screenClass = VerifyEmailFragment::class))
    }

    private fun navigateToLogin() {
        loginHost?.onLoginResult(LoginActivity.LoginState.VerifyEmail(email))
    }
}
