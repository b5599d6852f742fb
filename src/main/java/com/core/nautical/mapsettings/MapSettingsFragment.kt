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

    lateinit var viewModelFactory: ViewModelFactory<MapSettingsViewModel>
    /**
     * The factory is only read on first access to viewModel.
     */
    private val viewModel by viewModels<MapSettingsViewModel> { viewModelFactory }

    lateinit var analytics: AnalyticsTracker

    private var binding: MapSettingsBinding? = null
    private val requireBinding: MapSettingsBinding
        get() = this@MapSettingsFragment.binding!!

    private var host: MapSettingsHost? = null
    private val requireHost: MapSettingsHost
        get() = this@MapSettingsFragment.host!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attaching context must implement MapSettingsHost, otherwise attaching fails at once
        // with IllegalStateException. From here until onDetach, requireHost is non-null, and every
        // event that handleEvent passes to the host relies on that.
        host = context as? MapSettingsHost ?: throw IllegalStateException(
            "${MapSettingsFragment::class.java.simpleName} must be opened from an instance of ${MapSettingsHost::class.java.simpleName}"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the first read of viewModel. The viewModels delegate is lazy
        // and reads the lateinit viewModelFactory on first access, which happens in onViewCreated.
        // Moving that access earlier would throw UninitializedPropertyAccessException.
        NauticalCoreApplication.instance().appComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapSettingsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack. Any requireBinding call after this point throws
        // NullPointerException.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, requireHost throws, so host callbacks are only valid between onAttach and
        // onDetach.
        host = null
    }

    override fun onResume() {
        super.onResume()
        // This is reported on every resume, including a return from the back stack, and is
        // attributed to MenuFragment.
        analytics.onAnalyticsEvent(AnalyticsEvent.ScreenViewEvent("map_settings", MenuFragment::class))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapResources = requireContext().createPanelState()
        with(requireBinding) {

            mapTypeLabel.setText(mapResources.mapTypeLabel)

            mapTypeMoreCharts.setText(mapResources.moreCharts)
            mapTypeMoreCharts.setOnClickListener(::openProductList)

            // Nautical chart settings
            mapTypesList.mapTypeNauticalLabel.text = mapResources.mapTypeNautical.text
            mapTypesList.mapTypeNauticalIcon.setImageResource(mapResources.mapTypeNautical.imageRes)
            mapTypesList.mapTypeNauticalIcon.setOnClickListener {
                onActivateHydroClick(mapResources, it)
            }

            // Each map type row has its own observer on selectedMapType. Each observer marks its
            // icon and label selected only for its own subtype, so at most one row shows as
            // selected.
            viewModel.getSelectedMapType()
                .observe(viewLifecycleOwner) { mapType ->
                    mapTypesList.mapTypeNauticalIcon.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.NauticalMapType
                    mapTypesList.mapTypeNauticalLabel.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.NauticalMapType
                }
            // Hydrographica chart settings
            if (viewModel.isHydrographicaUnlocked) {
                mapTypesList.mapTypeHydrographicaContainer.isVisible = true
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
                            mapType.mapType is MapSettingsViewModel.MapType.HydrographicaMapType
                        mapTypesList.hydrographicaLabel.isSelected =
                            mapType.mapType is MapSettingsViewModel.MapType.HydrographicaMapType
                    }
            } else {
                mapTypesList.mapTypeHydrographicaContainer.isVisible = false
            }

            // Normal settings
            mapTypesList.mapTypeNormalLabel.text = mapResources.mapTypeNormal.text
            mapTypesList.mapTypeNormalIcon.setImageResource(mapResources.mapTypeNormal.imageRes)
            // This handler selects mapTypeNormal.
            mapTypesList.mapTypeNormalIcon.setOnClickListener { onActivateAerialClick(mapResources, it) }

            viewModel.getSelectedMapType()
                .observe(viewLifecycleOwner) { mapType ->
                    mapTypesList.mapTypeNormalIcon.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.NormalMapType
                    mapTypesList.mapTypeNormalLabel.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.NormalMapType
                }

            // Aerial settings
            mapTypesList.mapTypeAerialLabel.text = mapResources.mapTypeAerial.text
            mapTypesList.mapTypeAerialIcon.setImageResource(mapResources.mapTypeAerial.imageRes)

            viewModel.getHydrographicaPromoIconVisible()
                .observe(viewLifecycleOwner) { mapTypesList.promoIconHydrographicaGroup.setVisible(it) }

            viewModel.getProPromoIconVisible()
                .observe(viewLifecycleOwner) { mapTypesList.promoIconAerial.setVisible(it) }

            // This handler selects mapTypeAerial.
            mapTypesList.mapTypeAerialIcon.setOnClickListener { onActivateHamnClick(mapResources, it) }

            viewModel.getSelectedMapType()
                .observe(viewLifecycleOwner) { mapType ->
                    mapTypesList.mapTypeAerialIcon.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.AerialMapType
                    mapTypesList.mapTypeAerialLabel.isSelected =
                        mapType.mapType is MapSettingsViewModel.MapType.AerialMapType
                }

            val otherBoatsItem = toggleOtherBoats
            val windItem = toggleWind
            val gasStationsItem = toggleGasStations
            val mapPreferencesItem = toggleKeepScreenAwake
            val zoomButtonsItem = toggleShowZoomButtons

            mapDetailsLabel.setText(mapResources.mapLayersLabel)

            otherBoatsItem.toggleTitle.text = mapResources.otherBoatsLabel
            viewModel.getOtherBoatsPromoIconVisible().observe(
                viewLifecycleOwner
            ) { otherBoatsItem.tvLogIn.setVisible(it) }
            // The toggles use click listeners, not checked-change listeners. This way the
            // observers below can set isChecked without calling back into the view model. A switch
            // flips its checked state before the click is dispatched, so each handler reads the
            // new value.
            otherBoatsItem.toggleSwitch.setOnClickListener(::onNavToggleChanged)
            viewModel.getOtherBoatsEnabled().observe(
                viewLifecycleOwner
            ) { isEnabled ->
                otherBoatsItem.toggleSwitch.isChecked = isEnabled
                // Secondary text visibility follows the enabled state on every emission.
                otherBoatsItem.clSecondaryTextContainer.applyVisibility(isEnabled)
                otherBoatsItem.toggleSecondaryTextLarge.applyVisibility(isEnabled)
                otherBoatsItem.toggleSecondaryTextLarge.text =
                    getString(StringResources.map_settings_search_boats)
                // The listener is set again on every emission and always opens the AIS search
                // screen.
                otherBoatsItem.clSecondaryTextContainer.setOnClickListener {
                    findNavController().navigate(MapSettingsFragmentDirections.actionMapSettingsFragmentToAisSearchFragment())
                }
            }

            windItem.toggleTitle.text = mapResources.windLabel
            viewModel.getWindPromoIconVisible().observe(
                viewLifecycleOwner
            ) { windItem.ivProBadge.setVisible(it) }
            windItem.toggleSwitch.setOnClickListener(::onRouteToggleChanged)
            viewModel.getWindToggle().observe(
                viewLifecycleOwner
            ) { windItem.toggleSwitch.isChecked = it }

            toggleSavedPlaces.toggleTitle.text = mapResources.savedPlacesLabel
            viewModel.getSavedPlacesPromoIconVisible().observe(
                viewLifecycleOwner
            ) { toggleSavedPlaces.tvLogIn.setVisible(it) }
            toggleSavedPlaces.toggleSwitch.setOnClickListener(::onWeatherToggleChanged)
            viewModel.getSavedPlacesToggle().observe(
                viewLifecycleOwner
            ) { toggleSavedPlaces.toggleSwitch.isChecked = it }

            toggleHarbours.toggleTitle.text = mapResources.harboursLabel
            viewModel.getHarbourPremiumIcon().observe(viewLifecycleOwner) {
                // A null icon hides the badge. The image is only replaced when an icon is present,
                // so a hidden badge keeps its last image.
                if (it != null) {
                    toggleHarbours.ivProBadge.setImageResource(it.resId)
                }
                toggleHarbours.ivProBadge.setVisible(it != null)
            }
            toggleHarbours.toggleSwitch.setOnClickListener(::onTideToggleChanged)
            viewModel.getHarboursToggle().observe(
                viewLifecycleOwner
            ) { toggleHarbours.toggleSwitch.isChecked = it }

            // The market check is read once per view. Outside that market, the gas stations row is
            // hidden and gets no listener or observer.
            if (viewModel.isPlayStoreMarket) {
                gasStationsItem.root.setVisible(true)
                gasStationsItem.toggleTitle.text = getString(StringResources.map_details_gasstations)
                gasStationsItem.ivProBadge.setVisible(false)
                gasStationsItem.toggleSwitch.setOnClickListener(::onLayerToggleChanged)
                viewModel.getMapOverlaysEnabled()
                    .observe(viewLifecycleOwner) { gasStationsItem.toggleSwitch.isChecked = it }
            } else {
                gasStationsItem.root.setVisible(false)
            }

            mapPreferencesLabel.setText(mapResources.mapPreferencesLabel)

            mapPreferencesItem.toggleTitle.text = mapResources.keepScreenAwakeLabel
            viewModel.getKeepScreenAwakePromoIconVisible().observe(
                viewLifecycleOwner
            ) {
                mapPreferencesItem.ivProBadge.setVisible(it)
            }
            mapPreferencesItem.toggleSwitch.setOnClickListener(::onMapToggleChanged)

            viewModel.getKeepScreenAwakeToggle()
                .observe(viewLifecycleOwner) { mapPreferencesItem.toggleSwitch.isChecked = it }

            zoomButtonsItem.toggleTitle.text = mapResources.showZoomButtonsLabel
            zoomButtonsItem.toggleSwitch.setOnClickListener(::onSecondToggleChanged)
            viewModel.getMapLayersToggle().observe(
                viewLifecycleOwner
            ) { zoomButtonsItem.toggleSwitch.isChecked = it }

            val shareLocationItem = toggleShareLocationOnMap
            shareLocationItem.toggleTitle.text = mapResources.shareLocationOnMapLabel
            viewModel.getShareLocationPromoIconVisible().observe(
                viewLifecycleOwner
            ) { shareLocationItem.tvLogIn.setVisible(it) }
            shareLocationItem.toggleSwitch.setOnClickListener(::onThirdToggleChanged)
            viewModel.getShareLocationToggle().observe(
                viewLifecycleOwner
            ) { shareLocationItem.toggleSwitch.isChecked = it }
            // Share location always shows its small secondary text, regardless of the toggle
            // state.
            shareLocationItem.clSecondaryTextContainer.applyVisibility(true)
            shareLocationItem.toggleSecondaryTextSmall.applyVisibility(true)
            shareLocationItem.toggleSecondaryTextSmall.text = mapResources.shareLocationSecondaryText

            // Events are tied to the view lifecycle, so navigation and host calls only happen
            // while the view exists.
            viewModel.events().observe(viewLifecycleOwner) { handleEvent(it) }

            menuHeader.setNavigationOnClickListener(::onBackClick)
            // The callback is removed together with the view. While it is registered, system back
            // goes through onNavigateBack just like the toolbar's navigation button.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onNavigateBack() }

            preferencesContainer.setOnClickListener(::onHelpClick)
        }
    }

    /**
     * Because this when is the function's expression body, it must cover every ViewEvent. A new
     * event type needs a branch here or the file will not compile.
     */
    private fun handleEvent(event: MapSettingsViewModel.ViewEvent) = when (event) {
        // Hydrographica always opens product detail with Hydro.None. The Pro and Hamnguiden
        // branches pass the feature type carried by the event.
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

        // Account and sign-in flows are handed to the host activity rather than navigated here.
        MapSettingsViewModel.ViewEvent.RequiresAccount -> requireHost.onRequiresAccount()
        is MapSettingsViewModel.ViewEvent.WindToggled -> requireHost.onWindToggled()
        MapSettingsViewModel.ViewEvent.ShareLocationSignIn -> requireHost.onShareLocationSignIn()
        MapSettingsViewModel.ViewEvent.ShareLocationAccount -> requireHost.onShareLocationAccount()
    }

    private fun openProductList(v: View) {
        findNavController().navigate(
            MapSettingsFragmentDirections.actionMapSettingsFragmentToProductListFragment()
        )
    }

    private fun onActivateHydroClick(
        resources: MapSettingsViewModel.MapSettingsResources,
        v: View
    ) {
        // The keyboard is hidden before the selection changes, in every map type handler.
        requireActivity().hideKeyboard()
        viewModel.selectMapType(resources.mapTypeNautical)
    }

    /**
     * The switch is read from the binding rather than from v. Only the switch's own click listener
     * calls this.
     */
    private fun onMapToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleKeepScreenAwakeChanged(toggleKeepScreenAwake.toggleSwitch.isChecked)
    }

    private fun onSecondToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleZoomButtons(toggleShowZoomButtons.toggleSwitch.isChecked)
    }

    private fun onThirdToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleShareLocationChanged(toggleShareLocationOnMap.toggleSwitch.isChecked)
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
        viewModel.onToggleOtherBoatsChanged(toggleOtherBoats.toggleSwitch.isChecked)
    }

    private fun onRouteToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleWindChanged(toggleWind.toggleSwitch.isChecked)
    }

    private fun onWeatherToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleSavedPlacesChanged(toggleSavedPlaces.toggleSwitch.isChecked)
    }

    private fun onTideToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleHarboursChanged(toggleHarbours.toggleSwitch.isChecked)
    }

    private fun onLayerToggleChanged(v: View) = with(requireBinding) {
        viewModel.onToggleMapOverlays(toggleGasStations.toggleSwitch.isChecked)
    }

    private fun onBackClick(v: View) {
        onNavigateBack()
    }

    private fun onHelpClick(v: View) {
        requireHost.onHelpClick()
    }

    private fun onNavigateBack() {
        // requireArguments throws if the fragment was opened without arguments.
        val args = MapSettingsArgs.fromBundle(requireArguments())
        // With the fade flag set, back navigates to the menu with hideMenu set instead of popping
        // this destination.
        if (args.useCloseMenuFade) {
            findNavController().navigate(MapSettingsFragmentDirections.actionToMenuFragment().apply {
                hideMenu = true
            })
        } else findNavController().navigate(MapSettingsFragmentDirections.actionMapSettingsFragmentPop())
    }
}
