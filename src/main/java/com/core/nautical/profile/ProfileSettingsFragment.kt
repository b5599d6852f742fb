/*
 * Runs the profile settings screen. It binds the view model's LiveData (name, premium state,
 * picture, login state, loading) to the views, and turns clicks into view model calls or
 * navigation. It also reacts to one-off view model events with file pickers, snackbars or
 * navigation. A GPX import goes from a click to requestGpxImport, then to an ImportRequested
 * event, the document picker, importGpx, and finally a success or error event shown as a snackbar.
 * The host is set in onAttach and cleared in onDetach, and the binding lives from onCreateView
 * until onDestroyView.
 */
package com.core.nautical.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.R
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.mvp.ViewModelFactory
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.action.SignOutAction
import app.ui.binding.ProfileSettingsFragmentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.gpx3.GpxFileExporter
import app.gpx.GpxImporter
import profile.HarbourServicesFragmentArgs
import app.util.applyVisibility
import app.util.loadProfileImage

class ProfileSettingsFragment : Fragment(){

    /**
     * Null outside the view's lifetime, so any access through requireBinding after onDestroyView
     * throws.
     */
    private var binding: ProfileSettingsFragmentBinding? = null
    /**
     * The attached context cast to this type, used only for the log-in callback.
     */
    private var host: HarbourServicesFragmentArgs? = null

    /**
     * The delegate reads viewModelFactory on first access, so injection must run before the first
     * use of viewModel.
     */
    private val viewModel: ProfileSettingsViewModel by viewModels { viewModelFactory }

    /**
     * Filled by the inject call at the start of onCreateView, not by a constructor.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileSettingsViewModel>

    @Inject
    lateinit var analytics: AnalyticsTracker

    // Launcher to handle GPX export
    private val gpxFilePicker =
        registerForActivityResult(GpxPickContract()) { uri: Uri? ->
            onGpxFilePicked(uri)
        }

    // Launcher to pick a GPX file to import
    private val gpxFilesPicker =
        registerForActivityResult(MultipleDocumentsPickContract()) { uri: Uri? ->
            onGpxFilesPickedSingle(uri)
        }

    /**
     * A null Uri means the picker closed without a choice, and nothing is forwarded.
     */
    private fun onGpxFilePicked(uri: Uri?) {
        uri?.let { viewModel.updateProfilePicture(it) }
    }

    /**
     * The contract returns one Uri, so at most one file reaches importGpx per pick.
     */
    private fun onGpxFilesPickedSingle(uri: Uri?) {
        uri?.let { viewModel.importGpx(it) }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons.
     */
    private fun onDeleteAccountClicked(view: View?) {
        AlertDialogBuilder(requireContext(), R.style.Skippo_AlertDialog_RedPositiveButton)
            .setTitle(R.string.profile_settings_delete_account)
            .setMessage(R.string.profile_settings_delete_account_alert_message)
            .setPositiveButton(R.string.dialog_ok, ::onDeleteAccountConfirmed)
            .setNegativeButton(R.string.cancel, ::onDeleteAccountCancelled)
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Takes the DialogInterface.OnClickListener parameters so it can be passed as a method
     * reference, and ignores both.
     */
    private fun onDeleteAccountConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.deleteAccount()
    }

    /**
     * Does nothing because the dialog dismisses itself after a button click.
     */
    private fun onDeleteAccountCancelled(dialog: DialogInterface, which: Int) { }

    private fun onEditProfileClicked(view: View?) {
        findNavController().navigate(ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToEditProfileFragment())
    }

    /**
     * Records the sign-out click in analytics before asking the view model to sign out.
     */
    private fun onAnalyticsActionClicked(view: View?) {
        analytics.track(AnalyticsEvent.ButtonClick(SignOutAction, "profile_settings",
            "button"))
        viewModel.signOut()
    }

    private fun onBackClicked(view: View?) {
        onNavigateBack()
    }

    private fun onProductsClicked(view: View?) {
        findNavController().navigate(ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToProductListFragment())
    }

    /**
     * Calls requireProfileHost, which throws if the fragment is not attached.
     */
    private fun onLogInClicked(view: View?) {
        analytics.track(AnalyticsEvent.ButtonClick("create_account_goto", "profile_settings",
            "Log in","button"))
        requireProfileHost().onLogIn()
    }

    /**
     * Opens nothing itself; the picker launches only when the view model answers with an
     * ImportRequested event.
     */
    private fun onImportClicked(view: View?) {
        viewModel.requestGpxImport()
    }

    /**
     * Export works the same way: the save picker opens only on an ExportRequested event.
     */
    private fun onExportClicked(view: View?) {
        viewModel.requestVelbeRia()
    }

    /**
     * Event kinds not listed here fall into the empty else branch and are ignored.
     */
    private fun handleEvent(event: ProfileSettingsViewModel.ProfileEvent) {
        when (event) {
            is ProfileSettingsViewModel.ProfileEvent.ExportRequested -> {
                // The generated name is only the title suggested in the save dialog, and the user
                // can change it.
                gpxFilePicker.launch(GpxFileExporter.generateFileName())
            }
            is ProfileSettingsViewModel.ProfileEvent.ImportRequested -> {
                // The MIME filter array limits the picker to documents whose type starts with
                // application.
                gpxFilesPicker.launch(arrayOf("application/*"))
            }
            is ProfileSettingsViewModel.ProfileEvent.VelbeRiaSuccess -> {
                // Every event snackbar sets its text color from a resource instead of using the
                // theme default.
                Snackbar.make(
                    requireBinding().root,
                    getString(R.string.gpx_export_success),
                    Snackbar.LENGTH_LONG
                )
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.ux14_white, null))
                    .show()
            }
            is ProfileSettingsViewModel.ProfileEvent.VelbeRiaError -> {
                // The text comes from the event as is, not from a string resource.
                Snackbar.make(
                    requireBinding().root,
                    event.message,
                    Snackbar.LENGTH_LONG
                )
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.ux14_white, null))
                    .show()
            }
            is ProfileSettingsViewModel.ProfileEvent.GpxImportError -> {
                Snackbar.make(
                    requireBinding().root,
                    event.message,
                    Snackbar.LENGTH_LONG
                )
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.ux14_white, null))
                    .show()
            }
            is ProfileSettingsViewModel.ProfileEvent.NotPremium -> {
                // Opens the product detail for the Pro entitlement, using the instance name, with
                // the GPX export/import feature as the second argument.
                findNavController().navigate(
                    ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToProductDetailFragment(
                        EntitlementType.Pro.instance.name,
                        EntitlementFeatureItemType.ExportImportGPX.instance
                    )
                )
            }
            is ProfileSettingsViewModel.ProfileEvent.GpxImportSuccess -> {
                // The interpolations are code, so the string has three lines; trimIndent drops the
                // blank first and last lines. For example, 2 routes, 0 plotters and 5 POIs give
                // three formatted lines in that order.
                val message = """
                    ${getString(R.string.gpx_routes_imported, event.routes.toString())}
                    ${getString(
                    R.string.gpx_plotters_imported,
                    event.plotters.toString()
                )}
                    ${getString(R.string.gpx_pois_imported, event.pois.toString())}
                """.trimIndent()

                // Kept in a local so its text view can be adjusted before show.
                val snackbar = Snackbar.make(
                    requireBinding().root,
                    message,
                    Snackbar.LENGTH_LONG
                ).setTextColor(ResourcesCompat.getColor(resources, R.color.ux14_white, null))

                // Update the TextView inside the Snackbar to have a max of 5 lines
                val snackbarTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                // With ?. the line limit is skipped if the lookup finds no view.
                snackbarTextView?.maxLines = 5

                // Show the Snackbar
                snackbar.show()
                (activity as? GpxImporter.GpxImportListener)?.onDone()
            }
            else -> { }
        }
    }

    /**
     * Leaves through the pop action instead of popBackStack.
     */
    private fun onNavigateBack() {
        findNavController().navigate(ProfileSettingsFragmentDirections.actionProfileSettingsFragmentPop())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement
        // HarbourServicesFragmentArgs.
        host = context as HarbourServicesFragmentArgs
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, state: Bundle?
    ): View {
        // Runs before the first viewModel access below, which the factory delegate needs.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)

        // The layout is not attached here, because the fragment manager adds the returned root.
        binding = ProfileSettingsFragmentBinding.inflate(inflater, group, false)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // touch a nulled binding.
        viewModel.profileNameText.observe(viewLifecycleOwner) { name ->
            requireBinding().menuHeader.tvLogin.text = name
        }

        viewModel.premiumStateText.observe(viewLifecycleOwner) { premiumState ->
            requireBinding().menuHeader.tvPremiumState.text = premiumState
        }

        // The log-in row and the sign-out and delete rows are shown in opposite states.
        viewModel.isLoggedIn.observe(viewLifecycleOwner) { isLoggedIn ->
            requireBinding().clLogInContainer.applyVisibility(!isLoggedIn)
            requireBinding().clSignOutContainer.applyVisibility(isLoggedIn)
            requireBinding().clDeleteAccount.applyVisibility(isLoggedIn)
        }

        // Passes the emitted value straight to the image loader extension.
        viewModel.profileImage.observe(viewLifecycleOwner) { name ->
            requireBinding().menuHeader.buttonIcon.loadProfileImage(name)
        }

        requireBinding().clHandleSubscriptionContainer.setOnClickListener {
            onProductsClicked(it)
        }

        requireBinding().clLogInContainer.setOnClickListener {
            onLogInClicked(it)
        }

        requireBinding().clImportGPXContainer.setOnClickListener {
            onImportClicked(it)
        }

        requireBinding().clExportGPXContainer.setOnClickListener {
            onExportClicked(it)
        }
        requireBinding().clDeleteAccount.setOnClickListener {
            onDeleteAccountClicked(it)
        }

        requireBinding().menuHeader.root.setOnClickListener {
            onEditProfileClicked(it)
        }

        // The same two progress views are also driven by isLoading below, so the latest emission
        // from either source wins.
        viewModel.showLoginPrompt.observe(viewLifecycleOwner) { isVisible ->
            requireBinding().progressBar.applyVisibility(isVisible)
            requireBinding().progressBarBackground.applyVisibility(isVisible)
        }

        requireBinding().signOut.setOnClickListener {
            onAnalyticsActionClicked(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isVisible ->
            requireBinding().progressBar.applyVisibility(isVisible)
            requireBinding().progressBarBackground.applyVisibility(isVisible)
        }

        // Each emitted event goes through handleEvent once per delivery.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }

        requireBinding().profileBar.setNavigationOnClickListener {
            onBackClicked(it)
        }

        // Registered with enabled set to false, so system back keeps its default behavior unless
        // the callback is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            onNavigateBack()
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree reference while the fragment instance may remain.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with onAttach so the host is not held after detaching.
        host = null
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back from a child screen logs another screen view.
        analytics.trackScreen(AnalyticsEvent.ScreenViewEvent("profile_settings",
            ProfileSettingsFragment::class))
    }

    /**
     * The !! throws NullPointerException when called outside the view's lifetime.
     */
    private fun requireBinding() = binding!!

    /**
     * Public, and throws when called while detached.
     */
    fun requireProfileHost(): HarbourServicesFragmentArgs = host!!

    // Contract for opening a single document, limited to openable files
    class MultipleDocumentsPickContract : ActivityResultContracts.OpenDocument() {
        /**
         * Adds CATEGORY_OPENABLE so only documents that can be opened as streams are offered.
         */
        override fun createIntent(context: Context, input: Array<String>): Intent {
            val intent = super.createIntent(context, input)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            return intent
        }
    }

    // Contract for creating a GPX document, limited to openable locations
    class GpxPickContract : ActivityResultContracts.CreateDocument("application/gpx+xml") {
        /**
         * The MIME type is fixed, and the input string is the suggested file name.
         */
        override fun createIntent(context: Context, input: String): Intent {
            val intent = super.createIntent(context, input)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            return intent
        }
    }
}
