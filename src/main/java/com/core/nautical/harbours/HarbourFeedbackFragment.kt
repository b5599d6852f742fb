/*
 * Shows a harbour feedback web form inside a WebView and lets the page pick files through the
 * system chooser. onCreate reads the harbour id from the navigation arguments, and onCreateView
 * loads a URL built from that id, the device language and a bottom margin. When the page asks for
 * files, the WebChromeClient stores the WebView's callback and starts the chooser activity.
 * onActivityResult passes the parsed result back through that callback and clears it. Both the
 * close button and the system back press pop this screen through the navigation controller.
 */
package com.core.nautical.harbours

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.harbour.HarbourFeedbackFragmentArgs
import app.harbour.HarbourFeedbackFragmentDirections
import app.res.Dimens
import app.res.StringResources
import app.ui.binding.HarbourFeedbackBinding
import java.util.Locale

class HarbourFeedbackFragment : Fragment() {
    private var _binding : HarbourFeedbackBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays -1 only if onCreate has not yet copied the id from the arguments.
     */
    private var harbourId: Long = KEYS_UNASSIGNED_VALUE

    /**
     * Holds the WebView's pending file request between onShowFileChooser and onActivityResult;
     * null when no chooser is open.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().let { bundle ->
            val args = HarbourFeedbackFragmentArgs.fromBundle(bundle)
            harbourId = args.harbourId
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HarbourFeedbackBinding.inflate(inflater, container, false)

        binding.closeHarbourFeedbackButton.setOnClickListener{ onBackClick(it) }

        // Tied to the view lifecycle owner, so the back handler is removed when the view is
        // destroyed and is not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onNavigateBack()
        }

        binding.harbourFeedbackWebView.let {
            it.visibility = View.VISIBLE
            it.settings.javaScriptEnabled = true

            it.webChromeClient = object: WebChromeClient() {
                override fun onShowFileChooser(
                    mWebView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // A previous request still pending is answered with null first, so the WebView
                    // is never left waiting on an old chooser.
                    this@HarbourFeedbackFragment.filePathCallback?.onReceiveValue(null)
                    this@HarbourFeedbackFragment.filePathCallback = filePathCallback;

                    // Returning false after clearing the callback tells the WebView the chooser
                    // did not open; returning true promises a later onReceiveValue call.
                    val intent = fileChooserParams.createIntent()
                    try {
                        startActivityForResult(intent, getFileChooserRequestCode());
                    } catch ( e: ActivityNotFoundException) {
                        this@HarbourFeedbackFragment.filePathCallback = null;
                        Toast.makeText(this@HarbourFeedbackFragment.context, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                        return false;
                    }

                    return true;
                }
            }

            it.settings.allowFileAccess = true
            it.settings.domStorageEnabled = true
            it.settings.allowContentAccess = true

            // The template receives the id as text, the two-letter-style language code from the
            // default locale, and the margin dimension converted to whole pixels, e.g. 24.5 px
            // becomes 24.
            it.loadUrl(
                getString(
                    StringResources.harbours_feedback_form_url_template,
                    harbourId.toString(),
                    Locale.getDefault().language,
                    resources.getDimension(Dimens.harbour_feedback_bottom_margin).toInt()
                )
            )
        }

        return binding.root
    }

    private fun onNavigateBack() {
        val action = HarbourFeedbackFragmentDirections.actionHarbourFeedbackFragmentPop()
        findNavController().navigate(action)
    }

    private fun onBackClick(view: View?) {
        onNavigateBack()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Other request codes are ignored, leaving any pending callback untouched.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // parseResult yields null on cancel or an empty result, which the page treats as no
            // file chosen.
            filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    intent
                )
            )
            // Cleared so a later chooser starts fresh and this callback is not answered twice.
            filePathCallback = null
        }
    }

    companion object {
        private val TAG = HarbourFeedbackFragment::class.java.name

        private const val KEYS_UNASSIGNED_VALUE = -1L
        private const val UNUSED_REQUEST_CODE = 2888
        private const val FILE_CHOOSER_REQUEST_CODE = 100

        fun getFileChooserRequestCode() = FILE_CHOOSER_REQUEST_CODE
    }
}
