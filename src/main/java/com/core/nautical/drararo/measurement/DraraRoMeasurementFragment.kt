/*
 * Lets the user edit four boat measurements (length, width, depth and height), prefilled from the
 * injected preferences. Each field gets a regex input filter and a text watcher that posts that
 * field's validity into its own LiveData. A MediatorLiveData combines the four flags to enable the
 * save button, and each flag also switches its field's background. Saving parses the texts into
 * the preferences and calls viewModel.save(). When the view model's savedEvent later emits true,
 * the fragment pops back through the same route as the toolbar and the system back button.
 */
package com.core.nautical.drararo.measurement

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
import app.drararo.BoatDataWriteUseCase
import app.drararo.DraraRoNavigation
import app.res.DrawableIds
import app.res.StringResources
import app.util.setBackgroundDrawableRes
import app.util.setVisible
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.binding.DraraRoMeasurementsBinding
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.preferences.KotlinNauticalPreferences
import javax.inject.Inject
import logging.Logger
import nautical.util.RegexInputFilter

class DraraRoMeasurementFragment : Fragment() {
    @Inject
    lateinit var prefs: KotlinNauticalPreferences
    @Inject
    lateinit var analytics: ActionListener

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BoatDataWriteUseCase>

    /**
     * Created lazily through the injected factory, so it must not be touched before onCreateView
     * has run the injection; its first use is in onViewCreated.
     */
    private val viewModel by viewModels<BoatDataWriteUseCase> { viewModelFactory }

    private val maxIntegerDigits = 2
    private val maxDecimalDigits = 1

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the !! operator.
     */
    private val binding get() = _binding!!
    private var _binding: DraraRoMeasurementsBinding? = null

    // Optional whole part followed by an optional decimal part separated by ',' or '.'
    private val wholeTwoRegex = Regex("([0-9]{0,$maxIntegerDigits})?([\\,\\.][0-9]{0,$maxDecimalDigits})?")
    /**
     * Has the same shape with the counts swapped: at most one digit before the separator and two
     * after it, so "3,25" is accepted and "12.5" is not.
     */
    private val wholeOneRegex = Regex("([0-9]{0,$maxDecimalDigits})?([\\,\\.][0-9]{0,$maxIntegerDigits})?")

    private val validLength = MutableLiveData(false)
    private val validWidth = MutableLiveData(false)

    private val validDepth = MutableLiveData(false)
    private val validHeight = MutableLiveData(false)

    /**
     * Each source recomputes the AND of all four flags. All four start false, so the save button
     * stays disabled until every field holds a valid value.
     */
    private val validInput = MediatorLiveData<Boolean>().apply {
        this.addSource(validLength) { valid -> setValue(valid && (validWidth.value==true) && (validDepth.value==true) && (validHeight.value==true))}
        this.addSource(validWidth){ valid -> setValue(valid && (validLength.value==true) && (validDepth.value==true) && (validHeight.value==true))}
        this.addSource(validDepth){ valid -> setValue(valid && (validLength.value==true) && (validWidth.value==true) && (validHeight.value==true))}
        this.addSource(validHeight){ valid -> setValue(valid && (validLength.value==true) && (validWidth.value==true) && (validDepth.value==true))}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DraraRoMeasurementsBinding.inflate(inflater, container, false)
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the inflated views are not held after the view is destroyed
        // while the fragment lives on.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The soft input mode belongs to the whole activity window, so the pan mode set in
        // onResume is replaced here before another screen shows.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        analytics.onProductDetailClicked(AnalyticsEvent.ScreenViewEvent("editboat_measure", DraraRoMeasurementFragment::class))
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onNavigateBack() }

        // Length and width are only prefilled when positive. Depth and height are prefilled
        // whenever the preference is non-null, including zero.
        if (prefs.boatLength.get() > 0f) binding.lengthValue.setText(prefs.boatLength.get().toString())
        if (prefs.boatWidth.get() > 0f) binding.widthValue.setText(prefs.boatWidth.get().toString())

        prefs.boatDepth.orNull()?.let {
            binding.depthValue.setText(it.toString())
        }
        prefs.boatHeight.orNull()?.let {
            binding.heightValue.setText(it.toString())
        }

        // The prefilled text is set before setupInputs installs the filters and watchers, so
        // neither runs on it. updateValidity therefore computes the starting flags from that text
        // directly.
        observeValidity()
        updateValidity()
        setupInputs()

        binding.buttonSkip.setVisible(false)
        binding.buttonSkip.setOnClickListener { onSkip() }
        binding.buttonContinue.text = requireContext().getString(StringResources.drararo_button_save_title)
        binding.buttonContinue.setOnClickListener { saveMeasurements() }

        // Tied to the view lifecycle, so the callback is removed with the view and system back
        // takes the same pop route as the toolbar.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Logger.log(DraraRoMeasurementFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }

        // Navigation after saving waits for this event rather than following saveMeasurements
        // directly.
        viewModel.savedEvent().observe(viewLifecycleOwner) { saved ->
            if(saved) onNavigateBack()
        }
    }

    /**
     * Accepts a comma as the decimal separator, so "3,25" becomes 3.25. Text that does not parse,
     * such as "" or ".", yields 0f.
     */
    private fun parseValue(char: CharSequence): Float {
        return char.toString().replace(",", ".").toFloatOrNull()?:0f
    }

    private fun observeValidity() {
        validLength.observe(viewLifecycleOwner) { valid -> binding.lengthValue.setInputBackground(valid)}
        validWidth.observe(viewLifecycleOwner) { valid -> binding.widthValue.setInputBackground(valid)}
        validDepth.observe(viewLifecycleOwner) { valid -> binding.depthValue.setInputBackground(valid) }
        validHeight.observe(viewLifecycleOwner) { valid -> binding.heightValue.setInputBackground(valid) }
        validInput.observe(viewLifecycleOwner) { valid ->
            binding.buttonContinue.isEnabled = valid
        }
    }

    private fun setupInputs() {
        view?.requestFocus()

        // The filter refuses edits that would leave text outside the pattern. The watcher then
        // re-checks validity on every change.
        binding.lengthValue.filters = arrayOf(RegexInputFilter(wholeTwoRegex))
        binding.lengthValue.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // A null sequence counts as invalid.
                validLength.postValue(p0?.isValidInput(wholeTwoRegex) == true)
            }

        })
        binding.widthValue.filters = arrayOf(RegexInputFilter(wholeOneRegex))
        binding.widthValue.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                validWidth.postValue(p0?.isValidInput(wholeOneRegex) == true)
            }

        })
        binding.depthValue.filters = arrayOf(RegexInputFilter(wholeOneRegex))
        binding.depthValue.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                validDepth.postValue(p0?.isValidInput(wholeOneRegex) == true)
            }

        })
        binding.heightValue.filters = arrayOf(RegexInputFilter(wholeTwoRegex))
        binding.heightValue.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                validHeight.postValue(p0?.isValidInput(wholeTwoRegex) == true)
            }

        })
    }

    private fun updateValidity() {
        // postValue delivers on the main thread later, and the observers registered in
        // observeValidity receive the latest value.
        validLength.postValue(binding.lengthValue.text.isValidInput(wholeTwoRegex))
        validWidth.postValue(binding.widthValue.text.isValidInput(wholeOneRegex))
        validDepth.postValue(binding.depthValue.text.isValidInput(wholeOneRegex))
        validHeight.postValue(binding.heightValue.text.isValidInput(wholeTwoRegex))
    }

    /**
     * The regex alone accepts "" and "." because both groups are optional. The blank and zero
     * checks reject those, and "0" too. For example, "12,5" with wholeTwoRegex matches and parses
     * to 12.5, so it is valid, while "." matches but parses to 0f, so it is invalid.
     */
    private fun CharSequence?.isValidInput(regex: Regex): Boolean {
         return !this.isNullOrBlank() && this.matches(regex) && parseValue(this) != 0f
    }

    /**
     * The button is only enabled while all four flags are true, so each stored value is normally
     * non-zero. The preferences are written before viewModel.save() runs.
     */
    private fun saveMeasurements() {
        prefs.boatLength.set(parseValue(binding.lengthValue.text))
        prefs.boatWidth.set(parseValue(binding.widthValue.text))
        prefs.boatDepth.set(parseValue(binding.depthValue.text))
        prefs.boatHeight.set(parseValue(binding.heightValue.text))
        viewModel.save()
    }

    private fun onSkip(){
    }

    private fun EditText.setInputBackground(valid: Boolean){
        // The error background also shows on empty fields, because each flag starts false.
        setBackgroundDrawableRes(if (valid) DrawableIds.skippo_edit_text_bkg_selector else DrawableIds.skippo_edit_text_error_bkg)
    }

    private fun onNavigateBack() {
        findNavController().navigate(DraraRoNavigation.popAction())
    }

}
