/*
 * Shows a track for saving or editing: it reads the plotter id and save mode from the navigation
 * arguments, hands them to SavePlotterViewModel, copies its LiveData values into the view binding,
 * and sends save and delete clicks back to it. SaveEvent values from the view model decide
 * navigation, the delete confirmation dialog and the hand-off to the host Listener for login. The
 * initialSaveMode argument is re-read wherever behaviour differs, so save mode and edit mode get
 * different titles, analytics screen names and back destinations.
 */
package com.core.nautical.plotter.detail

import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.plotter.SavePlotterFragmentArgs
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.profile.PreferredTab
import com.core.nautical.profile.ProfileTabType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.SavePlotterBinding
import app.util.loadImage
import app.util.setVisible
import javax.inject.Inject
import logging.Logger
import app.res.StringResources
import app.res.StyleRes

class SavePlotterFragment : Fragment() {


    /**
     * The activity this fragment attaches to must implement this; LoginRequired events are
     * forwarded to it.
     */
    interface Listener {

        fun navigateToLogin()
    }

    companion object {

        private val TAG = SavePlotterFragment::class.java.simpleName
    }


    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: SavePlotterBinding? = null

    private var dialog: Dialog? = null

    private var _listener: Listener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SavePlotterViewModel>


    /**
     * Created lazily on first access, so onCreate must inject viewModelFactory before onCreateView
     * touches viewModel.
     */
    private val viewModel by viewModels<SavePlotterViewModel> { viewModelFactory }

    private val binding
        get() = _binding!!

    private val listener
        get() = _listener!!

    @Inject
    lateinit var analytics: ActionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with IllegalStateException when the host doesn't implement Listener, so listener
        // can be dereferenced without a null check until onDetach clears it.
        when (context) {
            is Listener -> _listener = context
            else -> error("$TAG has to be started with an instance of ${Listener::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SavePlotterBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        val args = SavePlotterFragmentArgs.fromBundle(requireArguments())
        // Runs on every view creation, including when the fragment comes back from the back stack.
        viewModel.onNewId(args.plotterId, args.initialSaveMode)
        binding.tvSaveDescription.setVisible(args.initialSaveMode)
        binding.toolbar.title = when (args.initialSaveMode) {
            true -> viewModel.res.savePlotterTitle
            else -> viewModel.res.editPlotterTitle
        }

        viewModel.duration.observe(viewLifecycleOwner) {
            binding.trackStats.tripDuration.text = it
        }
        viewModel.distance.observe(viewLifecycleOwner) {
            binding.trackStats.distance.text = it
        }

        viewModel.avgSpeed.observe(viewLifecycleOwner) {
            binding.trackStats.averageSpeed.text = it
        }

        // Fills the name field from the view model; the edited text is read back only when save is
        // clicked.
        viewModel.name.observe(viewLifecycleOwner) {
            binding.trackNameField.setText(it)
        }
        viewModel.url.observe(viewLifecycleOwner) {
            binding.trackImage.loadImage(it, true)
        }

        binding.saveButton.setOnClickListener(::onSaveClick)
        binding.deleteIcon.setOnClickListener(::onDeleteClick)

        viewModel.events().observe(viewLifecycleOwner) {
            handleEvent(it!!)
        }

        // Tied to the view lifecycle, so the callback goes away with the view; it replaces default
        // back handling with the mode-dependent onNavigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Logger.log(TAG, "OnBackPressed from $TAG")
            onNavigateBack()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding and dismisses any open delete dialog so neither outlives the destroyed
        // view.
        _binding = null
        dialog?.dismiss()
        dialog = null
    }

    override fun onDetach() {
        super.onDetach()
        _listener = null
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, named tracks_save or tracks_edit according to the
        // mode argument.
        val event = AnalyticsEvent.ScreenViewEvent(
            screenName = when (SavePlotterFragmentArgs.fromBundle(requireArguments()).initialSaveMode) {
                true -> "tracks_save"
                else -> "tracks_edit"
            },
            screenClass = SavePlotterFragment::class
        )
        analytics.onProductDetailClicked(event)
    }

    // region Listeners

    private fun onDeleteConfirmed(di: DialogInterface, i: Int) {
        // Positive button of the delete dialog; the dialog dismisses itself after this callback.
        viewModel.onLinkClicked()
    }

    private fun onDeleteCancelled(di: DialogInterface, i: Int) {
        // Nothing to do, the dialog closes itself
    }

    private fun onNavigationClick(view: View) {
        onNavigateBack()
    }

    private fun onSaveClick(view: View) {
        // The current text of the name field is the name passed for saving.
        viewModel.onSaveClicked(binding.trackNameField.editableText.toString())
    }

    private fun onDeleteClick(view: View) {
        viewModel.clearEvent()
    }

    private fun handleEvent(event: SavePlotterViewModel.SaveEvent) {
        when (event) {
            // In save mode a completed save opens the profile's plotters tab as a single screen;
            // in edit mode it leaves the same way as back.
            SavePlotterViewModel.SaveEvent.NameChanged -> when (SavePlotterFragmentArgs.fromBundle(requireArguments()).initialSaveMode) {
                true -> {
                    findNavController().navigate(
                        PlotterFragmentDirections.actionSavePlotterFragmentToProfileFragment()
                            .setAsSingleScreen(true)
                            .setPreferredTab(
                                PreferredTab(ProfileTabType.ProfilePlotters)
                            )
                    )
                }
                else -> onNavigateBack()
            }
            // Creates and shows the delete confirmation and keeps it so onDestroyView can dismiss
            // it.
            SavePlotterViewModel.SaveEvent.Reset -> createDeleteDialog()
                .apply { show() }
                .also { dialog = it }
            SavePlotterViewModel.SaveEvent.Deleted -> onNavigateBack()
            SavePlotterViewModel.SaveEvent.LoginRequired -> listener.navigateToLogin()
            SavePlotterViewModel.SaveEvent.Error -> Unit
        }
    }

    private fun onNavigateBack() {
        // Save mode leaves for the menu fragment with the menu hidden; edit mode pops this screen.
        when (SavePlotterFragmentArgs.fromBundle(requireArguments()).initialSaveMode) {
            true -> findNavController().navigate(
                PlotterFragmentDirections.actionSavePlotterFragmentToMenuFragment()
                    .setHideMenu(true)
            )
            else -> findNavController().navigate(
                PlotterFragmentDirections.actionSavePlotterFragmentPop()
            )
        }
    }
    // endregion

    private fun createDeleteDialog(): Dialog =
        MaterialAlertDialogBuilder(requireContext(), StyleRes.Skippo_AlertDialog_RedPositiveButton)
            .setTitle(StringResources.profile_delete_track_alert_title)
            .setMessage(StringResources.profile_delete_track_alert_msg)
            .setPositiveButton(StringResources.track_delete, ::onDeleteConfirmed)
            .setNegativeButton(StringResources.cancel, ::onDeleteCancelled)
            .create()
}
