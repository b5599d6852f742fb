/*
 * Shows the legal information menu: privacy and terms-of-use links, a button to the detailed-info
 * screen, and four per-country chart disclaimers written into text views. Injection happens at the
 * top of onCreateView because the view model depends on the factory and onResume depends on the
 * tracker. The toolbar navigation button and the system back button both log the same message and
 * call onNavigateBack, so both leave through the same pop action. A screen-view analytics event is
 * sent on every resume.
 */
package com.core.nautical.login.screen.menu.privacy

import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.MenuPrivacyBinding
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import javax.inject.Inject
import app.legalinfo.LegalInfoDirections
import legalinfo.LegalInfoViewModel
import logging.Logger
import res.R
import app.util.TermsOfUseOpener
import app.util.getFormattedResource

class LegalInfoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LegalInfoViewModel>

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Maps a view id in the menu layout to its disclaimer text. It is lazy because
     * requireContext() only works once the fragment is attached, and the first read happens in
     * applyDisclaimers during onCreateView. Every key must be a TextView in this layout, or
     * setting its text fails.
     */
    private val disclaimers: Map<Int, String> by lazy {
        mapOf(
            R.id.charts_se to getFormattedResource(
                requireContext(),
                R.string.disclaimer_map_se,
                R.string.country_sweden
            ),
            R.id.charts_no to getFormattedResource(
                requireContext(),
                R.string.disclaimer_map_no,
                R.string.country_norway
            ),
            R.id.charts_fi to getFormattedResource(
                requireContext(),
                R.string.disclaimer_map_fi,
                R.string.country_finland
            ),
            R.id.charts_dk to getFormattedResource(
                requireContext(),
                R.string.disclaimer_map_dk,
                R.string.country_denmark
            )
        )
    }

    private val viewModel: LegalInfoViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inject dependencies
        NauticalCoreApplication.instance.loginComponent.inject(this)

        val binding = MenuPrivacyBinding.inflate(inflater, container, false)

        with(binding) {
            // The URL resource is not read here; it is resolved only when the link is tapped, as
            // done in toLabeledLink.
            binding.privacyLink.toLabeledLink(R.string.privacy_policy_url)
            binding.termsOfUseLink.toLabeledLink(R.string.terms_of_use_url)
            binding.menuHeader.setNavigationOnClickListener {
                Logger.log(LegalInfoFragment::class.java.simpleName, "OnBackPressed")
                onNavigateBack()
            }
            binding.detailedInfo.setOnClickListener {
                findNavController()
                    .navigate(LegalInfoDirections.actionLegalInfoFragmentToDetailedInfoFragment())
            }
        }

        val view = binding.root

        // Runs before the view is returned, so the disclaimer texts are already in place when the
        // screen is first drawn.
        applyDisclaimers(view)

        // Navigate back on system back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Logger.log(LegalInfoFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }

        return view
    }

    private fun onNavigateBack() {
        findNavController()
            .navigate(LegalInfoDirections.actionLegalInfoFragmentPop())
    }

    private fun applyDisclaimers(view: View) {
        disclaimers.forEach {
            val id = it.key
            val text = it.value
            view.findViewById<TextView>(id).text = text
        }
    }

    /**
     * Makes a TextView act as a link. On each click, the string resource is resolved with the
     * view's current context, and the resulting URL is handed to TermsOfUseOpener.
     */
    private fun TextView.toLabeledLink(stringRes: Int) {
        this.setOnClickListener {
            val url = this.context.getString(stringRes)
            TermsOfUseOpener.open(url, this.context)
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, not just once per creation, so the screen is counted again
        // whenever the user returns to it from another screen or app.
        analytics.track(
            AnalyticsEvent.ScreenViewEvent(
                screenName = "information",
                screenClass = LegalInfoFragment::class
            )
        )
    }
}
