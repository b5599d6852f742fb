/*
 * Shows the recorded details of one plotter item, picked by the plotterId navigation argument. The
 * argument is handed to the view model, and each of its LiveData fields is bound to a view for as
 * long as the view exists. The toolbar close button, the hardware back key and the ShowError event
 * all go through onNavigateBack. The host activity must implement PlotterDetailHost; it is told
 * when the view is created and when it is destroyed.
 */
package com.core.nautical.plotter.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.plotter.PlotterDetailFragmentArgs
import app.plotter.PlotterDirections
import app.res.NavDirections2
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.binding.PlotterDetailBinding
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import javax.inject.Inject
import logging.Logger

class PlotterDetailFragment : Fragment() {

    interface PlotterDetailHost {
        fun navigateUp()
        fun openProfile()
    }

    private var _binding: PlotterDetailBinding? = null
    /**
     * This throws if read before onCreateView assigns _binding, so it is only used in onCreateView
     * and in observers tied to the view lifecycle.
     */
    private val binding get() = _binding!!

    private var listener: PlotterDetailHost? = null
    /**
     * This is non-null only between onAttach and onDetach; reading it outside that window throws.
     */
    private val hostListener get() = listener!!


    /**
     * The view model is created lazily on first access, in onCreateView, through the factory
     * injected in onCreate.
     */
    private val viewModel : PlotterDetailViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PlotterDetailViewModel>

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Only ShowError is handled, and it leaves the screen exactly as the back button does.
     */
    private fun handleEvent(e: PlotterDetailViewModel.PlotterDetailEvent) {
        when (e) {
            PlotterDetailViewModel.PlotterDetailEvent.ShowError -> onNavigateBack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This throws ClassCastException if the hosting activity does not implement
        // PlotterDetailHost.
        listener = context as PlotterDetailHost
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView first touches viewModel, because
        // viewModelFactory is lateinit and would throw if still unset.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = PlotterDetailBinding.inflate(inflater, container, false)

        // Set Id
        viewModel.onNewId(
            PlotterDetailFragmentArgs.fromBundle(requireArguments()).plotterId)

        // Track the title
        viewModel.name.observe(viewLifecycleOwner) {
            binding.toolbar.title = it
        }

        // Observe the date
        viewModel.date.observe(viewLifecycleOwner) {
            binding.date.text = it
        }

        // Observe the duration
        viewModel.duration.observe(viewLifecycleOwner) {
            binding.duration.text = it
        }

        // Observe the start
        viewModel.start.observe(viewLifecycleOwner) {
            binding.start.text = it
        }

        // Observe the stop
        viewModel.stop.observe(viewLifecycleOwner) {
            binding.stop.text = it
        }

        // Observe the distance
        viewModel.distance.observe(viewLifecycleOwner) {
            binding.distance.text = it
        }

        // Observe the avgspeed
        viewModel.avgSpeed.observe(viewLifecycleOwner) {
            binding.avgSpeed.text = it
        }

        // Observe the maxspeed
        viewModel.maxSpeed.observe(viewLifecycleOwner)  {
            binding.maxSpeed.text = it
        }

        // Observe events
        viewModel.events().observe(viewLifecycleOwner) {
            handleEvent(it!!)
        }

        // Top bar close button
        binding.toolbar.setNavigationOnClickListener { onNavigateBack() }

        // Back button listen (Hw key)
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                // The callback is bound to viewLifecycleOwner, so it is removed with the view.
                // While it is active it consumes the back press instead of letting the default pop
                // run.
                Logger.log(PlotterDetailFragment::class.java.simpleName, "OnBackPressed")
                onNavigateBack()
            }

        // This runs every time the view is recreated, not only on the first display.
        hostListener.navigateUp()
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()

        // The host is called after viewModel.clear() each time the view is destroyed, whether the
        // cause is navigation or a configuration change.
        hostListener.openProfile()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    private fun onNavigateBack() {
        // Opened alone from the map (asSingleScreen) there is nothing to pop back to, so the map
        // comes back with the menu hidden, as the other single screens do.
        if (requireArguments().getBoolean("asSingleScreen")) {
            findNavController().navigate(NavDirections2.actionMenu().setHideMenu(true))
            return
        }
        // In the normal case the generated pop action returns to the previous destination.
        val appPop = PlotterDirections.actionPlotterDetailFragmentPop()
        findNavController().navigate(appPop)
    }


    override fun onResume() {
        super.onResume()

        // The screen view is reported on every resume, so coming back from the background counts
        // as another view.
        analytics.track(
            AnalyticsEvent.ScreenViewEvent("tracks_onmap", PlotterDetailFragment::class))
    }
}
