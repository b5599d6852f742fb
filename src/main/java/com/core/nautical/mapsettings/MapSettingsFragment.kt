/*
 * Builds the map settings screen, where the user picks a map type, switches map layers and
 * preferences, and is sent on to product, search or host screens. In onViewCreated, labels and
 * icons come from the resources object that createPanelState returns. Observers on view model
 * LiveData then set each button's selected state, each toggle's checked state and the promo
 * badges. Taps either call a selectMapType or onToggle method on the view model or navigate
 * directly. Events from the view model go through handleEvent, which opens a product detail screen
 * or hands the action to the host activity. The host exists only between onAttach and onDetach,
 * the binding only between onCreateView and onDestroyView, and the lateinit factory and tracker
 * must be set before onViewCreated and onResume use them.
 */
package com.core.nautical.mapsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.MapSettingsBinding
import app.res.StringResources
import settings.MapSettingsArgs
import settings.MapSettingsHost
import app.util.applyVisibility
import util.hideKeyboard
import app.util.setVisible

class MapSettingsFragment : Fragment() {

    /**
     * Read only when the viewModels delegate first builds the view model, so it must be assigned
     * before viewModel is first touched in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelFactory<MapSettingsViewModel>
    /**
     * Created lazily on first access and scoped to this fragment, so the same instance is kept
     * across view recreation while the fragment lives.
     */
    private val viewModel by viewModels<MapSettingsViewModel> { viewModelFactory }

    /**
     * Used only in onResume to report the screen view.
     */
    lateinit var analytics: AnalyticsTracker

    /**
     * Holds a value only from onCreateView to onDestroyView; clearing it lets the view hierarchy
     * be released while the fragment itself stays alive.
     */
    private var binding: MapSettingsBinding? = null
    /**
     * Throws a NullPointerException if used while no view exists, so the toggle handlers that read
     * it must only run while the view is shown.
     */
    private val requireBinding: MapSettingsBinding
        get() = this@MapSettingsFragment.binding!!

    /**
     * Set in onAttach and cleared in onDetach, so it tracks the activity the fragment is attached
     * to.
     */
    private var host: MapSettingsHost? = null
    /**
     * Used by handleEvent and onHelpClick; calling either after onDetach throws.
     */
    private val requireHost: MapSettingsHost
        get() = this@MapSettingsFragment.host!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null when the activity does not implement MapSettingsHost, and the
        // elvis then throws at once instead of failing later in a host callback.
        host = context as? MapSettingsHost ?: throw IllegalStateException(
            "${MapSettingsFragment::class.java.simpleName} must be opened from an instance of ${MapSettingsHost::class.java.simpleName}"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, which is the first place the view model is used.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MapSettingsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back from a product or search screen opened here logs
        // the screen view again.
        analytics.onAnalyticsEvent(AnalyticsEvent.ScreenViewEvent("map_settings", MenuFragment::class))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same resources object is captured by every map type click handler, which passes one
        // of its entries to selectMapType.
        val mapResources = requireContext().createPanelState()
        with(requireBinding) {

            mapTypeLabel.setText(mapResources.mapTypeLabel)

            mapTypeMoreCharts.setText(mapResources.moreCharts)
            // The method reference fits the (View) -> Unit listener type; the view argument is not
            // read.
            mapTypeMoreCharts.setOnClickListener(::openProductList)

            // Nautical chart settings
            mapTypesList.nauticalLabel.text = mapResources.mapTypeNautical.text
            mapTypesList.buttonNautical.setImageResource(mapResources.mapTypeNautical.imageRes)
            mapTypesList.buttonNautical.setOnClickListener {
                onActivateHydroClick(mapResources, it)
            }

            // Each map type adds its own observer on getSelectedMapType, so one emission updates
            // every button, and each button compares the value against its own MapType subtype
            // only.
            viewModel.getSelectedMapType()
                .observe(viewLifecycleOwner) { mapType ->
                    mapTypesList.buttonNautical.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.Nautical
                    mapTypesList.nauticalLabel.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.Nautical
                }
            // Hydrographica chart settings
            if (viewModel.isHydrographicaUnlocked()) {
                mapTypesList.clHydrographicaContainer.isVisible = true
                mapTypesList.hydrographicaLabel.text = mapResources.mapTypeHydrographica.text
                mapTypesList.buttonHydrographica.setImageResource(mapResources.mapTypeHydrographica.imageRes)
                mapTypesList.buttonHydrographica.setOnClickListener {
                    onActivateHydrographicaClick(mapResources, it)
                }

                mapTypesList.buttonHydrographica.applyVisibility(true)
                mapTypesList.hydrographicaLabel.applyVisibility(true)

                viewModel.getSelectedMapType()
                    .observe(viewLifecycleOwner) { mapType ->
                        mapTypesList.buttonHydrographica.isSelected =
                            mapType.mapType is MapSettingsViewModel.MapType.Hydrographica
                        mapTypesList.hydrographicaLabel.isSelected =
                            mapType.mapType is MapSettingsViewModel.MapType.Hydrographica
                    }
            } else {
                // When the row is hidden, no click listener or selection observer is attached to
                // the Hydrographica button.
                mapTypesList.clHydrographicaContainer.isVisible = false
            }

            // Normal settings
            mapTypesList.normalLabel.text = mapResources.mapTypeNormal.text
            mapTypesList.buttonNormal.setImageResource(mapResources.mapTypeNormal.imageRes)
            // The Normal button's handler is onActivateAerialClick, which selects
            // resources.mapTypeNormal.
            mapTypesList.buttonNormal.setOnClickListener { onActivateAerialClick(mapResources, it) }

            viewModel.getSelectedMapType()
                .observe(viewLifecycleOwner) { mapType ->
                    mapTypesList.buttonNormal.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.Normal
                    mapTypesList.normalLabel.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.Normal
                }

            // Aerial settings
            mapTypesList.aerialLabel.text = mapResources.mapTypeAerial.text
            mapTypesList.buttonAerial.setImageResource(mapResources.mapTypeAerial.imageRes)

            // The Hydrographica promo observer is attached whether or not the Hydrographica
            // container above is visible.
            viewModel.getHydrographicaPromoIconVisible()
                .observe(viewLifecycleOwner) { mapTypesList.promoIconHydrographicaGroup.setVisible(it) }

            viewModel.getProPromoIconVisible()
                .observe(viewLifecycleOwner) { mapTypesList.promoIconAerial.setVisible(it) }

            // The Aerial button's handler is onActivateHamnClick, which selects
            // resources.mapTypeAerial.
            mapTypesList.buttonAerial.setOnClickListener { onActivateHamnClick(mapResources, it) }

            viewModel.getSelectedMapType()
                .observe(viewLifecycleOwner) { mapType ->
                    mapTypesList.buttonAerial.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.Aerial
                    mapTypesList.aerialLabel.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.Aerial
                }

            // Short local names for the included toggle layouts; mapPreferencesItem is the keep
            // screen awake row and zoomButtonsItem is the zoom buttons row.
            val otherBoatsItem = toggleOtherBoats
            val windItem = toggleWind
            val gasStationsItem = toggleGasStations
            val mapPreferencesItem = toggleKeepScreenAwake
            val zoomButtonsItem = toggleShowZoomButtons

            mapDetailsLabel.setText(mapResources.mapLayersLabel)

            otherBoatsItem.primaryText.text = mapResources.otherBoatsLabel
            viewModel.getOtherBoatsPromoIconVisible().observe(
                viewLifecycleOwner
            ) { otherBoatsItem.loginText.setVisible(it) }
            // The view model is told about changes only from this click handler, which reads
            // toggle.isChecked, while the observer below writes isChecked from LiveData.
            otherBoatsItem.toggle.setOnClickListener(::onNavToggleChanged)
            viewModel.getOtherBoatsEnabled().observe(
                viewLifecycleOwner
            ) { isEnabled ->
                otherBoatsItem.toggle.isChecked = isEnabled
                // The secondary row is shown only while other boats are enabled, so the search
                // link below can only be reached in that state.
                otherBoatsItem.secondaryTextContainer.applyVisibility(isEnabled)
                otherBoatsItem.secondaryTextLarge.applyVisibility(isEnabled)
                otherBoatsItem.secondaryTextLarge.text =
                    getString(StringResources.map_settings_search_boats)
                // The listener is set again on every emission, and each new assignment replaces
                // the previous one.
                otherBoatsItem.secondaryTextContainer.setOnClickListener {
                    findNavController().navigate(MapSettingsFragmentDirections.actionMapSettingsFragmentToAisSearchFragment())
                }
            }

            windItem.primaryText.text = mapResources.windLabel
            viewModel.getWindPromoIconVisible().observe(
                viewLifecycleOwner
            ) { windItem.proBadge.setVisible(it) }
            // The wind toggle's handler is named onRouteToggleChanged; it forwards the checked
            // state to onToggleWindChanged.
            windItem.toggle.setOnClickListener(::onRouteToggleChanged)
            viewModel.getWindToggle().observe(
                viewLifecycleOwner
            ) { windItem.toggle.isChecked = it }

            toggleSavedPlaces.primaryText.text = mapResources.savedPlacesLabel
            viewModel.getSavedPlacesPromoIconVisible().observe(
                viewLifecycleOwner
            ) { toggleSavedPlaces.loginText.setVisible(it) }
            // The saved places toggle's handler is named onWeatherToggleChanged.
            toggleSavedPlaces.toggle.setOnClickListener(::onWeatherToggleChanged)
            viewModel.getSavedPlacesToggle().observe(
                viewLifecycleOwner
            ) { toggleSavedPlaces.toggle.isChecked = it }

            toggleHarbours.primaryText.text = mapResources.harboursLabel
            // A null value hides the badge; a non-null value first sets the badge image from its
            // resId and then shows it.
            viewModel.getHarbourPremiumIcon().observe(viewLifecycleOwner) {
                if (it != null) {
                    toggleHarbours.proBadge.setImageResource(it.resId)
                }
                toggleHarbours.proBadge.setVisible(it != null)
            }
            // The harbours toggle's handler is named onTideToggleChanged.
            toggleHarbours.toggle.setOnClickListener(::onTideToggleChanged)
            viewModel.getHarboursToggle().observe(
                viewLifecycleOwner
            ) { toggleHarbours.toggle.isChecked = it }

            // Outside the Play Store market the gas stations row is hidden and gets no listener or
            // observer.
            if (viewModel.isPlayStoreMarket()) {
                gasStationsItem.root.setVisible(true)
                gasStationsItem.primaryText.text = getString(StringResources.map_details_gasstations)
                gasStationsItem.proBadge.setVisible(false)
                gasStationsItem.toggle.setOnClickListener(::onLayerToggleChanged)
                viewModel.getMapOverlaysEnabled()
                    .observe(viewLifecycleOwner) { gasStationsItem.toggle.isChecked = it }
            } else {
                gasStationsItem.root.setVisible(false)
            }

            mapPreferencesLabel.setText(mapResources.mapPreferencesLabel)

            mapPreferencesItem.primaryText.text = mapResources.keepScreenAwakeLabel
            viewModel.getKeepScreenAwakePromoIconVisible().observe(
                viewLifecycleOwner
            ) {
                mapPreferencesItem.proBadge.setVisible(it)
            }
            // The keep screen awake toggle's handler is named onMapToggleChanged.
            mapPreferencesItem.toggle.setOnClickListener(::onMapToggleChanged)

            viewModel.getKeepScreenAwakeToggle()
                .observe(viewLifecycleOwner) { mapPreferencesItem.toggle.isChecked = it }

            zoomButtonsItem.primaryText.text = mapResources.showZoomButtonsLabel
            // A click sends onToggleZoomButtons, while the checked state shown comes from
            // getMapLayersToggle.
            zoomButtonsItem.toggle.setOnClickListener(::onSecondToggleChanged)
            viewModel.getMapLayersToggle().observe(
                viewLifecycleOwner
            ) { zoomButtonsItem.toggle.isChecked = it }

            val shareLocationItem = toggleShareLocationOnMap
            shareLocationItem.primaryText.text = mapResources.shareLocationOnMapLabel
            viewModel.getShareLocationPromoIconVisible().observe(
                viewLifecycleOwner
            ) { shareLocationItem.loginText.setVisible(it) }
            shareLocationItem.toggle.setOnClickListener(::onThirdToggleChanged)
            viewModel.getShareLocationToggle().observe(
                viewLifecycleOwner
            ) { shareLocationItem.toggle.isChecked = it }
            // Unlike the other boats row, this secondary text is always shown and does not depend
            // on the toggle state.
            shareLocationItem.secondaryTextContainer.applyVisibility(true)
            shareLocationItem.secondaryTextSmall.applyVisibility(true)
            shareLocationItem.secondaryTextSmall.text = mapResources.shareLocationSecondaryText

            // Each emitted event is passed to handleEvent while the view lifecycle is at least
            // started.
            viewModel.events().observe(viewLifecycleOwner) { handleEvent(it) }

            menuHeader.setNavigationOnClickListener(::onBackClick)
            // The callback is tied to viewLifecycleOwner, so it is removed with the view; system
            // back and the toolbar navigation icon both end in onNavigateBack.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onNavigateBack() }

            // Taps on the preferences container go to the host's help action.
            preferencesContainer.setOnClickListener(::onHelpClick)
        }
    }

    /**
     * Because this when is the function's expression body, it must cover every ViewEvent case, so
     * a new event type does not compile until it is handled here.
     */
    private fun handleEvent(event: MapSettingsViewModel.ViewEvent) = when (event) {
        // Hydrographica always opens product detail with EntitlementFeatureItemType.Hydro.None,
        // while the Pro and Hamnguiden cases pass the feature type carried by the event.
        MapSettingsViewModel.ViewEvent.RequiresHydrographica -> {
            findNavController().navigate(
                MapSettingsFragmentDirections.actionMapSettingsFragmentToProductDetailFragment(
                    EntitlementType.MapHydrographica.name,
                    EntitlementFeatureItemType.Hydro.None,
                )
            )
        }

        is MapSettingsViewModel.ViewEvent.RequiresPro -> {
            findNavController().navigate(
                MapSettingsFragmentDirections.actionMapSettingsFragmentToProductDetailFragment(
                    EntitlementType.Pro.name,
                    event.type,
                )
            )
        }

        is MapSettingsViewModel.ViewEvent.RequiresHamnguiden -> {
            findNavController().navigate(
                MapSettingsFragmentDirections.actionMapSettingsFragmentToProductDetailFragment(
                    EntitlementType.Hamnguiden.name,
                    event.type,
                )
            )
        }

        // Account and share location events do not navigate here; they go through requireHost and
        // throw if the fragment is detached.
        MapSettingsViewModel.ViewEvent.RequiresAccount -> requireHost.onRequiresAccount()
        is MapSettingsViewModel.ViewEvent.WindToggled -> requireHost.onWindToggled()
        MapSettingsViewModel.ViewEvent.ShareLocationSignIn -> requireHost.onShareLocationSignIn()
        MapSettingsViewModel.ViewEvent.ShareLocationAccount -> requireHost.onShareLocationAccount()
    }

    /**
     * Opens the product list when the more charts label is tapped.
     */
    private fun openProductList(v: View) {
        findNavController().navigate(
            MapSettingsFragmentDirections.actionMapSettingsFragmentToProductListFragment()
        )
    }

    /**
     * Selects the nautical entry from the resources captured in onViewCreated.
     */
    private fun onActivateHydroClick(
        resources: MapSettingsViewModel.MapSettingsResources,
        v: View
    ) {
        // The keyboard is hidden before the selection is sent; the same two steps are used by
        // every map type handler.
        requireActivity().hideKeyboard()
        viewModel.selectMapType(resources.mapTypeNautical)
    }

    /**
     * Reads the state of the keep screen awake toggle, not the view passed in.
     */
    private fun onMapToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleKeepScreenAwakeChanged(toggleKeepScreenAwake.toggle.isChecked)
    }

    /**
     * Forwards the zoom buttons toggle's checked state.
     */
    private fun onSecondToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleZoomButtons(toggleShowZoomButtons.toggle.isChecked)
    }

    /**
     * Forwards the share location toggle's checked state.
     */
    private fun onThirdToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleShareLocationChanged(toggleShareLocationOnMap.toggle.isChecked)
    }

    private fun onActivateHydrographicaClick(
        resources: MapSettingsViewModel.MapSettingsResources,
        v: View
    ) {
        requireActivity().hideKeyboard()
        viewModel.selectMapType(resources.mapTypeHydrographica)
    }

    private fun onActivateAerialClick(
        resources: MapSettingsViewModel.MapSettingsResources,
        v: View
    ) {
        requireActivity().hideKeyboard()
        viewModel.selectMapType(resources.mapTypeNormal)
    }

    private fun onActivateHamnClick(
        resources: MapSettingsViewModel.MapSettingsResources,
        v: View
    ) {
        requireActivity().hideKeyboard()
        viewModel.selectMapType(resources.mapTypeAerial)
    }

    private fun onNavToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleBoatsChanged(toggleOtherBoats.toggle.isChecked)
    }

    private fun onRouteToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleWindChanged(toggleWind.toggle.isChecked)
    }

    private fun onWeatherToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleSavedPlacesChanged(toggleSavedPlaces.toggle.isChecked)
    }

    private fun onTideToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleHarboursChanged(toggleHarbours.toggle.isChecked)
    }

    /**
     * Forwards the gas stations toggle's checked state to onToggleMapOverlays.
     */
    private fun onLayerToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleMapOverlays(toggleGasStations.toggle.isChecked)
    }

    private fun onBackClick(v: View) {
        onNavigateBack()
    }

    private fun onHelpClick(v: View) {
        requireHost.onHelpClick()
    }

    /**
     * Reached from both the toolbar navigation icon and the back dispatcher callback.
     */
    private fun onNavigateBack() {
        // requireArguments throws if the fragment was opened without arguments.
        val args = MapSettingsArgs.fromBundle(requireArguments())
        // When useCloseMenuFade is true, the screen navigates to the menu fragment with hideMenu
        // set to true; otherwise it takes the pop action.
        if (args.useCloseMenuFade) {
            findNavController().navigate(MapSettingsFragmentDirections.actionToMenuFragment().apply {
                hideMenu = true
            })
        } else findNavController().navigate(MapSettingsFragmentDirections.actionMapSettingsFragmentPop())
    }
}
