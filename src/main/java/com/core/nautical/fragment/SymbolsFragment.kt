/*
 * Shows an HTML file bundled in the app's assets in a zoomable WebView below a toolbar. onCreate
 * injects analytics. onCreateView inflates the binding and wires the toolbar back button.
 * onViewCreated sets the starting zoom from the screen width and loads the asset.
 * UrlLoadingWebViewClient keeps links inside this WebView, and system back uses the same pop
 * action as the toolbar. The binding is cleared in onDestroyView, so later accesses go through
 * safe calls.
 */
package com.core.nautical.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.core.nautical.NauticalCoreApplication
import app.ui.binding.WebviewMenuBinding
import directions.SymbolsNavigationActions
import javax.inject.Inject
import logging.Logger
import resources.R
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent

private val WebviewMenuBinding.root get() = rootView

class SymbolsFragment : Fragment() {

    @Inject
    lateinit var analytics: ActionListener

    private var binding: WebviewMenuBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = WebviewMenuBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener {
            onNavigateBack()
        }

        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        analytics.onProductDetailClicked(
            AnalyticsEvent.ScreenViewEvent("symbol_list", SymbolsFragment::class)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is passed to setInitialScale as a percentage, so a 1080-pixel-wide screen
        // gives 108, which is a starting zoom of 108%.
        val checkedColumnWidth = computeColumnWidth()
        binding?.webView?.apply {
            setInitialScale(checkedColumnWidth)
            setPadding(0, 0, 0, 0)
            settings.setSupportZoom(true)
            webViewClient = UrlLoadingWebViewClient()
            loadUrl("file:///android_asset/" + getString(R.string.nautical_file_name))
        }
        // Both the system back button and the toolbar go to onNavigateBack, and the callback is
        // removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Logger.log(SymbolsFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }
    }

    // Initial WebView scale derived from the screen width
    private fun computeColumnWidth(): Int {
        // If the fragment has no activity, the metrics keep their default width of 0, and the
        // method returns 0.
        val metrics = DisplayMetrics()
        this@SymbolsFragment.activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        // The wider the screen, the larger the divisor: 1080 px gives 1080/10 = 108, 1440 px gives
        // 1440/15 = 96, and 2160 px gives 2160/20 = 108.
        return when {
            widthPixels <= 1080 -> widthPixels / 10
            widthPixels in 1081..1920 -> widthPixels / 15
            widthPixels > 1920 -> widthPixels / 20
            else -> {
                widthPixels / 10
            }
        }
    }

    private class UrlLoadingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // The URL is loaded into this same WebView, and returning true tells WebView the link
            // is handled, so it does not leave the app.
            view?.loadUrl(url)
            return true
        }
    }

    private fun onNavigateBack() {
        findNavController().navigate(SymbolsNavigationActions.actionSymbolsFragmentPop())
    }
}
