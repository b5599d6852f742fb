/*
 * Lets the user line up a harbour icon over the map and save the map point under it as the home
 * harbour, either during onboarding or from the menu. Arguments in the fragment's bundle pick the
 * mode. Onboarding shows its own header and a skip button, moves on to the next get-started
 * screen, and sends Back to the task background. Other entries return to the menu or pop back.
 * Editing starts in the view model when the view is created and is cancelled on each exit through
 * onNavigateBack. The host activity, cast on attach and dropped on detach, supplies menu callbacks
 * and the map's location and zoom controls.
 */
package com.core.nautical.galtetro

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.galtetro.GalteTroFragmentArgs
import app.res.StringResources
import app.support.EventBus
import app.ui.binding.GalteTroViewBinding
import app.util.setVisible
import app.util.showToast
import melmetec.OverlayViewModels
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.overlay.viewmodel.GetStartedViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.widget.MapButtonType
import com.mapbox.maps.ScreenCoordinate
import logging.Logger
import javax.inject.Inject

class GalteTroFragment : Fragment() {

    private lateinit var binding: GalteTroViewBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GalteTroViewModel>

    @Inject
    lateinit var appConfig: EventBus

    @Inject
    lateinit var analytics: ActionListener
    /**
     * Both flags are read again from the arguments bundle on every access, and requireArguments
     * throws if the fragment has no arguments.
     */
    private val isOnboarding: Boolean
        get() = GalteTroFragmentArgs.fromBundle(requireArguments()).onBoarding
    private val isSetHarbor: Boolean
        get() = GalteTroFragmentArgs.fromBundle(requireArguments()).routeStarted

    @Inject
    lateinit var mNauticalPreferences: KotlinNauticalPreferences
    /**
     * Kept in a field so that the same listener instance is registered in onStart and unregistered
     * in onStop.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, key -> onPreferenceChanged(preferences, key) }
    private fun onPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Only the zoom-visibility key is handled. Any other key, or a null key, leaves the
        // buttons as they are.
        if ("NauticalApplicationPreferences.ZoomButtonsVisible" == key) {
            binding.bottomMapButtons.rightScreenZoomMapIn.setVisible(mNauticalPreferences.areZoomButtonsVisible())
            binding.bottomMapButtons.rightScreenZoomMapOut.setVisible(mNauticalPreferences.areZoomButtonsVisible())
        }
    }

    private var navigationListener: MenuFragment.MenuCallbacks? = null

    private lateinit var getStartedViewModel: GetStartedViewModel
    /**
     * The skip click is tracked only in onboarding mode, then the screen exits the same way as
     * Back.
     */
    private fun skipOnboarding() {
        if (isOnboarding) {
            analytics.track(
                AnalyticsEvent.ButtonClick(
                    buttonName = "onboarding_skip",
                    analyticsSource = "onboarding_home_harbor",
                    buttonType = "Skip",
                    type = "link",
                )
            )
        }
        onNavigateBack()
    }

    private fun onBackClicked(view: View) {
        onNavigateBack()
    }

    private fun onSetHarborClicked(view: View) {
        // The bottom centre of the harbour icon marks the chosen location
        val icon = binding.galteTroIcon
        // The icon's bottom centre is taken as the chosen point, for example x 100, width 41, y
        // 300, height 60 gives (120.5, 360). Dividing by 2.0 keeps the half pixel of an odd width.
        val centerX = icon.x + icon.width / 2.0
        val baseY = icon.y.toDouble() + icon.height
        viewModel.saveGalteTroLocation(
            ScreenCoordinate(centerX, baseY), isSetHarbor
        )
    }

    private fun onSkipClicked(view: View) {
        skipOnboarding()
    }

    private fun onLocationClicked(view: View) {
        // If the host activity does not provide OverlayViewModels, the location and zoom buttons
        // do nothing.
        mapDelegate?.activeTrackDetailsViewModel?.onLocationButtonClicked()
    }

    private fun onZoomInClicked(view: View) {
        mapDelegate?.activeTrackDetailsViewModel?.onZoomInButtonClicked()
    }

    private fun onZoomOutClicked(view: View) {
        mapDelegate?.activeTrackDetailsViewModel?.onZoomOutButtonClicked()
    }

    private fun registerPreferenceListener() {
        mNauticalPreferences.registerListener(preferenceListener)
    }

    private fun showToast(toast: GalteTroToast) {
        context?.showToast(
            when (toast) {
                GalteTroToast.SUCCESS -> StringResources.home_harbor_saved
                GalteTroToast.ERROR -> StringResources.unexpected_error
            }
        )
    }

    private fun unregisterPreferenceListener() {
        mNauticalPreferences.unregisterListener(preferenceListener)
    }

    /**
     * The profile opens first and editing is cancelled before the fragment navigates for its mode.
     */
    private fun onNavigateBack() {
        navigationListener?.openProfile()
        viewModel.cancelEditing()
        if (isOnboarding) {
            // This cast requires the activity to implement OverlayViewModels, unlike the safe
            // casts made in onAttach.
            getStartedViewModel = (requireActivity() as OverlayViewModels).getStartedViewModel
            getStartedViewModel.navigateToNextGetStartedScreen(
                GetStartedViewModel.GetStartedScreen.AddHarborScreen
            )
        } else {
            // A single-screen entry goes to the menu with the menu hidden. Otherwise the screen
            // pops back to wherever it came from.
            if (GalteTroFragmentArgs.fromBundle(requireArguments()).asSingleScreen) {
                findNavController().navigate(
                    GalteTroFragmentDirections.actionToMenuFragment()
                        .setHideMenu(true)
                )
            } else {
                findNavController().navigate(
                    GalteTroFragmentDirections.actionGalteTroFragmentPop()
                )
            }
        }
    }

    private val viewModel: GalteTroViewModel by viewModels { viewModelFactory }
    private var mapDelegate: OverlayViewModels? = null

    //Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts leave these null when the host does not implement the interface, and every
        // later use goes through ?.
        navigationListener = context as? MenuFragment.MenuCallbacks
        mapDelegate = context as? OverlayViewModels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, and the preference listener and click handlers assume it
        // is set.
        return GalteTroViewBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing these keeps the fragment from holding the detached activity.
        navigationListener = null
        mapDelegate = null
    }

    override fun onResume() {
        super.onResume()
        // The onboarding name matches the analyticsSource sent when skip is tracked.
        val screenName = if (isOnboarding) "onboarding_home_harbor" else "home_harbor"
        analytics.track(
            AnalyticsEvent.ScreenViewEvent(
                screenName = screenName,
                screenClass = GalteTroFragment::class
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so preference changes are only handled while the fragment is
        // started.
        registerPreferenceListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterPreferenceListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection has to come before the first use of viewModel, because the lazy viewModels
        // delegate reads viewModelFactory when it is first accessed.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        navigationListener?.navigateUp()
        viewModel.startEditing()
        binding.menuHeader.setVisible(!isOnboarding)
        binding.menuHeader.setNavigationOnClickListener { onBackClicked(it) }
        binding.btnSave.setOnClickListener { onSetHarborClicked(it) }
        binding.onBoardingHeader.setVisible(isOnboarding)
        binding.skipButtonTitle.setOnClickListener { onSkipClicked(it) }

        // A successful save leaves the screen by the same path as Back.
        viewModel.success.observe(viewLifecycleOwner) {
            onNavigateBack()
        }

        viewModel.toast.observe(viewLifecycleOwner) { showToast(it) }
        // Bound to the view lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Logger.log(
                GalteTroFragment::class.java.simpleName,
                "OnBackPressed"
            )

            if (isOnboarding) {
                // In onboarding, Back sends the whole task to the background instead of leaving
                // the screen, and editing is not cancelled.
                requireActivity().moveTaskToBack(true)
            } else {
                onNavigateBack()
            }

        }
        // The location button's look follows the quality value from the map's location view model.
        mapDelegate?.mapLocationButtonViewModel?.quality?.observe(viewLifecycleOwner) { quality ->
            binding.bottomMapButtons.locationButton.setTypeAndQuality(
                MapButtonType.SkippoBlack,
                quality
            )
        }
        binding.bottomMapButtons.locationButton.setOnClickListener { onLocationClicked(it) }
        binding.bottomMapButtons.rightScreenZoomMapIn.setOnClickListener { onZoomInClicked(it) }
        binding.bottomMapButtons.rightScreenZoomMapOut.setOnClickListener { onZoomOutClicked(it) }
        if (isOnboarding) {
            // Tells the map's track view model that the onboarding harbour step has begun.
            mapDelegate?.activeTrackDetailsViewModel?.onGetStartedSetGalteTro()
        }
    }

    companion object {
        private val TAG = GalteTroFragment::class.java.name
    }
}
