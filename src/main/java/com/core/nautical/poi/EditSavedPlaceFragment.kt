/*
 * Lets the user name, colour, save or delete a saved place, with the view model doing the work and
 * this fragment wiring input to it and reacting to its results. onCreateView inflates the binding
 * and builds a colour-to-row map. It passes the navigation arguments to the view model, then
 * forwards text edits and clicks to it. The view model answers through LiveData for the hint,
 * existing name and selected colour, plus one event stream that handleEvent turns into a delete
 * dialog, a host callback, an event-bus post or navigation. Injection in onCreate must come before
 * the view model is first read. The binding, colour map and dialog live only between onCreateView
 * and onDestroyView, and the listener only between onAttach and onDetach.
 */
package com.core.nautical.poi

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import app.poi.EditSavedPlaceFragmentArgs
import places.SavedPlaceListener
import events.PlaceDeletedEvent
import app.res.ColorRes
import app.res.StringResources
import app.res.StyleRes
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.binding.ColorItemBinding
import app.ui.binding.FragmentSaveEditSavedPlaceBinding

import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import com.core.nautical.poi.model.UserPOIUI
import com.core.nautical.poi.usecase.POIColor
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.selvimex.core.android.CoreApplication

import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder

import javax.inject.Inject

/**
 * Aliases over generated binding fields, used by the click wiring in onCreateView.
 */
private val FragmentSaveEditSavedPlaceBinding.toolbar get() = menuHeader
private val FragmentSaveEditSavedPlaceBinding.buttonDelete get() = ivDeleteIcon

class EditSavedPlaceFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the host does not implement SavedPlaceListener,
        // so finishWithPoi then skips the callback.
        listener = context as? SavedPlaceListener
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EditSavedPlaceViewModel>

    @Inject
    lateinit var prefs: KotlinNauticalPreferences

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Resolved lazily on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: EditSavedPlaceViewModel by viewModels { viewModelFactory }

    private var listener: SavedPlaceListener? = null

    /**
     * The delete confirmation currently shown, kept so onDestroyView can dismiss it along with the
     * view.
     */
    private var dialog: Dialog? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertions in
     * onCreateView rely on that.
     */
    private var binding: FragmentSaveEditSavedPlaceBinding? = null

    /**
     * Maps each POIColor to its picker row; the selectedColor observer uses it to check exactly
     * one row.
     */
    private var colorViews: Map<POIColor, ColorItemBinding>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, whose first view model access needs viewModelFactory.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSaveEditSavedPlaceBinding.inflate(inflater, container, false)

        // Each row gets its dot tint and label, and the map the with block returns becomes
        // colorViews.
        colorViews = with(binding!!) {
            selectOrange.apply {
                colorDot.setColorFilter(resources.getColor(ColorRes.skippo_system_orange, null))
                colorName.text = getString(StringResources.save_place_color_orange)
            }

            selectRed.apply {
                colorDot.setColorFilter(resources.getColor(ColorRes.skippo_system_red, null))
                colorName.text = getString(StringResources.save_place_color_red)
            }

            selectGreen.apply {
                colorDot.setColorFilter(resources.getColor(ColorRes.skippo_system_green, null))
                colorName.text = getString(StringResources.save_place_color_green)
            }

            selectBlue.apply {
                colorDot.setColorFilter(resources.getColor(ColorRes.skippo_system_blue, null))
                colorName.text = getString(StringResources.save_place_color_blue)
            }

            selectPurple.apply {
                colorDot.setColorFilter(resources.getColor(ColorRes.skippo_system_purple, null))
                colorName.text = getString(StringResources.save_place_color_purple)
            }

            mapOf(
                POIColor.Orange to selectOrange,
                POIColor.Red to selectRed,
                POIColor.Green to selectGreen,
                POIColor.Blue to selectBlue,
                POIColor.Purple to selectPurple
            )
        }

        // requireArguments throws if the fragment was created without arguments.
        val fragmentArgs = EditSavedPlaceFragmentArgs.fromBundle(requireArguments())

        // Hands the location and id to the view model before any observer below is registered.
        viewModel.onPoiLoaded(fragmentArgs.location, fragmentArgs.id)

        binding!!.run {
            toolbar.setNavigationOnClickListener { onBackClicked(it) }

            buttonDelete.setOnClickListener { onDeleteClicked(it) }

            etPoiName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The name is trimmed before it reaches the view model, so "  Dock " is stored
                    // as "Dock".
                    viewModel.nameInput.value = etPoiName.text.toString().trim()
                }

                override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }
            })

            // The default name fills only the hint, so an empty field shows it without it becoming
            // typed text.
            viewModel.defaultName.observe(viewLifecycleOwner, Observer {
                etPoiName.hint = it
            })

            // setText here triggers the TextWatcher above, so nameInput also receives the existing
            // name, trimmed.
            viewModel.existingName.observe(viewLifecycleOwner, Observer {
                etPoiName.setText(it)
            })

            // The swatch and the whole row both select the same colour, so either is a click
            // target.
            colorViews!!.forEach { (color, colorItemBinding) ->
                colorItemBinding.colorSelect.setOnClickListener { onColorSwatchClicked(color, it) }
                colorItemBinding.root.setOnClickListener { onColorLabelClicked(color, it) }
            }

            // Orange is applied only when no colour is set yet, so a colour chosen earlier, for
            // instance before the view was recreated, is kept.
            if (viewModel.selectedColor.value == null) {
                viewModel.onColorSelected(POIColor.Orange)
            }

            // Reset every other color entry, then highlight the selected one
            viewModel.selectedColor.observe(viewLifecycleOwner, Observer { newColor ->
                colorViews!!.filter { it.key != newColor }
                    .map { it.value }
                    .forEach { binding ->
                        binding.colorSelect.isChecked = false
                        // Unselected rows get the LargeText style and the selected row gets
                        // Title3, so the chosen colour stands out in both its check and its label.
                        binding.colorName.setTextAppearance(StyleRes.TextStyle_Skippo_LargeText_ColorType2)
                    }

                // If the new colour has no row, get returns null and every row stays unchecked.
                colorViews!!.get(newColor)?.also { selected ->
                    selected.colorSelect.isChecked = true
                    selected.colorName.setTextAppearance(StyleRes.TextStyle_Skippo_Title3)
                }
            })

            // One stream carries every outcome of save, delete and dismiss; handleEvent maps each
            // to UI work.
            viewModel.events().observe(viewLifecycleOwner, Observer {
                handleEvent(it)
            })

            buttonSave.setOnClickListener {
                onSaveClicked(it)
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        colorViews = null

        // Dismissing here ties the dialog to the view's lifetime.
        dialog?.dismiss()
        dialog = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no callback reaches a host the fragment has left.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen counts again.
        analytics.track(AnalyticsEvent.ScreenViewEvent("places_save", EditSavedPlaceFragment::class))
    }

    /**
     * Builds the dialog without showing it; handleEvent shows and stores it. The positive button
     * forwards placeId to the view model, and cancel only closes the dialog.
     */
    private fun showDeleteDialog(placeId: String): Dialog {
        val dialog = AlertDialogBuilder(requireContext(), StyleRes.Skippo_AlertDialog_RedPositiveButton)
            .setTitle(StringResources.profile_delete_track_alert_title)
            .setPositiveButton(StringResources.track_delete) { di, i -> onDeleteConfirmed(placeId, di, i) }
            .setNegativeButton(StringResources.cancel) { di, i -> onDeleteCancelled(di, i) }
            .create()
        return dialog
    }

    /**
     * Only starts the deletion; leaving the screen waits for the view model's DeletedPlace event.
     */
    private fun onDeleteConfirmed(placeId: String, di: DialogInterface, i: Int) {
        viewModel.onDeleteConfirmed(placeId)
    }

    private fun onDeleteCancelled(di: DialogInterface, i: Int) {
    }

    private fun onColorLabelClicked(color: POIColor, view: View) {
        viewModel.onColorSelected(color)
    }

    private fun onColorSwatchClicked(color: POIColor, view: View) {
        viewModel.onColorSelected(color)
    }

    private fun onSaveClicked(view: View) {
        viewModel.onSavePressed()
    }

    private fun onBackClicked(view: View) {
        onNavigateBack()
    }

    private fun onDeleteClicked(view: View) {
        viewModel.onDeletePressed()
    }

    private fun handleEvent(event: EditSavedPlaceViewModel.ViewEvent) {
        // Edited and Saved end the same way, DeletedPlace also notifies other screens over the
        // event bus, and Dismissed only navigates back.
        when (event) {
            is EditSavedPlaceViewModel.ViewEvent.ConfirmDelete -> showDeleteDialog(event.placeId).also {
                it.show()
                // Stored so onDestroyView can dismiss it.
                dialog = it
            }
            is EditSavedPlaceViewModel.ViewEvent.Edited -> finishWithPoi(event.userPoi)
            is EditSavedPlaceViewModel.ViewEvent.Saved -> finishWithPoi(event.userPoi)
            is EditSavedPlaceViewModel.ViewEvent.DeletedPlace -> showMessageAndNavigateBack(event.placeId)
            is EditSavedPlaceViewModel.ViewEvent.Dismissed -> onNavigateBack()
        }
    }

    private fun showMessageAndNavigateBack(placeId: String) {
        // Tells event bus subscribers that the place is gone, then leaves the screen.
        CoreApplication.getEventBus().post(PlaceDeletedEvent(placeId))
        onNavigateBack()
    }

    private fun finishWithPoi(poiui: UserPOIUI) {
        // Records in preferences that a place has been saved, before the host is told.
        prefs.hasSavedPlace = true
        // Converts the UI model into a saved-place pin for the host; this is skipped when no
        // listener is attached.
        listener?.onSavedPlace(DroppedPinDetailsViewModel.Pin.SavedPlace(poiui.location, poiui.getId(), poiui.getIdForMap()))
        onNavigateBack()
    }

    private fun onNavigateBack() {
        // Every exit, whether back, save, delete or dismiss, navigates to the menu destination
        // with hideMenu set instead of popping the back stack.
        findNavController().navigate(EditSavedPlaceFragmentDirections.actionToMenuFragment().setHideMenu(true))
    }

    companion object {
        private val TAG = EditSavedPlaceFragment::class.java.simpleName
    }
}

/**
 * Aliases naming the raw id and poi fields of the view events, as read in handleEvent.
 */
private val EditSavedPlaceViewModel.ViewEvent.ConfirmDelete.placeId get() = id
private val EditSavedPlaceViewModel.ViewEvent.DeletedPlace.placeId get() = id
private val EditSavedPlaceViewModel.ViewEvent.Edited.userPoi get() = poi
private val EditSavedPlaceViewModel.ViewEvent.Saved.userPoi get() = poi
