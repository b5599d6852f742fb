/*
 * Builds the navigation menu screen: it inflates the menu layout, fills each row's title, subtitle
 * and icon from MenuViewModel, and wires each click to an analytics event followed by a navigation
 * or view-model call. LiveData from the view model drives the login banner's visibility, the
 * profile name and image, the chevron-or-pro badge on three feature rows, and the promo banner.
 * Gated rows go through requireProEntitlement or requireLogin, which either run the row's action
 * or send the user to the entitlement screen or to login. Host-level actions go through
 * MenuCallbacks, which the attaching context must implement, and view-model events are dispatched
 * in handleEvent. The binding is only valid between onCreateView and onDestroyView, and the
 * callbacks only between onAttach and onDetach.
 */
package com.core.nautical.fragment.nav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.AuthSessionImpl
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.menu.MenuViewModel
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.mapbox.geojson.Point
import app.ui.binding.MenuNavigationBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import javax.inject.Inject
import navargs.MenuArgs
import app.res.NavDirections2
import res.R
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.action.AnchorGuardAction
import app.ui.action.FaqAction
import app.ui.action.GoToProfileAction
import app.ui.action.InformationAction
import app.ui.action.ManOverBoardAction
import app.ui.action.MapSettingsAction
import app.ui.action.OfflineMapsAction
import app.ui.action.SearchAction
import app.ui.action.SymbolListAction
import app.util.applyVisibility
import app.util.loadProfileImage
import app.util.loadVectorDrawable
import app.util.setVisible
import android.content.res.Resources
import app.ui.binding.BecomeProBinding
import app.ui.binding.ButtonItemBinding
import app.ui.binding.ComponentButtonBinding
import app.ui.binding.ComponentButtonBinding2
import app.ui.binding.LogInPromptBinding

/**
 * The private extension properties and functions from here down only give binding, view-model and
 * resource members another name for use in this class; each one forwards directly to the member it
 * names.
 */
private val MenuNavigationBinding.toolbar get() = menuHeader
private val MenuNavigationBinding.closeButton get() = menuHeader
private val MenuNavigationBinding.loginBanner get() = bannerLogin
private val LogInPromptBinding.loginButton get() = logInButton
private val MenuNavigationBinding.promoBanner get() = bannerPremium
private val BecomeProBinding.bannerBackground get() = clImageContainer
private val BecomeProBinding.bannerImage get() = badge
private val BecomeProBinding.bannerTitle get() = becomeProMember
private val MenuNavigationBinding.profile get() = userProfileButton
private val ButtonItemBinding.buttonTitle get() = titleText
private val ButtonItemBinding.buttonSubtitle get() = descText
private val ButtonItemBinding.buttonIcon get() = icon
private val MenuNavigationBinding.mapSettings get() = mapSettingsButton
private val MenuNavigationBinding.createRoute get() = createRouteButton
private val MenuNavigationBinding.offlineMaps get() = offlineMapsButton
private val MenuNavigationBinding.anchorGuard get() = anchorGuardButton
private val MenuNavigationBinding.search get() = searchIslandsButton
private val ComponentButtonBinding2.componentTitle get() = componentButtonText
private val ComponentButtonBinding2.componentBadge get() = componentRightArrow
private val MenuNavigationBinding.symbols get() = symbolKeyButton
private val MenuNavigationBinding.legalInfo get() = informationButton
private val MenuNavigationBinding.faq get() = faqButton
private val ComponentButtonBinding.root get() = rootView
private val ComponentButtonBinding.itemTitle get() = componentButtonText
private val MenuNavigationBinding.manOverboardButton get() = manOverBoardButton
private val MenuViewModel.menuResources get() = res
private fun MenuViewModel.MenuResources.profileSubtitle() = profileButtonSecondaryText
private fun MenuViewModel.MenuResources.mapSettingsTitle() = mapSettingsButtonPrimaryText
private fun MenuViewModel.MenuResources.mapSettingsSubtitle() = mapSettingsButtonSecondaryText
private fun MenuViewModel.MenuResources.createRouteTitle() = createRouteText
private fun MenuViewModel.MenuResources.offlineMapsTitle() = offlineMapsText
private fun MenuViewModel.MenuResources.anchorGuardTitle() = anchorGuardText
private fun MenuViewModel.MenuResources.searchTitle() = searchGeographyText
private fun MenuViewModel.MenuResources.symbolsTitle() = symbolKeyText
private fun MenuViewModel.MenuResources.legalInfoTitle() = informationText
private fun MenuViewModel.MenuResources.faqTitle() = faqText
private fun MenuViewModel.getMapTypeImageResId() = mapTypeImageResId
private val MenuViewModel.createRouteVisible get() = createRouteVisibleState
/**
 * This is a getter that calls getBannerItem() on every read, so each access asks the view model
 * again rather than returning a cached value.
 */
private val MenuViewModel.bannerItem get() = getBannerItem()
private val MenuViewModel.MenuBanner.PremiumBanner.backgroundRes get() = backgroundImageRes
private val MenuViewModel.MenuBanner.PremiumBanner.imageRes get() = pillImageRes
private val MenuViewModel.MenuBanner.PremiumBanner.title get() = text
private fun EntitlementType.getName() = name
/**
 * This wrapper lets the fragment pass its Resources explicitly; the callers below pass a drawable
 * resource id and a colour resource id.
 */
private fun loadVectorDrawable(res: Resources, resId: Int, color: Int) = res.loadVectorDrawable(resId, color)

class MenuFragment : Fragment() {

    // The @Inject fields are filled by the component's inject call in onCreate; because they are
    // lateinit, reading one earlier throws UninitializedPropertyAccessException.
    @Inject
    internal lateinit var preferences: KotlinNauticalPreferences

    @Inject
    internal lateinit var loginState: AuthSessionImpl

    @Inject
    lateinit var analytics: ActionListener

    @Inject
    lateinit var revCatUseCase: RevCatUseCase

    // The host must implement these actions, and onAttach rejects any context that does not.
    // closeNavigationMenu animates unless told otherwise.
    interface MenuCallbacks {
        fun closeNavigationMenu(animate: Boolean = true)
        fun navigateToLogin()
        fun navigateUp()
        fun openProfile()
        fun showLocation(point: Point)
        fun setSearchEnabled(enabled: Boolean)
    }

    // This is non-null only from onCreateView until onDestroyView; requireBinding throws if it is
    // used outside that window.
    private var binding: MenuNavigationBinding? = null
    private var callbacks: MenuCallbacks? = null
    // This holds the location alert while it is shown, so that onDestroyView can dismiss it
    // instead of leaving it open after the view is gone.
    private var dialog: AlertDialog? = null
    // Every emission of createRouteVisible reassigns this, and the promo banner's click handler
    // reads it to choose an entitlement screen. It is lateinit, so that observer must have run at
    // least once before the banner is clicked.
    lateinit var bannerData: MenuViewModel.MenuBanner

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MenuViewModel>

    // The view model is created lazily through the injected factory on first access, so nothing
    // may touch it before onCreate has run inject.
    private val viewModel by viewModels<MenuViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fails fast with IllegalStateException when the host does not implement
        // MenuCallbacks, which lets requireCallbacks assume a non-null value later.
        this.callbacks = context as? MenuCallbacks
            ?: throw IllegalStateException(
                "${MenuFragment::class.java.simpleName} must be attached to an instance of ${MenuCallbacks::class.java.simpleName}"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView, so the injected fields and the viewModel
        // factory are ready by the time the view is built.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With attachToParent set to false, the fragment framework adds the returned root to the
        // container itself.
        binding = MenuNavigationBinding.inflate(inflater, container, false)

        // The toolbar's navigation icon and the close button both close the menu with the default
        // animation.
        requireBinding().toolbar.setNavigationOnClickListener { closeMenu() }
        requireBinding().closeButton.setOnClickListener { closeMenu() }


        // Observing with viewLifecycleOwner stops these callbacks when the view is destroyed,
        // before binding is set to null, so requireBinding inside them does not throw.
        viewModel.logInBannerVisible.observe(viewLifecycleOwner) {
            requireBinding().loginBanner.root.setVisible(it)
        }
        // This logs the banner's login click and then asks the host to show login.
        requireBinding().loginBanner.loginButton.setOnClickListener {
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick("create_account_goto", "menu", "Log in", "banner")
            )
            navigateToLogin()
        }
        // The click opens the entitlement detail screen that matches the current banner subtype,
        // after logging that banner's own analytics event. NoBanner matches none of the checks, so
        // clicking it does nothing. The Pro banner passes EntitlementFeatureItemType.None, while
        // the other two pass their own None item and also call setOnBoarding(false).
        requireBinding().promoBanner.root.setOnClickListener {
            if (bannerData is MenuViewModel.MenuBanner.PremiumBanner.Pro) {
                // bannerData is a mutable property, so Kotlin cannot smart-cast it after the is
                // check; that is why each branch casts it explicitly.
                analytics.onProductClicked((bannerData as MenuViewModel.MenuBanner.PremiumBanner.Pro).analytics)
                findNavController().navigate(
                    MenuFragmentDirections.actionMenuFragmentToEntitlementDetailFragment(EntitlementType.Pro.getName(), EntitlementFeatureItemType.None)
                )
            }
            if (bannerData is MenuViewModel.MenuBanner.PremiumBanner.Hydrographica) {
                analytics.onProductClicked((bannerData as MenuViewModel.MenuBanner.PremiumBanner.Hydrographica).analytics)
                findNavController().navigate(
                    MenuFragmentDirections.actionMenuFragmentToEntitlementDetailFragment(
                        EntitlementType.MapHydrographica.getName(),
                        EntitlementFeatureItemType.Hydro.None
                    ).setOnBoarding(false)
                )
            }
            if (bannerData is MenuViewModel.MenuBanner.PremiumBanner.Hamnguiden) {
                analytics.onProductClicked((bannerData as MenuViewModel.MenuBanner.PremiumBanner.Hamnguiden).analytics)
                findNavController().navigate(
                    MenuFragmentDirections.actionMenuFragmentToEntitlementDetailFragment(
                        EntitlementType.Hamnguiden.getName(),
                        EntitlementFeatureItemType.Hamn.None
                    ).setOnBoarding(false)
                )
            }
        }
        viewModel.profileName
            .observe(viewLifecycleOwner) {
                requireBinding().profile.buttonTitle.text = it
            }
        // The subtitle is set once from static resources, while the name and the image are
        // observed and can change.
        requireBinding().profile.buttonSubtitle.text = viewModel.menuResources.profileSubtitle()
        viewModel.profileImagePath
            .observe(viewLifecycleOwner) {
                requireBinding().profile.buttonIcon.loadProfileImage(it)
            }
        requireBinding().profile.root.setOnClickListener {
            // Pro users go straight to the profile, everyone else has to be logged in first
            if (revCatUseCase.isEntitlementActive(EntitlementType.Pro.getName())) {
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick(GoToProfileAction, "menu", "banner")
                )
                findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToProfileFragment())
            } else {
                // For users without Pro, requireLogin opens the profile only when they are logged
                // in, and logs nothing in that case. Otherwise it logs this event and asks the
                // host to show login, and the profile lambda is dropped.
                requireLogin(
                    AnalyticsEvent.ButtonClick("create_account_goto", "menu", "Go to Profile", "banner")
                ) {
                    findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToProfileFragment())
                }
            }
        }


        // The icon is set here and again in onResume, so a map type changed on another screen
        // shows up when the user returns to the menu.
        requireBinding().mapSettings.buttonIcon.setImageResource(viewModel.getMapTypeImageResId())
        requireBinding().mapSettings.buttonTitle.text = viewModel.menuResources.mapSettingsTitle()
        requireBinding().mapSettings.buttonSubtitle.text = viewModel.menuResources.mapSettingsSubtitle()
        requireBinding().mapSettings.root.setOnClickListener {
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick(MapSettingsAction, "menu", "banner")
            )
            findNavController().navigate(
                MenuFragmentDirections.actionMenuToMapSettings().setAsSingleScreen(true)
            )
        }


        requireBinding().createRoute.componentTitle.text = viewModel.menuResources.createRouteTitle()
        requireBinding().createRoute.componentIcon.setImageDrawable(loadVectorDrawable(resources, R.drawable.ic_route, R.color.skippo_system_type01))
        // A true value shows the pro badge and false shows the chevron; the offline maps and
        // anchor guard rows below follow the same rule.
        viewModel.createRoutePremiumVisible
            .observe(viewLifecycleOwner) {
                if (!it) {
                    requireBinding().createRoute.componentBadge.setBackgroundResource(R.drawable.chevron_right)
                } else {
                    requireBinding().createRoute.componentBadge.setBackgroundResource(R.drawable.pro_badge)
                }
            }
        // Without Pro, the user is sent to the Pro entitlement screen with the AutoRoute item.
        // With Pro, only the view model is called, and navigating to the route editor happens in
        // handleEvent when a CreateRouteEvent arrives.
        requireBinding().createRoute.root.setOnClickListener {
            requireProEntitlement(
                AnalyticsEvent.ButtonClick("get_pro", "menu", "Create Route", "pill"),
                EntitlementFeatureItemType.AutoRoute
            ) {
                viewModel.onCreateRouteClicked()
            }
        }


        requireBinding().offlineMaps.componentTitle.text = viewModel.menuResources.offlineMapsTitle()
        requireBinding().offlineMaps.componentIcon.setImageDrawable(
            loadVectorDrawable(
                resources,
                R.drawable.offline_maps_menu_icon,
                R.color.skippo_system_type01
            )
        )
        viewModel.offlineMapsPremiumVisible
            .observe(viewLifecycleOwner) {
                if (!it) {
                    requireBinding().offlineMaps.componentBadge.setBackgroundResource(R.drawable.chevron_right)
                } else {
                    requireBinding().offlineMaps.componentBadge.setBackgroundResource(R.drawable.pro_badge)
                }
            }
        // Each click logs exactly one event. With Pro, the lambda logs OfflineMapsAction and opens
        // the offline map list; without Pro, requireProEntitlement logs the get_pro event and
        // opens the entitlement screen.
        requireBinding().offlineMaps.root.setOnClickListener {
            requireProEntitlement(
                AnalyticsEvent.ButtonClick("get_pro", "menu", "Offline Maps", "pill"),
                EntitlementFeatureItemType.OfflineMap
            ) {
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick(OfflineMapsAction, "menu", "button")
                )
                findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToOfflineMapListFragment())
            }
        }
        // The emitted value is ignored; each emission only triggers a fresh read of the banner
        // from the view model and a rebind, so the promo banner refreshes whenever
        // createRouteVisible changes.
        viewModel.createRouteVisible.observe(viewLifecycleOwner) {

            bannerData = viewModel.bannerItem
            bindBannerState(bannerData)

        }


        requireBinding().anchorGuard.componentTitle.text = viewModel.menuResources.anchorGuardTitle()
        requireBinding().anchorGuard.componentIcon.setImageDrawable(
            loadVectorDrawable(
                resources,
                R.drawable.anchor_guard_menu_icon,
                R.color.skippo_system_type01
            )
        )
        viewModel.anchorGuardPremiumVisible
            .observe(viewLifecycleOwner) {
                if (!it) {
                    requireBinding().anchorGuard.componentBadge.setBackgroundResource(R.drawable.chevron_right)
                } else {
                    requireBinding().anchorGuard.componentBadge.setBackgroundResource(R.drawable.pro_badge)
                }
            }
        requireBinding().anchorGuard.root.setOnClickListener {
            requireProEntitlement(
                AnalyticsEvent.ButtonClick("get_pro", "menu", "Anchor Guard", "pill"),
                EntitlementFeatureItemType.AnchorGuard
            ) {
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick(AnchorGuardAction, "menu", "button")
                )
                findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToAnchorGuardFragment())
            }
        }


        // This hides the bottom divider line on the search row.
        requireBinding().search.vComponentBottomLine.applyVisibility(false)
        requireBinding().search.componentTitle.text = viewModel.menuResources.searchTitle()
        requireBinding().search.componentIcon.setImageDrawable(loadVectorDrawable(resources, R.drawable.ic_menu_search, R.color.skippo_system_type01))
        requireBinding().search.root.setOnClickListener {
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick(SearchAction, "menu", "button")
            )
            findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToGeoSearchBarFragment())
        }

        // The symbols, legal info and FAQ rows follow the same pattern: set a static title, and on
        // click log the row's action and navigate to its screen.
        requireBinding().symbols.itemTitle.text = viewModel.menuResources.symbolsTitle()
        requireBinding().symbols.root.setOnClickListener {
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick(SymbolListAction, "menu", "button")
            )
            findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToSymbolsFragment())
        }
        requireBinding().legalInfo.itemTitle.text = viewModel.menuResources.legalInfoTitle()
        requireBinding().legalInfo.root.setOnClickListener {
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick(InformationAction, "menu", "button")
            )
            findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToLegalInfoFragment())
        }
        requireBinding().faq.itemTitle.text = viewModel.menuResources.faqTitle()
        requireBinding().faq.root.setOnClickListener {
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick(FaqAction, "menu", "button")
            )
            findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToFaqFragment())
        }
        // This logs the click and then defers to the view model. Any follow-up arrives through
        // events() into handleEvent, which handles OpenManOverboard and
        // ShowRequiresLocationDialog.
        requireBinding().manOverboardButton.setOnClickListener {
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick(ManOverBoardAction, "menu", "button")
            )
            viewModel.onManOverboardClicked()
        }

        // The events observer is registered after every view is bound, and it is also tied to the
        // view lifecycle.
        viewModel.events().observe(viewLifecycleOwner) { handleEvent(it) }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the binding to null releases the views, and any open location alert is dismissed
        // so it does not outlive them.
        binding = null
        dialog?.dismiss()
        dialog = null
    }

    override fun onDetach() {
        super.onDetach()
        this.callbacks = null
    }

    override fun onResume() {
        super.onResume()
        // The map type icon is refreshed and a screen view is logged on every resume, not only on
        // the first display.
        requireBinding().mapSettings.buttonIcon.setImageResource(viewModel.getMapTypeImageResId())
        analytics.onAnalyticsEvent(AnalyticsEvent.ScreenViewEvent("menu", MenuFragment::class))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The closeMenu argument is honoured only on first creation, so a fragment recreated from
        // saved state does not close the menu again. For example, with closeMenu true and
        // animateClose false, the host closes the menu without animating.
        if (savedInstanceState == null) {
            arguments?.let {
                val args = MenuArgs.fromBundle(it)
                if (args.getCloseMenu()) {
                    requireCallbacks().closeNavigationMenu(args.getAnimateClose())
                }
            }
        }
    }

    private fun closeMenu() {
        requireCallbacks().closeNavigationMenu()
    }

    // The !! operator throws NullPointerException when this is called before onCreateView or after
    // onDestroyView.
    private fun requireBinding() = binding!!

    // This throws when called outside the window between onAttach and onDetach.
    private fun requireCallbacks() = callbacks!!

    private fun handleEvent(event: MenuViewModel.MenuEvent) {
        when (event) {
            is MenuViewModel.MenuEvent.CreateRouteEvent -> {
                findNavController().navigate(NavDirections2.actionEditRoute(false))
            }
            is MenuViewModel.MenuEvent.OpenManOverboard -> {
                // The menu is closed first, and then the host is asked to show the point carried
                // by the event.
                closeMenu()
                requireCallbacks().showLocation(event.point)
            }
            MenuViewModel.MenuEvent.ShowRequiresLocationDialog -> {
                showLocationAlert()
            }
        }
    }

    private fun navigateToLogin() {
        requireCallbacks().navigateToLogin()
    }

    // When the user is logged in, onLoggedIn runs and no event is logged. Otherwise the given
    // event is logged, the host is asked to show login, and onLoggedIn is not kept for later.
    private fun requireLogin(event: AnalyticsEvent.ButtonClick, onLoggedIn: () -> Unit) {
        if (loginState.isLoggedIn()) {
            onLoggedIn()
            return
        }
        analytics.onProductClicked(event)
        requireCallbacks().navigateToLogin()
    }

    // The check is always against the Pro entitlement, whatever type is given; type is only passed
    // on to the entitlement detail destination. For example, tapping Anchor Guard without Pro logs
    // the get_pro event for Anchor Guard and navigates with Pro's name and AnchorGuard.
    private fun requireProEntitlement(
        event: AnalyticsEvent.ButtonClick,
        type: EntitlementFeatureItemType,
        onEntitled: () -> Unit
    ) {
        val entitlement = EntitlementType.Pro
        if (revCatUseCase.isEntitlementActive(entitlement.getName())) {
            onEntitled()
            return
        }
        analytics.onProductClicked(event)
        findNavController().navigate(
            MenuFragmentDirections.actionMenuFragmentToEntitlementDetailFragment(entitlement.getName(), type)
        )
    }

    // The three premium subtypes are bound the same way from their own background, image and
    // title, while NoBanner hides the banner container. The drawables are loaded with
    // ResourcesCompat.getDrawable and a null theme.
    private fun bindBannerState(banner: MenuViewModel.MenuBanner) {
        when (banner) {
            is MenuViewModel.MenuBanner.PremiumBanner.Pro -> {
                requireBinding().promoBanner.root.setVisible(true)
                requireBinding().promoBanner.bannerBackground.background = ResourcesCompat.getDrawable(resources, banner.backgroundRes, null)
                requireBinding().promoBanner.bannerImage.background = ResourcesCompat.getDrawable(resources, banner.imageRes, null)
                requireBinding().promoBanner.bannerTitle.text = banner.title

            }
            is MenuViewModel.MenuBanner.PremiumBanner.Hydrographica -> {
                requireBinding().promoBanner.root.setVisible(true)
                requireBinding().promoBanner.bannerBackground.background = ResourcesCompat.getDrawable(resources, banner.backgroundRes, null)
                requireBinding().promoBanner.bannerImage.background = ResourcesCompat.getDrawable(resources, banner.imageRes, null)
                requireBinding().promoBanner.bannerTitle.text = banner.title

            }
            is MenuViewModel.MenuBanner.PremiumBanner.Hamnguiden -> {
                requireBinding().promoBanner.root.setVisible(true)
                requireBinding().promoBanner.bannerBackground.background = ResourcesCompat.getDrawable(resources, banner.backgroundRes, null)
                requireBinding().promoBanner.bannerImage.background = ResourcesCompat.getDrawable(resources, banner.imageRes, null)
                requireBinding().promoBanner.bannerTitle.text = banner.title

            }
            is MenuViewModel.MenuBanner.NoBanner -> {
                requireBinding().promoBanner.root.setVisible(false)

            }
        }
    }

    // The dialog cannot be cancelled, so the user must choose either Cancel or the button that
    // opens the system location settings through Settings.ACTION_LOCATION_SOURCE_SETTINGS. Storing
    // it in dialog lets onDestroyView dismiss it.
    private fun showLocationAlert() {
        dialog = AlertDialogBuilder(requireContext())
            .setTitle(R.string.man_overboard_location_alert_title)
            .setMessage(R.string.man_overboard_location_alert_message)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.man_overboard_location_alert_button_title) { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .create()
        dialog?.show()
    }

}
