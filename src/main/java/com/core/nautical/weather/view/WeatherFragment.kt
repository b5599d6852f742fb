/*
 * Shows a weather forecast screen for a location taken from the fragment arguments. onCreateView
 * injects dependencies first, then inflates the layout. It shows the formatted coordinates until
 * the view model emits an address. It also requests weather data and connects the loading, address
 * and weather LiveData to the views. Both the toolbar's navigation button and the system back
 * button go through onNavigateBack. onResume reports a screen view each time the screen resumes.
 */
package com.core.nautical.weather.view

import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.WeatherViewBinding
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.weather.viewmodel.WeatherViewModel
import app.support.GeoPoint
import javax.inject.Inject
import logging.Logger
import app.util.CoordinateFormatter
import app.util.applyVisibility
import androidx.recyclerview.widget.DividerItemDecoration as WeatherDividerDecoration
import weatherlist.WeatherFragmentArgs

/**
 * Lets the holder be read with get(), as onCreateView does.
 */
private fun NauticalCoreApplication.InstanceHolder.get() = instance

class WeatherFragment : Fragment() {
    companion object {
        private val className = WeatherFragment::class.java.name
        private val keyPrefix = className
        /**
         * The key is prefixed with the class name. It is read only as a fallback when the
         * navigation argument has no location.
         */
        private val locationArgKey = keyPrefix + ".LOCATION_ARG_KEY"
    }

    /**
     * The delegate is lazy. It first reads viewModelFactory when viewModel is accessed, so
     * injection must come before that.
     */
    private val viewModel: WeatherViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WeatherViewModel>

    @Inject
    lateinit var analytics: ActionListener

    private fun onNavigateBack() {
        // When hideMenu is set, the screen goes to the menu destination and keeps hideMenu true.
        // Otherwise it uses the pop action.
        if (WeatherFragmentArgs.fromBundle(requireArguments()).hideMenu) {
            findNavController().navigate(
                WeatherFragmentDirections.actionWeatherFragmentToMenuFragment().setHideMenu(true)
            )
        } else {
            findNavController().navigate(WeatherFragmentDirections.actionWeatherFragmentPop())
        }
    }

    private fun getLocation(): Location? {
        return arguments?.let {
            // Returns null when there are no arguments. Otherwise the navigation argument wins
            // over the bundle entry.
            WeatherFragmentArgs.fromBundle(it).location ?: it.getParcelable(locationArgKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before any viewModel access, or the lateinit factory will throw.
        NauticalCoreApplication.get().nauticalComponent.inject(this)

        val binding = WeatherViewBinding.inflate(inflater, container, false)

        binding.menuHeader.setNavigationOnClickListener { onNavigateBack() }
        // Shows the coordinates immediately. The address observer below replaces them once an
        // address arrives.
        binding.weatherAddress.text = CoordinateFormatter.formatPoint(GeoPoint.fromLocation(getLocation()))

        // Runs each time the view is created, including when the fragment comes back from the back
        // stack.
        viewModel.requestWeatherData(getLocation())
        viewModel.loading.observe(viewLifecycleOwner, {
            it?.also { isLoading ->
                binding.weatherProgressBar.applyVisibility(isLoading)
            }
        })
        viewModel.address.observe(viewLifecycleOwner, {
            it?.also { address ->
                binding.weatherAddress.text = address.address
            }
        })

        val adapter = WeatherAdapter(this, viewModel.weather)
        binding.weatherRecycler.also {
            val layoutManager = LinearLayoutManager(context)

            it.layoutManager = layoutManager
            // 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows.
            it.addItemDecoration(WeatherDividerDecoration(context, 1))
            it.adapter = adapter
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            Logger.debug(WeatherFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        analytics.onProductDetailClicked(
            AnalyticsEvent.ScreenViewEvent(
                screenName = "weather_forecast",
                screenClass = WeatherFragment::class
            )
        )
    }

}
