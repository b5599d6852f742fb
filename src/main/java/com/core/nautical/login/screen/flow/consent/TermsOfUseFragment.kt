/*
 * Shows the terms-of-use consent screen: a title made from two strings, a line with privacy-policy
 * and terms links that open in an external viewer, and a continue button that records acceptance
 * through the view model and then moves to onboarding. The host found in onAttach supplies the
 * component that injects viewModelFactory and analytics in onCreateView, so both lateinit fields
 * must be set before onResume tracks the screen or the view model is first read. The binding
 * exists only from onCreateView to onDestroyView.
 */
package com.core.nautical.login.screen.flow.consent

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di.Module
import app.fragment.host.StateHost
import app.fragment.host.requireHost
import app.res.ColorRes
import app.res.DrawableIds
import app.res.FontResIds
import app.res.ResourceIds
import app.res.StringResources
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.binding.TermsOfUseBinding
import app.util.createLinkSpannable
import consent.TermsOfUseViewModel
import com.core.nautical.mvp.ViewModelFactory

class TermsOfUseFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach; if it is null, injection is skipped and the
     * lateinit fields stay unset.
     */
    private var component: StateHost? = null
    lateinit var viewModelFactory: ViewModelFactory<TermsOfUseViewModel>
    /**
     * Created lazily on first access, so the factory only has to be injected before
     * onContinueClicked runs.
     */
    private val viewModel by viewModels<TermsOfUseViewModel> { viewModelFactory }
    private var binding: TermsOfUseBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val bind get() = binding!!
    lateinit var analytics: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component = requireHost(context, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = TermsOfUseBinding.inflate(inflater, container, false)
        // Build the fragment's component from the host and inject dependencies
        component?.let { host ->
            host.state?.get()?.module(Module())?.build()?.inject(this)
        }
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references, because the fragment can outlive its view, for example on the
        // back stack.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        component = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a URL opened by openUrl logs another screen
        // view.
        analytics.track(AnalyticsEvent.ScreenViewEvent("welcome_openapp", TermsOfUseFragment::class))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only orientation is checked, so any device in landscape gets the alternate background.
        val isTablet = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isTablet) {
            bind.root.setBackgroundResource(DrawableIds.login_background_tablet_landscape)
        }


        val old_service_name = getString(StringResources.old_service_name)
        // Joins the two strings with one space between them.
        val product_name = "$old_service_name ${getString(StringResources.welcome_screen_part_of_skippo)}"
        bind.tvWelcomeScreenTitle.text = product_name

        // Each trailing pair gives a label string and the click handler for that label's link.
        val linkData = getString(StringResources.welcome_screen_privacy_tos_title).createLinkSpannable(
            fontSizeDp = 13,
            fontResId = FontResIds.inter_regular_400,
            isUnderLined = true,
            textColor = resources.getColor(ColorRes.skippo_system_white, null),
            resources = resources,
            context = requireContext(),
            getString(StringResources.welcome_privacy_policy_link) to View.OnClickListener { openPrivacyPolicy(it) },
            getString(StringResources.welcome_terms_of_use_link) to View.OnClickListener { openTermsOfUse(it) },
        )
        // Without LinkMovementMethod the clickable spans in the text would not react to taps.
        bind.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        bind.tvTerms.text = linkData
        bind.btnContinue.setOnClickListener { onContinueClicked(it) }

    }

    private fun openPrivacyPolicy(view: View) {
        openUrl(getString(StringResources.privacy_policy_url))
    }

    private fun openTermsOfUse(view: View) {
        openUrl(getString(StringResources.terms_of_use_url))
    }

    private fun onContinueClicked(view: View) {
        // Acceptance is requested before navigating, while the fragment is still the current
        // destination.
        viewModel.acceptTerms()
        findNavController().navigate(ResourceIds.action_termsOfUseFragment_to_onboardingFragment)
    }

    private fun openUrl(url: String) {
        // If no app can handle the URL, startActivity throws ActivityNotFoundException to the
        // click handler.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        /**
         * The simple class name, passed to requireHost when the fragment attaches.
         */
        private val TAG = TermsOfUseFragment::class.java.simpleName
    }
}
