/*
 * Drives the screen for creating a new route or editing an existing one. Dependencies are injected
 * in onCreate and the binding is inflated in onCreateView. onViewCreated then reads the navigation
 * arguments to choose edit or create mode, wires clicks to the view model and observes its
 * LiveData to keep the views current. One-shot ViewEvents from the view model are turned into
 * navigation, a banner or a dialog in dispatchEvent. Every navigation passes through navigate,
 * which first notifies the host callbacks and the view model.
 */
package com.core.nautical.route

import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.EditRouteBinding
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.common.Result as Outcome
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.route.usecase.CountRoutesUseCase
import com.core.nautical.widget.bottomsheetmenu.BottomSheetMenu
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger as AppLogger
import message.MessageBanner
import app.route.core.EditRouteFragmentArgs
import app.analytics.BrazeAttributeTracker
import app.analytics.NumberSavedRoutesAttribute
import res.DrawableIds
import app.res.ResourceIds
import app.res.StringResources
import app.util.CoordinateFormatter
import app.util.LogLevel
import app.util.log as logError
import app.util.setVisible

class EditRouteFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EditRouteViewModel>

    @Inject
    lateinit var analyticsLogger: ActionListener
    @Inject
    lateinit var countRoutesUseCase: CountRoutesUseCase
    @Inject
    lateinit var personalization: BrazeAttributeTracker

    /**
     * The viewModels delegate resolves lazily on first access using viewModelFactory, so that
     * first access must come after onCreate has injected the factory. The instance is scoped to
     * this fragment and outlives view recreation.
     */
    private val viewModel: EditRouteViewModel by viewModels { viewModelFactory }

    private var binding: EditRouteBinding? = null
    /**
     * Throws IllegalStateException while binding is still null, that is, before onCreateView has
     * run.
     */
    private val requireBinding get() = checkNotNull(binding)

    /**
     * Set only when the host context implements MenuFragment.MenuCallbacks; otherwise it stays
     * null and every menuListener?. call is skipped.
     */
    private var menuListener: MenuFragment.MenuCallbacks? = null

    /**
     * Created enabled, so once registered it consumes every system back press and sends it down
     * the same path as the on-screen back button.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppLogger.log(TAG, "OnBackPressed")
            onNavigateBack()
        }
    }

    /**
     * Parsed again from the arguments bundle on each read; requireArguments throws if the fragment
     * was created without arguments.
     */
    private val navArgs: EditRouteFragmentArgs
        get() = EditRouteFragmentArgs.fromBundle(requireArguments())

    /**
     * A null routeId means create mode and a non-null one means editing that route. The same value
     * is also passed to save, start and back handling.
     */
    private val routeId: String? get() = navArgs.routeId
    private val initialLocation: Location? get() = navArgs.pinLocation
    /**
     * Read from the isFromGalteTro argument; when true, a new route starts without showing the
     * location bottom sheet.
     */
    private val isExistingRoute: Boolean get() = navArgs.isFromGalteTro

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves menuListener null instead of throwing when the host doesn't
        // implement the callbacks.
        menuListener = context as? MenuFragment.MenuCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel or the injected fields. That holds because
        // onViewCreated always follows onCreate.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditRouteBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        menuListener = null
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps the same callback from being registered twice. Re-adding it on each
        // resume puts it last in the dispatcher, and the dispatcher calls the last added enabled
        // callback first. Tying it to viewLifecycleOwner drops it when the view is destroyed.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        menuListener?.navigateUp()
        viewModel.setEditRouteState()

        val id = routeId
        if (id != null) {
            viewModel.initWithRouteId(id)
            analyticsLogger.onProductClicked(
                AnalyticsEvent.ScreenViewEvent(
                    screenType = "routes_edit",
                    screenStackTag = EditRouteFragment::class.java.simpleName,
                    null,
                )
            )
        } else {
            // The view model outlives the view, so this guard stops a recreated view from
            // restarting the route or showing the location menu again.
            if (!viewModel.hasStartedCreatingRoute()) {
                // The pin location is optional; without one the route is started later from the
                // menu choice.
                initialLocation?.let { viewModel.startNewRouteAt(it) }
                if (!isExistingRoute) showLocationMenu()
            }
            analyticsLogger.onProductClicked(
                AnalyticsEvent.ScreenViewEvent(
                    screenType = "routes_create",
                    screenStackTag = EditRouteFragment::class.java.simpleName,
                    null,
                )
            )
            // This collects in the view's lifecycleScope, so it stops when the view is destroyed
            // and starts again when the view is recreated. A failed count is only
            // logged.
            viewLifecycleOwner.lifecycleScope.launch {
                // Each successful emission is reported as a NumberSavedRoutesAttribute carrying
                // the count, so a count of 3 is tracked as an attribute with value 3.
                countRoutesUseCase.count().collect { result ->
                    when (result) {
                        is Outcome.Success -> {
                            personalization.trackAttribute(NumberSavedRoutesAttribute(result.value))
                        }

                        is Outcome.Error -> logError(LogLevel.Error, TAG, "Error counting routes: ${result.message}")
                    }
                }
            }
        }

        // Set touch area rect for delete waypoint detection
        requireBinding.trashcanArea.post {
            // Running inside post defers this until after layout. Before layout the view has no
            // size, and the rect would not hold its real global bounds.
            val trashcanRect = Rect()
            requireBinding.trashcanArea.getGlobalVisibleRect(trashcanRect)
            viewModel.setDeleteWaypointRect(trashcanRect)
        }

        // Reset popups on touch
        requireBinding.clickArea.setOnTouchListener { _, _ ->
            viewModel.resetPopups()
            // Returning false leaves the touch unconsumed, so it still reaches the normal touch
            // handling after the popups are reset.
            false
        }

        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        requireBinding.popup1.setOnClickListener { viewModel.onPopup1Dismissed() }
        requireBinding.popup2.setOnClickListener { viewModel.onPopup2Dismissed() }
        requireBinding.editRouteUndo.setOnClickListener { viewModel.onUndoClicked() }
        requireBinding.backButton.setOnClickListener { onNavigateBack() }
        requireBinding.reverseWrapper.setOnClickListener { viewModel.onReverseRouteClicked() }
        requireBinding.editRouteInclude.apply {
            editRouteAutoRoute.setOnClickListener { viewModel.onAutoRouteClicked() }
            // Passing routeId lets the view model tell a new route (null) from an edit of an
            // existing one.
            editRouteSave.setOnClickListener { viewModel.onSavePressed(routeId) }
            // Both start buttons trigger the same action. The isRouteStateFlag observer shows only
            // one of them at a time.
            editRouteStartPrimary.setOnClickListener { viewModel.onStartRoutePressed(routeId) }
            editRouteStartSecondary.setOnClickListener { viewModel.onStartRoutePressed(routeId) }
        }
    }

    /**
     * The view model answers with an OnNavigateBack event, and dispatchEvent turns that event into
     * the actual navigation.
     */
    private fun onNavigateBack() {
        viewModel.onNavigateBack(routeId)
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so events stop being delivered once the view is
        // destroyed.
        viewModel.events().observe(viewLifecycleOwner) { event ->
            dispatchEvent(event)
        }

        viewModel.popup1Visible.observe(viewLifecycleOwner) { visible ->
            requireBinding.popup1.setVisible(visible)
        }

        viewModel.popup2Visible.observe(viewLifecycleOwner) { visible ->
            requireBinding.popup2.setVisible(visible)
        }

        // Fuel is formatted with one decimal and an "l" suffix, so 12.34 becomes "12.3l" and 7
        // becomes "7.0l". A null name leaves the current title unchanged.
        viewModel.routeDetails.observe(viewLifecycleOwner) { details ->
            requireBinding.distanceText.text =
                CoordinateFormatter.formatDistanceNm(details.distance)
            requireBinding.durationText.text =
                CoordinateFormatter.formatDurationLocalized(activity, details.duration)
            requireBinding.fuelText.text =
                DecimalFormat("0.0").format(details.fuelConsumption) + "l"
            details.name?.let {
                requireBinding.editRouteInclude.editRouteTitle.text = it
            }
        }

        viewModel.autoRouteButtonState.observe(viewLifecycleOwner) { state ->
            // Reset to default state before applying the current state change
            requireBinding.editRouteInclude.editRouteAutoRoute.setVisible(true)
            requireBinding.editRouteInclude.editRouteAutoRoute.isClickable = true
            requireBinding.editRouteInclude.editRouteAutoRoute.isEnabled = true
            requireBinding.editRouteInclude.centerAutoRouteLoading.setVisible(false)
            // Because of the reset above, only the changes for each state are needed. READY keeps
            // the defaults, PROCESSING swaps the button for the loading indicator, and DISABLED
            // keeps the button visible but unclickable. Going from PROCESSING to DISABLED
            // therefore brings the button back without enabling it.
            when (state) {
                EditRouteViewModel.AutoRouteButtonState.READY -> { }
                EditRouteViewModel.AutoRouteButtonState.PROCESSING -> {
                    requireBinding.editRouteInclude.editRouteAutoRoute.setVisible(false)
                    requireBinding.editRouteInclude.editRouteAutoRoute.isClickable = false
                    requireBinding.editRouteInclude.editRouteAutoRoute.isEnabled = false
                    requireBinding.editRouteInclude.centerAutoRouteLoading.setVisible(true)
                }
                EditRouteViewModel.AutoRouteButtonState.DISABLED -> {
                    requireBinding.editRouteInclude.editRouteAutoRoute.isClickable = false
                    requireBinding.editRouteInclude.editRouteAutoRoute.isEnabled = false
                }
            }
        }

        viewModel.undoButtonVisible.observe(viewLifecycleOwner) { visible ->
            requireBinding.editRouteUndo.setVisible(visible)
        }

        viewModel.trashcanVisible.observe(viewLifecycleOwner) { visible ->
            requireBinding.routeEditTrashcan.setVisible(visible)
        }

        viewModel.trashcanExpanded.observe(viewLifecycleOwner) { expanded ->
            animateTrashcanScale(expanded)
        }

        // Exactly one start button is visible: the primary when the flag is true and the secondary
        // when it is false.
        viewModel.isRouteStateFlag.observe(viewLifecycleOwner) { isExisting ->
            requireBinding.editRouteInclude.editRouteStartPrimary.setVisible(isExisting)
            requireBinding.editRouteInclude.editRouteStartSecondary.setVisible(!isExisting)
        }
    }

    /**
     * Maps each one-shot event to a navigation, a banner or a dialog. Any event type without a
     * branch here is silently ignored.
     */
    private fun dispatchEvent(event: EditRouteViewModel.ViewEvent) {
        when (event) {
            is EditRouteViewModel.ViewEvent.OnSavedRoute -> {
                // The saved route's id is handed to the detail map, which is opened with
                // setAsSingleScreen(true).
                navigate(
                    EditRouteFragmentDirections
                        .actionEditRouteFragmentToRouteDetailMapFragment(event.routeId)
                        .setAsSingleScreen(true)
                )
            }

            EditRouteViewModel.ViewEvent.OnShowAutoRouteDraraRoView -> {
                navigate(EditRouteFragmentDirections.actionEditRouteFragmentToAutoRouteDraraRoFragment())
            }

            EditRouteViewModel.ViewEvent.OnStartRoute -> {
                navigate(EditRouteFragmentDirections.actionEditRouteFragmentToMenuFragment().setHideMenu(true))
            }

            is EditRouteViewModel.ViewEvent.OnNavigateBack -> {
                // A new route (null id) goes to MenuFragment with the menu hidden. An existing
                // route pops back to the previous screen.
                if (event.routeId == null) {
                    navigate(
                        EditRouteFragmentDirections
                            .actionEditRouteFragmentToMenuFragment()
                            .setHideMenu(true)
                    )
                } else {
                    navigate(EditRouteFragmentDirections.actionEditRouteFragmentPop())
                }
            }

            is EditRouteViewModel.ViewEvent.AutoRouteMessage -> {
                // event.message is a string resource id, resolved here before the banner is shown.
                val message = getString(event.message)
                MessageBanner.to(requireContext(), message, DrawableIds.gpx_import_failed)
            }

            EditRouteViewModel.ViewEvent.NavigateToHomeHarbourSetting -> {
                navigate(
                    EditRouteFragmentDirections
                        .actionEditRouteFragmentToGalteTroFragment()
                        .setRouteStarted(true)
                )
            }

            is EditRouteViewModel.ViewEvent.ReverseRouteRequiredEvent -> {
                // This prompt has only an OK button, which reverses and starts the route.
                // Cancelling or touching outside dismisses it without calling the view model.
                showRouteRequiredPrompt(event.routeId)
            }

            is EditRouteViewModel.ViewEvent.ReverseRouteOptionalEvent -> {
                // Yes reverses the route and then starts it, while No starts it unchanged.
                // Cancelling does neither.
                showReverseRoutePrompt(event.routeId)
            }
        }
    }

    private fun navigate(directions: NavDirections) {
        // Runs openProfile and onEditRouteClosed before the navigation call, so both happen on
        // every event-driven navigation from this screen.
        menuListener?.openProfile()
        viewModel.onEditRouteClosed()
        NavHostFragment.findNavController(this).navigate(directions)
    }

    private fun animateTrashcanScale(hovered: Boolean) {
        // A hovered trashcan grows to 1.2 times its size, and anything else returns it to 1.0. The
        // ViewPropertyAnimator starts on its own without an explicit start call.
        val scale = if (hovered) 1.2f else 1.0f
        requireBinding.routeEditTrashcan.animate()
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
    }

    private fun showReverseRoutePrompt(routeId: String) {
        AlertDialogBuilder(requireActivity())
            .setCancelable(true)
            .setTitle(StringResources.reverse_route_prompt_title)
            .setMessage(StringResources.reverse_unsaved_route_prompt_message)
            .setPositiveButton(StringResources.yes) { _, _ -> viewModel.onReverseAndStartRoute(routeId) }
            .setNegativeButton(StringResources.no) { _, _ -> viewModel.startRoute(routeId) }
            .create()
            .apply { setCanceledOnTouchOutside(true) }
            .show()
    }

    private fun showRouteRequiredPrompt(routeId: String) {
        AlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setTitle(StringResources.reverse_route_required_prompt_title)
            .setMessage(StringResources.reverse_route_required_prompt_text)
            .setPositiveButton(StringResources.common_ok) { _, _ -> viewModel.onReverseAndStartRoute(routeId) }
            .create()
            .apply { setCanceledOnTouchOutside(true) }
            .show()
    }

    private fun showLocationMenu() {
        // The three item ids are matched in onItemClick below. A click on any other id falls
        // through the when and does nothing.
        val items = listOf(
            BottomSheetMenu.Item(
                id = ResourceIds.menu_item_current_location,
                text = StringResources.route_from_current_location,
                icon = null
            ),
            BottomSheetMenu.Item(
                id = ResourceIds.menu_item_home_harbor,
                text = StringResources.route_from_home_harbor,
                icon = null
            ),
            BottomSheetMenu.Item(
                id = ResourceIds.menu_item_choose_on_map,
                text = StringResources.route_editor_choose_waypoints,
                icon = null
            ),
        )
        BottomSheetMenu.show(
            parent = this,
            listener = object : BottomSheetMenu.OnItemClickListener {
                override fun onItemClick(id: Int) {
                    when (id) {
                        ResourceIds.menu_item_current_location -> viewModel.onFromCurrentLocationSelected()
                        ResourceIds.menu_item_home_harbor -> viewModel.onFromGalteTroSelected()
                        ResourceIds.menu_item_choose_on_map -> viewModel.onCreateLinkClicked()
                    }
                }
            },
            *items.toTypedArray()
        )
    }

    companion object {
        /**
         * Log tag used for the back-press log line and the route-count error.
         */
        private val TAG: String = EditRouteFragment::class.java.simpleName
    }
}
