/*
 * Runs the anchor guard screen. Clicks and seek-bar moves go to AnchorGuardViewModel, and the
 * screen is redrawn as a configuration, idle or running panel from the view model's uiState.
 * One-off events from events() become Android side effects: opening system settings, starting or
 * stopping AnchorGuardService, telling the host sheet to refresh, or calling the view model back.
 * The host activity may supply MenuCallbacks and SheetHost in onAttach, and both are cleared in
 * onDetach. Injection in onCreate must happen before viewModel is first read, because the delegate
 * builds the view model from the injected factory.
 */
package com.core.nautical.anchorguard

import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.AnchorGuardConfigBinding
import directions.AnchorGuardFragmentDirections
import javax.inject.Inject
import app.util.log
import prefs.BasePreferences
import sheet.SheetHost
import app.util.applyVisibility
import app.util.setOnProgressChangedListener

class AnchorGuardFragment : Fragment() {


    private lateinit var binding: AnchorGuardConfigBinding


    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AnchorGuardViewModel>
    @Inject
    lateinit var basePreferences: BasePreferences
    /**
     * The delegate is lazy and reads viewModelFactory on first access, so touching viewModel
     * before onCreate's inject call would throw on the uninitialized lateinit.
     */
    private val viewModel: AnchorGuardViewModel by viewModels {
        viewModelFactory
    }
    private var menuCallbacks: MenuFragment.MenuCallbacks? = null
    private var sheetHost: SheetHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe casts yield null when the host does not implement an interface, so every later
        // ?. call on these fields does nothing.
        menuCallbacks = context as? MenuFragment.MenuCallbacks
        sheetHost = context as? SheetHost
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started. Back presses leave through the same pop action as the header and
        // cancel buttons.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            log(TAG, "OnBackPressed")
            onNavigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The single-argument inflate attaches to no parent, so the root's layout params from XML
        // are not applied by a container here.
        binding = AnchorGuardConfigBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown, so the view model is cleared even when only the view
        // is recreated.
        viewModel.clear()
        menuCallbacks?.openProfile()
    }

    override fun onDetach() {
        super.onDetach()
        menuCallbacks = null
        sheetHost = null
    }



    override fun onResume() {
        super.onResume()

        // Each resume asks the host menu to navigate up, if a host menu was attached.
        menuCallbacks?.navigateUp()


        analytics.trackScreenView(
            AnalyticsEvent.ScreenView(
                screenName = "anchor_guard",
                screenClass = AnchorGuardFragment::class
            )
        )


        // onViewCreated also calls onVisible and runs before onResume, so the first display calls
        // onVisible twice.
        viewModel.onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.start()
        viewModel.onVisible()

        // Using viewLifecycleOwner removes the observer with the view. A recreated view gets a
        // fresh observer rather than a duplicate.
        viewModel.events().observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }


        // The when has a branch for each of the three UiState cases, so each state maps to exactly
        // one panel.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AnchorGuardViewModel.UiState.ShowConfiguration -> showConfiguration(state.config)
                AnchorGuardViewModel.UiState.ShowIdle -> showIdleState()
                is AnchorGuardViewModel.UiState.ShowRunning -> renderRunningState(state.state)
            }
        }


        binding.configCancelButton.setOnClickListener { onNavigateBack() }
        binding.header.setNavigationOnClickListener {
            onNavigateBack()
        }
        binding.startAnchorGuardButton.setOnClickListener { viewModel.onStartButtonClicked() }
        binding.runningActionButton.setOnClickListener { viewModel.requestRefresh() }


        binding.distanceSeekBar.setOnProgressChangedListener {
            viewModel.setDistance(it)
        }

        // The seek bar is seeded from the view model after the listener is attached.
        binding.distanceSeekBar.progress = viewModel.getDistance()


    }


    private fun showConfiguration(config: AnchorGuardViewModel.ConfigAction) {
        binding.configurationSheet.applyVisibility(true)
        binding.runningStateSheet.applyVisibility(false)

        binding.distanceSeekBar.applyVisibility(true)

        binding.lowerLimitText.applyVisibility(true)
        binding.upperLimitText.applyVisibility(true)
        binding.titleText.applyVisibility(true)

        binding.configText.setText(getString(config.textRes))
        binding.configActionButton.setText(getString(config.actionTextRes))
        // The listener is replaced every time a configuration state arrives, so the button always
        // acts on the latest config. For example, Reset makes it call reset(), and Refresh calls
        // refreshConfig().
        binding.configActionButton.setOnClickListener {
            when (config) {
                AnchorGuardViewModel.ConfigAction.Confirm -> viewModel.confirm()
                AnchorGuardViewModel.ConfigAction.Cancel -> viewModel.cancel()
                AnchorGuardViewModel.ConfigAction.Reset -> {
                    viewModel.reset()
                }
                AnchorGuardViewModel.ConfigAction.Refresh -> {
                    viewModel.refreshConfig()
                }
                AnchorGuardViewModel.ConfigAction.Start -> {
                    viewModel.startAnchorGuard()
                }
            }
        }
    }

    /**
     * Only the running sheet is hidden here. The configuration sheet keeps whatever visibility it
     * had.
     */
    private fun showIdleState() {
        binding.runningStateSheet.applyVisibility(false)
        binding.distanceSeekBar.applyVisibility(true)

        binding.lowerLimitText.applyVisibility(true)
        binding.upperLimitText.applyVisibility(true)
        binding.titleText.applyVisibility(true)
    }

    /**
     * Each Event case maps to one action. Sync and NotifySheetHost call back into the view model
     * or the host, and the rest launch settings screens or drive the service.
     */
    private fun handleEvent(event: AnchorGuardViewModel.Event) {
        when (event) {
            AnchorGuardViewModel.Event.OpenAppSettings -> openAppSettings()
            AnchorGuardViewModel.Event.OpenBatterySettings -> openBatterySettings()
            AnchorGuardViewModel.Event.Sync -> {
                viewModel.sync()
            }
            AnchorGuardViewModel.Event.NotifySheetHost -> {
                notifySheetHost()
            }
            AnchorGuardViewModel.Event.StartService -> startGuardService()
            AnchorGuardViewModel.Event.StopService -> stopGuardService()
        }
    }





    private fun renderRunningState(state: AnchorGuardViewModel.AnchorGuardRunningUIState) {
        showRunningSheet()

        binding.runningStateSheet.setBackgroundResource(state.paramBackgroundRes)
        binding.runningText.setTextColor(resources.getColor(state.textColorRes))
        binding.runningText.setText(state.textRes)
        // The status icon is placed on the left only. The zeros mean no top, right or bottom
        // drawable.
        binding.runningText.setCompoundDrawablesWithIntrinsicBounds(state.statusIconRes, 0, 0, 0)
    }






    /**
     * This hides the distance controls but leaves the configuration sheet's visibility as it was.
     */
    private fun showRunningSheet() {
        binding.runningStateSheet.applyVisibility(true)
        binding.distanceSeekBar.applyVisibility(false)

        binding.lowerLimitText.applyVisibility(false)
        binding.upperLimitText.applyVisibility(false)
        binding.titleText.applyVisibility(false)
    }

    private fun openBatterySettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        // The flag starts the system battery-optimization list in a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI makes the settings screen open on this app's own details page.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun notifySheetHost() {
        sheetHost?.notifySheetChanged()
    }

    private fun startGuardService() {
        val context = requireContext()
        // Start and stop both go to the service through startForegroundService. The intent from
        // createStartIntent or createStopIntent tells them apart.
        ContextCompat.startForegroundService(
            context,
            AnchorGuardService.createStartIntent(context)
        )
        // The running panel is shown at once, without waiting for a ShowRunning state.
        showRunningSheet()
    }

    private fun stopGuardService() {
        val context = requireContext()
        ContextCompat.startForegroundService(
            context,
            AnchorGuardService.createStopIntent(context)
        )
        showIdleState()
    }

    private fun onNavigateBack() {
        val navController = findNavController()
        val direction = AnchorGuardFragmentDirections.actionAnchorGuardFragmentPop()

        navController.navigate(direction)
    }

    companion object {
        /**
         * Tag for the log line written on back presses.
         */
        private val TAG = AnchorGuardFragment::class.java.simpleName
    }


}
