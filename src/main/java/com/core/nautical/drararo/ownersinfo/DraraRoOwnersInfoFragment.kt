/*
 * Edits the boat's owner name, boat name and flag country, backed by the app preferences. When the
 * view is created, the fields and flag spinner are filled from stored preferences. Tapping the
 * continue button writes the edited values back and calls the view model's save. The screen leaves
 * only when the view model's save-completed value becomes true. Dependencies are injected in
 * onCreateView, so they are ready before onViewCreated and the view model are used.
 */
package com.core.nautical.drararo.ownersinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import boatdata.BoatDataReadUseCase
import boatdata.DraraRoOwnersInfoFragmentDirections
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.ais.model.Country
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.preferences.KotlinNauticalPreferences
import country.CountrySpinnerAdapter as AisCountriesAdapter
import app.ui.binding.DraraRoOwnersInfoBinding
import logging.Logger
import app.res.StringResources
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.util.setVisible

class DraraRoOwnersInfoFragment : Fragment() {
    lateinit var prefs: KotlinNauticalPreferences
    lateinit var analytics: AnalyticsTracker
    /**
     * Resolved lazily through the injected factory, so it must not be read before injection in
     * onCreateView.
     */
    private val viewModel: BoatDataReadUseCase by viewModels {
        viewModelFactory
    }
    lateinit var viewModelFactory: ViewModelFactory<BoatDataReadUseCase>
    private var _binding: DraraRoOwnersInfoBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any read outside that span throws.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DraraRoOwnersInfoBinding.inflate(inflater, container, false)
        // Fills prefs, analytics and viewModelFactory, which are lateinit and read from onResume
        // and onViewCreated onward.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held while the fragment lives
        // on.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Puts resize mode back for other screens; onResume switches it off while this screen is
        // visible.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        analytics.track(AnalyticsEvent.ScreenView("editboat_info", DraraRoOwnersInfoFragment::class))
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.menuHeader.setNavigationOnClickListener {
            onNavigateBack()
        }

        // Navigate back on "back pressed"
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            Logger.log(DraraRoOwnersInfoFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }

        binding.buttonSkip.setVisible(false)
        binding.buttonSkip.setOnClickListener {
            onSkip()
        }

        binding.buttonContinue.text =
            requireContext().getString(StringResources.drararo_button_save_title)
        binding.buttonContinue.setOnClickListener {
            saveDetails()
        }

        with(binding.flagSpinner) {
            adapter = AisCountriesAdapter(requireContext())
        }

        binding.boatNameField.setText(prefs.boatNamePref.get())
        binding.ownerNameField.setText(prefs.ownerNamePref.get())

        // Load the saved flag from the preferences
        val country = Country.fromPreferenceValue(prefs.boatFlagPref.get())
        val adapter = binding.flagSpinner.adapter as AisCountriesAdapter
        // Maps the stored flag to its row in the spinner's country list so the saved country shows
        // as selected.
        val position = adapter.indexOfCountry(country)
        binding.flagSpinner.setSelection(position)

        // Leave the screen once the details have been saved
        viewModel.saveCompleted.observe(viewLifecycleOwner) {
            // A false value is ignored, so the screen stays open until a save reports success.
            if (it) {
                onNavigateBack()
            }
        }
    }

    private fun saveDetails() {
        // Disable CC mode
        prefs.ccModePref.set(false)

        val ownerName: String = binding.ownerNameField.text.toString()
        // A blank entry such as "   " keeps the previously stored name instead of clearing it.
        if (ownerName.isNotBlank()) {
            prefs.ownerNamePref.set(ownerName)
        }
        val boatName: String = binding.boatNameField.text.toString()
        if (boatName.isNotBlank()) {
            prefs.boatNamePref.set(boatName)
        }
        // Stores the selected Country's name, which fromPreferenceValue reads back when the screen
        // opens again.
        prefs.boatFlagPref.set((binding.flagSpinner.selectedItem as Country).name)// Save flag in preferences
        // Leaving the screen is left to the saveCompleted observer, not done here.
        viewModel.save()
    }

    private fun onSkip() {

    }

    private fun onNavigateBack() {
        // Uses the generated pop action to leave this screen.
        findNavController().navigate(
            DraraRoOwnersInfoFragmentDirections.actionDraraRoOwnersInfoFragmentPop()
        )
    }
}
