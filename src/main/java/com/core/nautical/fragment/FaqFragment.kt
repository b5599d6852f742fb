/*
 * Shows the FAQ web page in a WebView on a screen with a toolbar and a progress bar. onCreateView
 * injects the dependencies and inflates the binding. onViewCreated starts the page load and sends
 * both the toolbar button and system back to the same pop action. FaqWebViewClient removes the
 * page's header and swaps the progress bar for the WebView once loading ends. The binding exists
 * only from onCreateView to onDestroyView, and requireBinding throws outside that window.
 */
package com.core.nautical.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.email.GetEmailContentsUseCase
import app.ui.binding.FaqWebviewBinding
import directions.FaqNavigationActions
import app.util.setVisible
import javax.inject.Inject
import logging.Logger
import resources.R
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent

private val FaqWebviewBinding.root get() = rootView

class FaqFragment : Fragment() {

    @Inject
    lateinit var analytics: ActionListener

    @Inject
    lateinit var emailContentsUseCase: GetEmailContentsUseCase

    private var binding: FaqWebviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection runs here, before onResume, so analytics is set by the time the screen-view
        // event is sent.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        binding = FaqWebviewBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        analytics.onProductDetailClicked(
            AnalyticsEvent.ScreenViewEvent("faq", FaqFragment::class)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().webView.loadUrl(getString(R.string.faq_link))
        requireBinding().webView.webViewClient = FaqWebViewClient()
        // JavaScript has to be on for the evaluateJavascript call in onPageFinished to remove the
        // header.
        requireBinding().webView.settings.javaScriptEnabled = true

        requireBinding().toolbar.setNavigationOnClickListener {
            onNavigateBack()
        }

        // Because the callback is tied to viewLifecycleOwner, it goes away with the view, and back
        // presses then fall through to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Logger.log(FaqFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }
    }

    private inner class FaqWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            // A page load can finish after the view is destroyed, so the callback returns early
            // rather than touch a view that is gone.
            if (getView() == null) {
                return
            }
            // A safe call is used here because requireBinding would throw if the binding had
            // already been cleared in onDestroyView.
            binding?.also { binding ->
                // Hide the site's own header inside the app
                val jsSnippet =
                    "javascript:document.getElementById('nautical-header').remove()"
                view.evaluateJavascript(jsSnippet, null)
                binding.progressBar.setVisible(false)
                binding.webView.setVisible(true)
            }
        }
    }

    private fun requireBinding(): FaqWebviewBinding {
        return binding!!
    }

    private fun onNavigateBack() {
        findNavController().navigate(FaqNavigationActions.actionFaqFragmentPop())
    }
}
