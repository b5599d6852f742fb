/*
 * Shows one route's details: a static map image, an editable name, the speed, fuel, distance and
 * duration texts, and buttons that delete, copy, change speed, toggle navigation and open the
 * route editor. Each click goes through a companion helper to a DetailRouteViewModel method. The
 * fragment then fills its views from the view model's LiveData and turns its event stream into
 * navigation or dialogs. Dependencies are injected in onCreate, before the lazy viewModels
 * delegate first reads the factory. The binding lives only from onCreateView to onDestroyView, and
 * every binding access comes from onViewCreated or from listeners and view-lifecycle observers set
 * there.
 */
package com.core.nautical.route

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.route.core.RouteDetailMapFragmentArgs
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.preferences.KotlinNauticalPreferences
import app.ui.binding.RouteDetailMapBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.util.loadImage
import javax.inject.Inject
import app.res.StringResources

class RouteDetailMapFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DetailRouteViewModel>

    @Inject
    lateinit var mNauticalPreferences: KotlinNauticalPreferences

    /**
     * Lazy: the factory is first read in onViewCreated, so inject in onCreate must already have
     * run, or the lateinit field throws.
     */
    private val viewModel by viewModels<DetailRouteViewModel> { viewModelFactory }
    /**
     * Null outside the view lifecycle; onDestroyView clears it so the fragment holds no views
     * after they are destroyed.
     */
    private var binding: RouteDetailMapBinding? = null

    /**
     * Created on the first delete click and then reused, so repeated clicks never stack a second
     * copy.
     */
    private var deleteDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any injected lateinit field or the viewModel delegate is touched.
        NauticalCoreApplication.instance
            .nauticalComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RouteDetailMapBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was started without arguments.
        val safeArgs = RouteDetailMapFragmentArgs.fromBundle(requireArguments())
        val routeId = safeArgs.routeId

        viewModel.setInitialState(routeId)

        // Shows the stored speed at once when the preference has a value; routeDetailTexts later
        // overwrites this field with the view model's speedText.
        val speed = mNauticalPreferences.floatPrefF.value
        speed?.let { requireBinding().routeSpeedText.setText(it.toString()) }

        requireBinding().run {
            menuHeader.setNavigationOnClickListener { onNavigateBackClicked(this@RouteDetailMapFragment, it) }
            // Every edit, including one made by setText, sends the whole current text to
            // onRouteNameChanged.
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    getViewModelOf(this@RouteDetailMapFragment).apply { onRouteNameChanged(s.toString()) }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            routeDetailDelete.setOnClickListener { onDeleteClicked(this@RouteDetailMapFragment, it) }
            // The duplicate button reaches copyRoutePressed through onReverseClicked.
            routeDetailDuplicate.setOnClickListener { onReverseClicked(this@RouteDetailMapFragment, it) }

            // Increase calls increaseSpeed through onSaveClicked, and decrease calls decreaseSpeed
            // through onClearClicked.
            increaseSpeedButton.setOnClickListener { onSaveClicked(this@RouteDetailMapFragment, it) }
            decreaseSpeedButton.setOnClickListener { onClearClicked(this@RouteDetailMapFragment, it) }
        }

        // A non-null routeName value is passed to loadImage for the static map image; null values
        // are skipped.
        viewModel.routeName.observe(viewLifecycleOwner) {
            it?.let {
                getBindingOf(this@RouteDetailMapFragment).staticMapImage
                    .loadImage(it, true)
            }
        }
        viewModel.routeDetailTexts.observe(viewLifecycleOwner) {
            it?.let {
                getBindingOf(this@RouteDetailMapFragment).run {
                    // Skipped while the user is typing, so an update cannot replace their text and
                    // cursor; setText would also fire the TextWatcher again.
                    if(!nameEditText.hasFocus()) {
                        nameEditText.setText(it.routeName)
                    }
                    routeSpeedText.setText(it.speedText)
                    routeFuelText.setText(it.fuelText)
                    routeDistanceText.setText(it.distanceText)
                    routeDurationText.setText(it.durationText)
                }
            }
        }
        // true shows the stop label and false shows the start label, so the same button both
        // starts and stops navigation.
        viewModel.isNavigating.observe(viewLifecycleOwner) {
            if (it) {
                getBindingOf(this@RouteDetailMapFragment).startNavigationButton
                    .text = getString(StringResources.route_details_stop_navigation_button)
            } else {
                getBindingOf(this@RouteDetailMapFragment).startNavigationButton
                    .text = getString(StringResources.route_details_start_navigation_button)
            }
        }

        requireBinding().startNavigationButton.setOnClickListener {
            onNavigationToggled(this@RouteDetailMapFragment, it)
        }
        requireBinding().showEditRouteButton.setOnClickListener {
            onAddStopClicked(this@RouteDetailMapFragment, it)
        }

        // Observed with the view lifecycle, so no event reaches handleEvent while the binding is
        // null.
        viewModel.events().observe(viewLifecycleOwner) { dispatchEvent(this@RouteDetailMapFragment, it) }
    }

    /**
     * Maps each UiEvent to a navigation action or a dialog; every branch needs the fragment
     * attached, because findNavController and requireContext throw otherwise.
     */
    private fun handleEvent(event: DetailRouteViewModel.UiEvent) {
        when (event) {
            // isAsSingleScreen picks the exit: true navigates to the menu fragment with its menu
            // hidden, false pops this screen. SavedErrorClose below does the same.
            DetailRouteViewModel.UiEvent.SavedClose ->
                if(RouteDetailMapFragmentArgs.fromBundle(requireArguments()).isAsSingleScreen) {
                    findNavController()
                        .navigate(RouteDetailMapFragmentDirections
                            .actionRouteDetailMapFragmentToMenuFragment().setHideMenu(true))
                } else {
                    findNavController().navigate(RouteDetailMapFragmentDirections
                        .actionRouteDetailMapFragmentPop())
                }

            DetailRouteViewModel.UiEvent.SavedErrorClose -> if(RouteDetailMapFragmentArgs.fromBundle(requireArguments()).isAsSingleScreen) {
                findNavController()
                    .navigate(RouteDetailMapFragmentDirections
                        .actionRouteDetailMapFragmentToMenuFragment().setHideMenu(true))

            } else {
                findNavController().navigate(RouteDetailMapFragmentDirections
                    .actionRouteDetailMapFragmentPop())
            }

            is DetailRouteViewModel.UiEvent.SavedEditClose -> findNavController()
                .navigate(RouteDetailMapFragmentDirections
                    .actionRouteDetailMapFragmentToEditRouteFragment(false)
                    .setRouteId(event.routeId))

            // An edit error leaves the user on this screen without feedback.
            DetailRouteViewModel.UiEvent.SavedErrorEditClose -> {}

            // A started route and a failed start both go to the menu fragment with its menu
            // hidden.
            DetailRouteViewModel.UiEvent.SavedStartRoute -> findNavController()
                .navigate(RouteDetailMapFragmentDirections
                    .actionRouteDetailMapFragmentToMenuFragment().setHideMenu(true))

            DetailRouteViewModel.UiEvent.SavedErrorStartRoute -> findNavController()
                .navigate(RouteDetailMapFragmentDirections
                    .actionRouteDetailMapFragmentToMenuFragment().setHideMenu(true))

            is DetailRouteViewModel.UiEvent.ReverseRouteRequiredEvent -> {
                // The reverse is mandatory here, so the prompt offers only OK.
                showRouteRequiredPrompt(event.routeId)
            }

            is DetailRouteViewModel.UiEvent.ReverseRouteOptionalEvent -> {
                // The reverse is optional here, so the user chooses whether to reverse before
                // starting.
                showReverseRoutePrompt(event.routeId)
            }
        }
    }

    /**
     * OK deletes the route, and the screen is closed only once the view model calls
     * PopBackListener.
     */
    private fun createDeleteDialog(context: Context): Dialog {
        // The negative button's empty handler only dismisses the dialog.
        return AlertDialogBuilder(context)
            .setTitle(StringResources.route_delete_alert_title)
            .setPositiveButton(StringResources.dialog_ok) { _, _ ->
                viewModel.deleteRoute(PopBackListener(this@RouteDetailMapFragment))
            }
            .setNegativeButton(StringResources.cancel) { _, _ -> }
            .create()
    }

    /**
     * Yes calls reverseRouteAndStart and No calls saveNameAndStartRoute. Back or an outside touch
     * cancels the dialog and calls neither.
     */
    private fun showReverseRoutePrompt(routeId: String) {
        val dialog = AlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setTitle(StringResources.reverse_route_prompt_title)
            .setMessage(StringResources.reverse_unsaved_route_prompt_message)
            .setPositiveButton(StringResources.yes) { _, _ ->
                viewModel.reverseRouteAndStart(routeId)
            }
            .setNegativeButton(StringResources.no) { _, _ ->
                viewModel.saveNameAndStartRoute()
            }
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Only OK calls the view model. Cancelling by back or an outside touch starts nothing.
     */
    private fun showRouteRequiredPrompt(routeId: String) {
        val dialog = AlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setTitle(StringResources.reverse_route_required_prompt_title)
            .setMessage(StringResources.reverse_route_required_prompt_text)
            .setPositiveButton(StringResources.common_ok) { _, _ ->
                viewModel.reverseRouteAndStart(routeId)
            }
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): RouteDetailMapBinding =
        binding!!

    /**
     * These helpers take the fragment explicitly and may read its private members, such as
     * viewModel and deleteDialog.
     */
    companion object {
        private fun getBindingOf(fragment: RouteDetailMapFragment): RouteDetailMapBinding {
            return fragment.requireBinding()
        }

        private fun getViewModelOf(fragment: RouteDetailMapFragment): DetailRouteViewModel {
            return fragment.viewModel
        }

        private fun dispatchEvent(fragment: RouteDetailMapFragment, it: DetailRouteViewModel.UiEvent) {
            fragment.handleEvent(it)
        }

        private fun onNavigateBackClicked(fragment: RouteDetailMapFragment, it: View) {
            fragment.viewModel.onNavigateBack()
        }

        private fun onDeleteClicked(fragment: RouteDetailMapFragment, it: View) {
            // The dialog is built with the context current at the first click and kept from then
            // on.
            if (fragment.deleteDialog == null) {
                val context = fragment.requireContext()
                fragment.deleteDialog = fragment.createDeleteDialog(context)
            }
            // Showing only when not already visible keeps a double tap from calling show twice.
            if (fragment.deleteDialog?.isShowing == false) {
                fragment.deleteDialog?.show()
            }
        }

        private fun onReverseClicked(fragment: RouteDetailMapFragment, it: View) {
            fragment.viewModel.copyRoutePressed()
        }

        private fun onSaveClicked(fragment: RouteDetailMapFragment, it: View) {
            fragment.viewModel.increaseSpeed()
        }

        private fun onClearClicked(fragment: RouteDetailMapFragment, it: View) {
            fragment.viewModel.decreaseSpeed()
        }

        private fun onNavigationToggled(fragment: RouteDetailMapFragment, it: View) {
            // One entry point for both start and stop; the view model decides which one applies.
            fragment.viewModel.startOrStopNavigationPressed()
        }

        private fun onAddStopClicked(fragment: RouteDetailMapFragment, it: View) {
            // Leads to a SavedEditClose event, which opens the route editor for event.routeId.
            fragment.viewModel.showOrEditRoutePressed()
        }
    }

    // Closes this screen once the route has been deleted, as the back arrow does: opened from the
    // editor (single screen) it goes to the map, not back to the editor of the deleted route.
    private class PopBackListener(private val fragment: RouteDetailMapFragment) : DetailRouteViewModel.Callback {
        override fun onFinished() {
            // Calls handleEvent directly instead of going through the events stream.
            fragment.handleEvent(DetailRouteViewModel.UiEvent.SavedClose)
        }
    }
}
