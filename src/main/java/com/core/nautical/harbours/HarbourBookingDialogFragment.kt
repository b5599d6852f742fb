/*
 * Dialog that offers two booking partners for a harbour on a given date. onCreate injects the
 * analytics tracker and reads the date and both partner links from the navigation arguments.
 * onCreateView then puts the date into the title and wires the buttons. Each partner button logs
 * its own analytics event and then opens its stored link in an external viewer, while the exit
 * button only dismisses.
 */
package com.core.nautical.harbours

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.harbour.HarbourBookingDialogFragmentArgs
import app.res.StringResources
import app.ui.action.AnalyticsEvents
import app.ui.action.AnalyticsTracker
import app.ui.binding.HarborBookingDialogBinding
import com.core.nautical.NauticalCoreApplication
import javax.inject.Inject

class HarbourBookingDialogFragment : DialogFragment() {
    private lateinit var mooringoLink :String
    private lateinit var dockspotLink :String
    private var _binding: HarborBookingDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private  lateinit var date : String

    @Inject
    lateinit var analyticsLogger: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)

        // Must run before any click handler, since logEvent reads the lateinit analyticsLogger.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)

        // All three lateinit strings are set here; onCreateView reads date, so arguments are
        // required before the view is built.
        requireArguments().let {
            val args: HarbourBookingDialogFragmentArgs = HarbourBookingDialogFragmentArgs.fromBundle(it)
            date = args.date
            mooringoLink = args.mooringoLink
            dockspotLink = args.dockspotLink
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = HarborBookingDialogBinding.inflate(inflater, container, false)

        // The date string fills the format placeholder of the localized title.
        binding.dialogTitle.text = String.format(getString(StringResources.harbor_booking_multiple_partners), date)
        binding.mooringButton.setOnClickListener{ onMooringoClick(it) }
        binding.dockSpotButton.setOnClickListener{ onDockspotClick(it) }
        binding.dialogExitButton.setOnClickListener{  onCloseClick(it) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is torn down, so the fragment holds no reference to the
        // destroyed view.
        _binding = null
    }

    private fun onMooringoClick(v:View){
        logEvent("SE_MOORINGO")
        openLink(mooringoLink)
    }

    private fun onDockspotClick(v:View){
        logEvent("SE_DOCKSPOT")
        openLink(dockspotLink)
    }

    private fun onCloseClick(v:View){
        dismiss()
    }

    /**
     * Builds an ACTION_VIEW intent for the URI; if no installed app can handle it, the exception
     * is printed and the dialog stays open.
     */
    private fun openLink(link: String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
           exception.printStackTrace()
        }
    }

    private fun logEvent(event: String) {
        analyticsLogger.onAnalyticsEvent(
                AnalyticsEvents.AnalyticsEvent(event)
        )
    }

    companion object {
        private val TAG = HarbourBookingDialogFragment::class.java.simpleName
    }
}
