/*
 * Lets the user edit the boat's fuel consumption and knot speed, checks both against one regex and
 * a numeric range, and saves them to preferences before starting a sync. Each text change posts a
 * per-field validity flag, and a mediator combines the two flags into one input-valid state. The
 * continue button reads that state and saves only when both fields pass. When the view model's
 * sync event reports true, the screen navigates back, to the same place the header and back button
 * go.
 */
package com.core.nautical.drararo.fuel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import boatdata.BoatDataSyncUseCase
import boatdata.DraraRoFuelFragmentArgs
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.preferences.KotlinNauticalPreferences
import app.ui.binding.DraraRoFuelBinding
import app.util.setBackgroundDrawableRes
import app.util.setVisible
import nautical.util.RegexInputFilter
import javax.inject.Inject
import logging.Logger
import resources.DrawableIds
import app.res.StringResources

class DraraRoFuelFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding may only be read between those
     * two calls.
     */
    private var _binding: DraraRoFuelBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var prefs: KotlinNauticalPreferences

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BoatDataSyncUseCase>

    private val viewModel: BoatDataSyncUseCase by viewModels { viewModelFactory }

    /**
     * Per-field flags that start false, so continue does nothing until a check has run and posted
     * true.
     */
    private val consumeValid = MutableLiveData(false)
    private val knotValid = MutableLiveData(false)
    /**
     * True only when both flags are true; each source re-reads the other's current value, so an
     * update to either field recomputes the combined result.
     */
    private val validInput = MediatorLiveData<Boolean>().apply {
        addSource(consumeValid) { value = it && knotValid.value == true }
        addSource(knotValid) { value = it && consumeValid.value == true }
    }

    /**
     * Both fields get the same regex as their filter and as their check, and each watcher updates
     * only its own field's flag.
     */
    private fun setupInputFilters(regex: Regex) {
        binding.boatConsumeValue.apply {
            filters = arrayOf(RegexInputFilter(regex))
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    consumeValid.postValue(isValidValue(sequence, regex))
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(editable: Editable?) = Unit
            })
        }
        binding.knotSpeedValue.apply {
            filters = arrayOf(RegexInputFilter(regex))
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    knotValid.postValue(isValidValue(sequence, regex))
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(editable: Editable?) = Unit
            })
        }
    }

    private fun initObservables() {
        consumeValid.observe(viewLifecycleOwner) { binding.boatConsumeValue.setValidatedBackGround(it) }
        knotValid.observe(viewLifecycleOwner) { binding.knotSpeedValue.setValidatedBackGround(it) }
        // The empty observer is needed because a MediatorLiveData only follows its sources while
        // it has an active observer; without it, validInput would not update and isInputValid
        // would return false.
        validInput.observe(viewLifecycleOwner) {}
        with(viewModel) {
            syncEvent.observe(viewLifecycleOwner) {
                if (it) onNavigateBack()
            }
        }
    }

    /**
     * Runs the check once on the text loaded from preferences, since setText ran before any
     * watcher was attached.
     */
    private fun updateValidity(regex: Regex) {
        consumeValid.postValue(isValidValue(binding.boatConsumeValue.text, regex))
        knotValid.postValue(isValidValue(binding.knotSpeedValue.text, regex))
    }

    /**
     * A field whose text does not parse as a Float is left unchanged in preferences, and the sync
     * starts either way.
     */
    private fun saveValues() {
        binding.boatConsumeValue.text.toString().toFloatOrNull()?.let {
            prefs.boatConsume.set(it)
        }
        binding.knotSpeedValue.text.toString().toFloatOrNull()?.let {
            prefs.knotSpeed.set(it)
        }
        viewModel.startSync()
    }

    private fun onSkip() {
    }

    /**
     * Blank text fails the first clause, and null or unparseable text falls back to 0, which fails
     * the range. So "12.5" passes, while "0" and "150" fail because a value must be greater than 0
     * and at most 100.
     */
    private fun isValidValue(sequence: CharSequence?, regex: Regex) =
        (!sequence.isNullOrBlank() || sequence == null || !regex.matches(sequence)) &&
            (sequence?.toString()?.toFloatOrNull() ?: 0f).let { !(it <= 0f) && !(it > 100f) }

    /**
     * The hideMenu argument decides between opening the menu with the menu hidden and popping this
     * screen.
     */
    private fun onNavigateBack() {
        val args: DraraRoFuelFragmentArgs =
            DraraRoFuelFragmentArgs.fromBundle(requireArguments())

        if (args.hideMenu) {
            findNavController().navigate(
                DraraRoFuelFragmentDirections.actionToMenu()
                    .setHideMenu(true)
            )
        } else {
            findNavController().navigate(
                DraraRoFuelFragmentDirections.actionDraraRoFuelFragmentPop()
            )
        }
    }

    private fun EditText.setValidatedBackGround(valid: Boolean) = when (valid) {
        true -> setBackgroundDrawableRes(DrawableIds.skippo_edit_text_bkg_selector)
        false -> setBackgroundDrawableRes(DrawableIds.skippo_edit_text_error_bkg)
    }

    /**
     * A null combined value counts as invalid.
     */
    private fun isInputValid(): Boolean = validInput.value ?: false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DraraRoFuelBinding.inflate(inflater, container, false)

        NauticalCoreApplication.instance.nauticalComponent
            .inject(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Puts back resize mode when the screen leaves the foreground, because onResume switches it to
     * adjust-nothing.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        analytics.onProductDetailClicked(
            AnalyticsEvent.ScreenViewEvent("editboat_fuel", DraraRoFuelFragment::class)
        )
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.draraRoHeader.setNavigationOnClickListener {
            onNavigateBack()
        }

        // Saved values are written into the fields before any watchers exist, so these setText
        // calls post no validity updates.
        prefs.boatConsume.orNull()?.let {
            binding.boatConsumeValue.setText(it.toString())
        }

        prefs.knotSpeed.orNull()?.let {
            binding.knotSpeedValue.setText(it.toString())
        }

        // Allows up to three integer digits and an optional point with up to two decimals, such as
        // "100.25". Both parts are optional, so the empty string also matches.
        val regex = Regex("([0-9]{0,3})?(\\.[0-9]{0,2})?")

        initObservables()
        updateValidity(regex)
        setupInputFilters(regex)

        binding.buttonSkip.setVisible(false)
        binding.buttonSkip.setOnClickListener {
            onSkip()
        }

        binding.buttonContinue.text = requireContext().getString(StringResources.drararo_button_save_title)
        binding.buttonContinue.setOnClickListener {
            if (isInputValid()) {
                saveValues()
            }
        }

        // Tied to the view lifecycle so the callback is removed with the view, and back goes to
        // the same place as the header's navigation button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            Logger.d(DraraRoFuelFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }
    }

    companion object
}
