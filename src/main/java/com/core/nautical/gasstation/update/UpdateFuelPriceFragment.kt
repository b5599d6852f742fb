/*
 * Shows a screen for editing the diesel, gasoline and electricity prices of one gas station and
 * sending them through UpdatePriceViewModel. When the view is created, it gives the view model the
 * station id from the navigation arguments. It then observes the view model's LiveData to show or
 * hide each fuel group and to fill in its price, units, and the station name and icon. Text typed
 * into each price field is parsed and written back into the view model's price properties.
 * Submitting is left to the view model, whose events come back through events() and end in a
 * navigation back to the menu.
 */
package com.core.nautical.gasstation.update

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.UpdatePriceBinding
import javax.inject.Inject
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.action.SubmitFuelPriceAction
import app.util.setVisible

class UpdateFuelPriceFragment : Fragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UpdatePriceViewModel>

    private val viewModel: UpdatePriceViewModel by viewModels { viewModelFactory }

    /**
     * Throws if read before onCreateView finishes or after onDestroyView; onCreateView uses its
     * own local binding instead.
     */
    private val binding get() = _binding!!
    private var _binding: UpdatePriceBinding? = null

    /**
     * Both event kinds leave the screen; only a successful submit is also logged as a button
     * click.
     */
    private fun onEvent(event: UpdatePriceViewModel.UpdatePriceEvent) {
        when (event) {
            UpdatePriceViewModel.UpdatePriceEvent.ErrorEvent -> onNavigateBack()
            UpdatePriceViewModel.UpdatePriceEvent.PriceSubmittedEvent -> {
                analytics.track(
                    AnalyticsEvent.ButtonClick(
                        buttonName = SubmitFuelPriceAction,
                        analyticsSource = "fuel_update",
                        type = "button",
                    )
                )
                onNavigateBack()
            }
        }
    }

    /**
     * Every exit goes through here: the toolbar button, the system back button and both view-model
     * events.
     */
    private fun onNavigateBack() {
        findNavController()
            .navigate(
                UpdateFuelPriceFragmentDirections.actionUpdateFuelPriceFragmentToMenuFragment().apply {
                    setHideMenu(true)
                },
            )
    }

    /**
     * Injection has to happen here, before onCreateView first reads viewModel, because the
     * viewModels delegate needs viewModelFactory to be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = NauticalCoreApplication.instance.nauticalComponent
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UpdatePriceBinding.inflate(inflater, container, false)

        // requireArguments throws if the fragment was opened without arguments.
        viewModel.onGasStationId(UpdateFuelPriceFragmentArgs.fromBundle(requireArguments()).id)

        binding.menuHeader.setNavigationOnClickListener { onNavigateBack() }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onNavigateBack()
        }

        with(viewModel) {
            // Diesel
            dieselVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.fuelDieselGroup.setVisible(isVisible)
            }
            // A comma is accepted as the decimal separator: "1,85" becomes "1.85", which gives
            // 1.85. Empty or non-numeric text gives null.
            binding.fuelDieselEdit.addTextChangedListener(
                afterTextChanged = { text: Editable? ->
                    dieselPrice = text.toString()
                        .replace(",", ".")
                        .toDoubleOrNull()
                }
            )
            // setText here also fires the text listener above, so a prefilled price is parsed into
            // dieselPrice as well. A null price leaves the field as it is.
            dieselInitialPriceText.observe(viewLifecycleOwner) { price ->
                if (price != null) {
                    binding.fuelDieselEdit.setText(price)
                }
            }
            dieselUnits.observe(viewLifecycleOwner) {
                binding.fuelDieselUnits.setText(it)
            }
            // Gasoline
            gasolineVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.fuelGasolineGroup.setVisible(isVisible)
            }
            // Same parsing as diesel: "2,1" gives 2.1 and "" gives null.
            binding.fuelGasolineEdit.addTextChangedListener(
                afterTextChanged = { text: Editable? ->
                    gasolinePrice = text.toString()
                        .replace(",", ".").toDoubleOrNull()
                }
            )
            gasolineInitialPriceText.observe(viewLifecycleOwner) { price ->
                if (price != null) {
                    binding.fuelGasolineEdit.setText(price)
                }
            }
            gasolineUnits.observe(viewLifecycleOwner) {
                binding.fuelGasolineUnits.setText(it)
            }
            // Electricity
            electricityVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.fuelElectricityGroup.setVisible(isVisible)
            }
            // Same parsing as diesel; unparsable text clears electricityPrice to null.
            binding.fuelElectricityEdit.addTextChangedListener(
                afterTextChanged = { text: Editable? ->
                    electricityPrice = text.toString()
                        .replace(",", ".").toDoubleOrNull()
                }
            )
            electricityInitialPriceText.observe(viewLifecycleOwner) { price ->
                if (price != null) {
                    binding.fuelElectricityEdit.setText(price)
                }
            }
            electricityUnits.observe(viewLifecycleOwner) {
                binding.fuelElectricityUnits.setText(it)
            }
            // Station
            name.observe(viewLifecycleOwner) {
                binding.fuelStationName.setText(it)
            }
            icon.observe(viewLifecycleOwner) {
                binding.fuelStationIcon.setImageResource(it)
            }

            binding.fuelSubmitButton.setOnClickListener {
                viewModel.onSubmitClicked()
            }

            // Observed with viewLifecycleOwner, so events only reach onEvent while the view
            // exists.
            events().observe(viewLifecycleOwner) { event ->
                onEvent(event)
            }
        }

        // Stored only after all listeners and observers are set up, so the binding getter sees a
        // fully wired view.
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment no longer holds the destroyed view hierarchy; the
        // binding getter would throw after this.
        _binding = null
    }

    /**
     * Undoes the SOFT_INPUT_ADJUST_NOTHING set in onResume, so other screens get the resize
     * behaviour back.
     */
    override fun onPause() {
        super.onPause()
        // Let the window resize for the soft keyboard again
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from the background logs another
        // screen view.
        analytics.trackScreenView(
            AnalyticsEvent.ScreenViewEvent(
                screenName = "update_fuel_price",
                screenClass = UpdateFuelPriceFragment::class,
            )
        )
        // Keep the layout fixed while the soft keyboard is shown
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }
}
