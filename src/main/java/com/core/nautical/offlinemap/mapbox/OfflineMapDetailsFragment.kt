/*
 * Shows one offline map region: its preview image, its name and size once saved, or its download
 * progress or error while not yet saved. The fragment reads its navigation arguments and passes
 * one parameter set to the view model. It then observes three LiveData streams (image, screen
 * state and one-shot events) and rewrites the bound views on each emission. User actions such as
 * save, delete, update, pause, resume, retry and edit area are forwarded to the view model, and
 * navigation comes back through handleEvent. The binding and the confirmation dialog belong to the
 * view lifecycle and are cleared in onDestroyView.
 */
package com.core.nautical.offlinemap.mapbox

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import buttons.ButtonStyles
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository
import com.mapbox.geojson.Polygon
import app.ui.binding.OfflineDetailsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.util.applyVisibility
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import logging.Logger
import app.res.ColorRes
import app.res.ResourceIds
import app.res.StringResources

class OfflineMapDetailsFragment : Fragment() {

    companion object {
        private val TAG = OfflineMapDetailsFragment::class.java.simpleName
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only non-null while the view
     * exists.
     */
    private var binding: OfflineDetailsBinding? = null
    /**
     * Holds at most one edit-area confirmation dialog, so a new tap can replace it and
     * onDestroyView can dismiss it.
     */
    private var dialog: Dialog? = null
    @Inject lateinit var viewModelFactory: ViewModelFactory<OfflineMapDetailsViewModel>
    /**
     * The factory is read lazily on first access, so injection in onCreate must happen before
     * onCreateView first touches viewModel.
     */
    private val viewModel by viewModels<OfflineMapDetailsViewModel> { viewModelFactory }

    /**
     * Throws NullPointerException outside the view's lifetime. The observers below use
     * viewLifecycleOwner, so they stop before the binding is cleared.
     */
    private val requireBinding get() = binding!!

    /**
     * Only the positive button reaches the view model; cancel just dismisses the dialog.
     */
    private fun createEditMapDialog(): Dialog {
        return AlertDialogBuilder(requireContext())
            .setTitle(StringResources.offline_map_details_edit_map_alert_header)
            .setMessage(StringResources.offline_map_details_edit_map_alert_preamble)
            .setPositiveButton(StringResources.yes) { di, _ ->
                di.dismiss()
                viewModel.onEditMapRegionConfirmed()
            }
            .setNegativeButton(StringResources.cancel) { di, _ ->
                di.dismiss()
            }
            .create()
    }

    /**
     * Turns one-shot view model events into navigation. CloseDetails leaves the screen; EditRegion
     * opens the create-area screen with the region's existing name wrapped as EditExistingRegion,
     * so that screen edits the region instead of creating a new one.
     */
    private fun handleEvent(event: OfflineMapDetailsViewModel.ScreenEvent) {
        when (event) {
            OfflineMapDetailsViewModel.ScreenEvent.CloseDetails -> onNavigateBack()
            is OfflineMapDetailsViewModel.ScreenEvent.EditRegion -> {
                val navController = findNavController()

                val navDirections = OfflineMapDetailsDirections.actionToCreateOfflineArea()
                    .setExistingRegion(
                        CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion(
                            event.existingName
                        )
                    )

                navController.navigate(navDirections)
            }
        }
    }

    /**
     * The toolbar arrow, the system back button and the CloseDetails event all leave through this
     * same pop action.
     */
    private fun onNavigateBack() {
        val navController = findNavController()
        navController.navigate(OfflineMapDetailsDirections.actionOfflineMapDetailsFragmentPop())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first accessed, because the viewModels delegate resolves
        // viewModelFactory at that moment.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // All listeners and observers are wired inside apply on the new binding, so names such as
        // header, doneButton and editMapArea refer to its views.
        binding = OfflineDetailsBinding.inflate(inflater, container, false).apply {
            val currentArgs =
                OfflineMapDetailsFragmentArgs.fromBundle(requireArguments())

            // The existing-region params win if both are set. For example, ExistingRegion(5) plus
            // a NewRegion yields ExistingRegion(5). If neither is set, error throws
            // IllegalStateException and the screen cannot open.
            val params =
                listOfNotNull(currentArgs.existingRegionParams, currentArgs.newRegionParams).firstOrNull()
                    ?: error("At least one set of parameters need to be provided")

            // Runs on every view creation, including when the view is recreated from the back
            // stack, so the view model receives the params each time.
            viewModel.setupWith(params)

            // The callback is enabled from the start and tied to viewLifecycleOwner. It replaces
            // default back handling only while this view exists.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        Logger.log(
                            OfflineMapDetailsFragment::class.java.simpleName,
                            "OnBackPressed"
                        )
                        onNavigateBack()
                    }
                })

            header.setNavigationOnClickListener { onNavigateBack() }

            // Returning true marks the delete item as handled; any other item returns false and
            // falls through.
            header.setOnMenuItemClickListener {
                when (it.itemId) {
                    ResourceIds.save_edit_delete -> {
                        viewModel.onDeleteRegion()
                        true
                    }
                    else -> false
                }
            }

            val mapImage = viewModel.getMapImage()
            mapImage.observe(viewLifecycleOwner,
                Observer {
                    // Null emissions are ignored, so the previously shown image stays.
                    it?.let { bitmap ->
                        requireBinding.mapImage.setImageBitmap(bitmap)
                    }
                }
            )

            val screenState = viewModel.getViewState()
            screenState.observe(
                viewLifecycleOwner,
                Observer { state ->
                    val isSaved = state is OfflineMapDetailsViewModel.ScreenState.AvailableState

                    requireBinding.mapDetails.applyVisibility(isSaved)
                    requireBinding.doneButton.applyVisibility(isSaved)

                    requireBinding.downloadBlock.applyVisibility(!isSaved)
                    requireBinding.updateAvailableGroup.applyVisibility(
                        isSaved && (state as OfflineMapDetailsViewModel.ScreenState.AvailableState).isUpdateAvailable
                    )

                    when {
                        isSaved -> {
                            requireBinding.header.title = state.screenTitleName
                            // Runs on each AvailableState emission, so any unsaved text the user
                            // typed in the name field is overwritten.
                            requireBinding.mapNameEdit.setText(
                                (state as OfflineMapDetailsViewModel.ScreenState.AvailableState).regionName)
                            requireBinding.mapAvailableOfflineSize.text = state.sizeString
                            // setOnClickListener replaces the previous listener, so reassigning on
                            // every emission never stacks handlers.
                            requireBinding.updateButton.setOnClickListener {
                                viewModel.onUpdateMap()
                            }
                        }
                        state is OfflineMapDetailsViewModel.ScreenState.DownloadingState -> {
                            requireBinding.downloadProgressPercent.text =
                                state.progressString
                            requireBinding.downloadProgressBar.progress =
                                state.progressPercent
                            // The error icon and text colours are reset here because ErrorState
                            // changes these same views. Switching from an error back to
                            // downloading would otherwise keep the red styling.
                            requireBinding.downloadErrorStatusIcon.applyVisibility(false)
                            requireBinding.downloadStatusTitle.text =
                                state.downloadStatusTitle
                            requireBinding.downloadStatusTitle.setTextColor(
                                resources.getColor(
                                    ColorRes.skippo_brand_black,
                                    null
                                )
                            )

                            requireBinding.downloadStatusText.setTextColor(
                                resources.getColor(
                                    ColorRes.skippo_system_type02,
                                    null
                                )
                            )
                            requireBinding.downloadStatusText.text =
                                state.downloadStatusText
                            requireBinding.downloadActionButton.text =
                                state.actionButtonText
                            requireBinding.downloadActionButton.setOnClickListener {
                                // Uses the status captured from this emission. The next emission
                                // installs a new listener, so a tap acts on the status last shown.
                                // Any status other than Downloading or Paused does nothing.
                                when (state.downloadStatus) {
                                    OfflineMapDetailsViewModel.DownloadingStatus.Downloading -> viewModel.onPauseDownload()
                                    OfflineMapDetailsViewModel.DownloadingStatus.Paused -> viewModel.onResumeDownload()
                                    else -> {
                                    }
                                }
                            }
                        }
                        state is OfflineMapDetailsViewModel.ScreenState.ErrorState -> {
                            requireBinding.downloadProgressPercent.text =
                                state.progressString
                            requireBinding.downloadProgressBar.progress =
                                state.progressPercent
                            requireBinding.downloadErrorStatusIcon.applyVisibility(true)

                            val errorColor = resources.getColor(ColorRes.skippo_system_red, null)
                            requireBinding.downloadStatusTitle.setTextColor(
                                errorColor
                            )
                            requireBinding.downloadStatusText.setTextColor(
                                errorColor
                            )
                            requireBinding.downloadStatusTitle.text =
                                state.errorTitle
                            requireBinding.downloadStatusText.text =
                                state.errorText
                            requireBinding.downloadActionButton.text =
                                state.actionButtonText

                            ButtonStyles.apply(requireBinding.downloadActionButton,
                                state.buttonStyle)

                            requireBinding.downloadActionButton.setOnClickListener {
                                // A fatal error makes the button delete the region; any other
                                // error retries the download.
                                if (state.fatalError) {
                                    viewModel.onDeleteRegion()
                                } else {
                                    viewModel.onTryAgain()
                                }
                            }
                        }
                    }

                })

            doneButton.setOnClickListener {
                // An empty field becomes null, so the view model gets null rather than an empty
                // name. Whitespace-only text is passed through unchanged.
                viewModel.onSaveRegion(requireBinding.mapNameEdit.text.toString().ifEmpty { null })
            }

            editMapArea.setOnClickListener {
                // Any open dialog is dismissed before a new one is shown, so repeated taps never
                // stack dialogs.
                val dialog = this@OfflineMapDetailsFragment.dialog
                dialog?.dismiss()
                this@OfflineMapDetailsFragment.dialog = createEditMapDialog()
                this@OfflineMapDetailsFragment.dialog?.show()
            }

            viewModel.events().observe(
                viewLifecycleOwner, Observer { event ->
                    handleEvent(event!!)
                }
            )
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The dialog is dismissed together with the view so that it does not outlive the window it
        // was shown in.
        val dialog = dialog
        if (dialog != null) {
            dialog.dismiss()
        }
        this.dialog = null
    }

    @Suppress("DEPRECATION") override fun onPause() {
        super.onPause()
        // While this screen is paused, ADJUST_RESIZE is set on the shared activity window.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @Suppress("DEPRECATION") override fun onResume() {
        super.onResume()
        // While this screen is resumed, ADJUST_NOTHING is set so the keyboard does not resize the
        // layout.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Navigation argument types, parcelable so they fit in the arguments bundle. ExistingRegion
     * refers to a stored region by identifier. NewRegion carries the snapshot storage identifier,
     * the area polygon and an optional name.
     */
    internal sealed class OfflineMapDetailsParams : Parcelable {
        @Parcelize data class ExistingRegion(val identifier: Long) : OfflineMapDetailsParams()
        @Parcelize
        data class NewRegion(
            val snapshotImage: OfflineMapDisplayImageRepository.StorageIdentifier,
            val polygon: Polygon,
            val name: String?
        ) : OfflineMapDetailsParams()
    }
}
