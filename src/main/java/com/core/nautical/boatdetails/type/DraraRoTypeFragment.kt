/*
 * Lets the user choose a boat type family from a grid, a brand and a model through separate search
 * screens, and a build year from a spinner. The choices are then written to preferences, and the
 * view model is asked to save them. onCreateView inflates the binding and injects dependencies.
 * onViewCreated then wires the grid, fields, spinner and LiveData observers, so everything that
 * touches prefs, adapters or the view model runs only after injection. The onboarding flag from
 * the navigation arguments selects the headers, the visibility of the skip controls, the analytics
 * screen names and where navigation goes. Continue leads onward only once saveEvent emits true,
 * while skip and back navigate directly.
 */
package com.core.nautical.boatdetails.type

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.boatdetails.BoatTypeFamily
import com.core.nautical.drararo.repository.BoatBrandModelBundle
import melmetec.OverlayViewModels as MapActivityDelegateInterface
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.overlay.viewmodel.GetStartedViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import app.ui.binding.DraraRoBinding
import javax.inject.Inject
import logging.Logger
import navargs.BoatDetailsTypeFragmentArgs
import app.res.BoolResIds
import app.res.StringResources
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.analytics.BoatType as BoatTypeAttribute
import app.analytics.BrazeAttributeTracker as PersonalizationTracker
import app.util.setVisible
import com.core.nautical.boatdetails.type.BoatSpinnerAdapter2 as BoatTypeAdapter
import com.core.nautical.drararo.type.DraraRoTypeFragmentDirections

class DraraRoTypeFragment : Fragment() {
    private lateinit var binding: DraraRoBinding

    @Inject
    lateinit var prefs: KotlinNauticalPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DraraRoTypeViewModel>

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var personalization: PersonalizationTracker

    private lateinit var boatTypeAdapter: BoatTypeAdapter

    private lateinit var getStartedViewModel: GetStartedViewModel

    /**
     * Re-read from the arguments on every access; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val isOnboarding: Boolean
        get() = BoatDetailsTypeFragmentArgs.fromBundle(requireArguments())
            .isOnboarding

    /**
     * Lazy: the factory lambda runs on first access, which is in onViewCreated, after the
     * injection in onCreateView has set viewModelFactory.
     */
    private val viewModel: DraraRoTypeViewModel by viewModels { viewModelFactory }

    private fun saveSelection() {
        // save type
        val item = boatTypeAdapter.getSelectedItem()
        // The adapter's itemId is matched against the enum ordinal, so itemId 2 picks the third
        // BoatTypeFamily constant; with no selected item, type stays null and the stored type
        // preferences are left as they were.
        val type = BoatTypeFamily.values().firstOrNull {
            item != null && it.ordinal == item.itemId
        }
        if (type != null) {
            prefs.useApiBoatType.set(false)
            prefs.boatType.set(type.value)
        }

        // save brand
        prefs.boatBrand.set(viewModel.brandName)
        // The model is written only when non-null, so a previously stored model is kept if none
        // was picked here.
        viewModel.modelName?.let { prefs.boatModel.set(it) }
        // save year
        val position = binding.boatYearSpinner.selectedItemPosition
        // Position 0 is treated as no year chosen, and the stored year is left unchanged; the safe
        // cast also skips any entry that is not a BoatItem.
        if (position != 0) {
            val boatItem = binding.boatYearSpinner.selectedItem as? BoatSpinnerItem.BoatItem
            boatItem?.value?.let { prefs.boatYear.set(it) }
        }

        // Navigation does not happen here; it follows from the saveEvent observer set up in
        // onViewCreated.
        viewModel.save()
    }

    private fun navigateNext(hasNoBoat: Boolean = false) {
        if (isOnboarding) {
            findNavController().navigate(
                DraraRoTypeFragmentDirections.actionToMenu().setHideMenu(true)
            )
            // The host activity is cast to MapActivityDelegateInterface, so a host of any other
            // type throws ClassCastException here, after the navigation above has already been
            // issued.
            getStartedViewModel = (requireActivity() as MapActivityDelegateInterface).getStartedViewModel
            getStartedViewModel.navigateToNextGetStartedScreen(
                GetStartedViewModel.GetStartedScreen.AddBoatInfoScreen(
                    hasNoBoat
                )
            )
        } else {
            findNavController().navigate(DraraRoTypeFragmentDirections.actionDraraRoTypeFragmentPop())
        }
    }

    /**
     * Analytics are logged only during onboarding, and navigateNext is called with hasNoBoat left
     * false.
     */
    private fun onSkip() {
        if (isOnboarding) {
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick("onboarding_skip","onboarding_drararo","Skip","link")
            )
        }
        navigateNext()
    }

    // brand name
    private fun setupBrandField() {
        // Receives the brand/model bundle returned by the search screen; API 33+ uses the typed
        // getParcelable, older versions the deprecated form, and a missing bundle is ignored.
        setFragmentResultListener("SELECTED_BRAND_MODEL_ITEM_NAME") { _, bundle ->
            val key = "brandModelBundle"
            val brandAndModelBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, BoatBrandModelBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<BoatBrandModelBundle>(key)
            }
            brandAndModelBundle?.let {
                viewModel.selectBrandAndModel(it)
            }
        }

        viewModel.brand.observe(viewLifecycleOwner) { brand ->
            binding.boatBrandName.setText(brand)
        }

        // With the keyboard suppressed, focusing the field acts as a tap that opens brand search;
        // the text itself is filled only from viewModel.brand.
        binding.boatBrandName.showSoftInputOnFocus = false
        binding.boatBrandName.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    findNavController().navigate(
                        DraraRoTypeFragmentDirections.actionDraraRoTypeFragmentToDraraRoSearchBrandFragment()
                    )
                }
            }
    }

    // model name
    private fun setupModelField() {
        viewModel.model.observe(viewLifecycleOwner) {
            binding.boatModelName.setText(it)
        }

        binding.boatModelName.showSoftInputOnFocus = false
        binding.boatModelName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Passes the view model's selected bundle, so the model search opens with the
                // brand/model chosen earlier.
                findNavController().navigate(
                    DraraRoTypeFragmentDirections.actionDraraRoTypeFragmentToDraraRoSearchModelFragment(
                        viewModel.selectedBundle
                    )
                )
            }
        }
    }

    private fun setupSpinner() {
        // boat years
        val boatYears = viewModel.years
        binding.boatYearSpinner.adapter = BoatSpinnerAdapter(requireContext(), boatYears)
        val savedBoatYear = prefs.boatYear.get()
        // indexOfFirst returns -1 when the stored year is not among the offered years, and the
        // spinner then keeps its default position.
        val index = boatYears.indexOfFirst { it.value == savedBoatYear }
        if (index != -1) {
            binding.boatYearSpinner.setSelection(index)
        }
    }

    private fun setupBoatTypeGrid() {
        val adapter = BoatTypeAdapter {
            // Uses the same ordinal-to-itemId rule as saveSelection; an unmatched itemId is
            // neither tracked nor selected.
            val family = BoatTypeFamily.values().firstOrNull { type -> type.ordinal == it.itemId }

            if (family != null) {
                personalization.trackAttribute(BoatTypeAttribute(family))
                viewModel.selectFamily(family)
            }
        }

        // Preselects the family held by the view model, so the highlight is restored when the view
        // is recreated.
        adapter.selectedFamily = viewModel.boatFamily

        // Two columns on devices flagged small_width_device, four otherwise.
        binding.boatTypesList.layoutManager =
            StaggeredGridLayoutManager(
                if (resources.getBoolean(BoolResIds.small_width_device)) 2 else 4,
                StaggeredGridLayoutManager.VERTICAL
            )
        binding.boatTypesList.adapter = adapter

        adapter.submitList(viewModel.typeItems)
        // This field is read by saveSelection, so it is assigned only at the end of grid setup,
        // once the adapter has its list.
        boatTypeAdapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DraraRoBinding.inflate(inflater, container, false)
        // Injection must come before onViewCreated, which reads prefs, analytics, personalization
        // and the view model.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A screen view is reported on every resume, under a name that depends on the onboarding
        // flag.
        val screenname = if (isOnboarding) "onboarding_editboat_type"
        else "editboat_type"
        // analytics
        val event = AnalyticsEvent.ScreenViewEvent(screenname, DraraRoTypeFragment::class)
        analytics.onProductDetailClicked(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header is hidden during onboarding; its navigation button leaves via navigateNext
        // without saving.
        binding.menuHeader.setVisible(!isOnboarding)
        binding.menuHeader.setNavigationOnClickListener { navigateNext() }

        binding.boatTypeHeader.text =
            if (isOnboarding) {
                resources.getString(StringResources.onboarding_boat_type_header)
            } else {
                resources.getString(StringResources.profile_boat_details_boat_type_label)
            }

        binding.getStartedTitle.setVisible(isOnboarding)

        // Like buttonSkip below, this control is shown only during onboarding.
        binding.skipButtonTitle.setVisible(isOnboarding)
        binding.skipButtonTitle.setOnClickListener {
            onSkip()
        }
        binding.buttonSkip.text =
            if (isOnboarding) {
                resources.getString(StringResources.onboarding_boat_type_dont_have_boat)
            } else {
                resources.getString(StringResources.drararo_type_button_skip_title)
            }

        setupBoatTypeGrid()
        setupBrandField()
        setupModelField()
        setupSpinner()

        binding.buttonSkip.setVisible(isOnboarding)
        // This is the only path that passes hasNoBoat = true, which reaches AddBoatInfoScreen
        // during onboarding.
        binding.buttonSkip.setOnClickListener {
            if (isOnboarding) {
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick("onboarding_skip","onboarding_drararo","No boat","button")
                )
            }
            navigateNext(true)
        }

        binding.buttonContinue.setOnClickListener {
            saveSelection()
        }

        // The callback is added with enabled = false, so it runs only once its isEnabled is set
        // true. Then, during onboarding, it sends the whole task to the background; otherwise it
        // leaves via navigateNext without saving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            Logger.log(DraraRoTypeFragment::class.java.simpleName, "OnBackPressed")
            if (isOnboarding) {
                requireActivity().moveTaskToBack(true)
            } else {
                navigateNext()
            }
        }

        // year carries a spinner position, not a year value, and is applied directly with
        // setSelection.
        viewModel.year.observe(viewLifecycleOwner) { position ->
            binding.boatYearSpinner.setSelection(position)
        }

        // Null emissions are ignored, so the button keeps its previous enabled state.
        viewModel.saveEnabled.observe(viewLifecycleOwner) { enabled ->
            enabled?.let {
                binding.buttonContinue.isEnabled = enabled
            }
        }

        // Only true emissions navigate, which completes the Continue → saveSelection → save path.
        viewModel.saveEvent.observe(viewLifecycleOwner) {
            if (it) {
                navigateNext()
            }
        }
    }
}
