/*
 * Builds the profile screen: a header toolbar, login and verify-email banners, a premium promo
 * banner, a statistics bar, entitlement pills, a tab pager and a floating button. Data flows one
 * way, from ProfileViewModel LiveData into the view binding, through observers registered in
 * onCreateView against viewLifecycleOwner. Taps go to one of four places: back to the view model,
 * to the analytics listener, to the host activity through ProfileCallbacks, or to the nav
 * controller. The binding is usable only between onCreateView and onDestroyView, and the callbacks
 * only between onAttach and onDetach. The fragment also acts as ProfileTabHost, keeping one bundle
 * per tab type for the tab pages.
 */
package com.core.nautical.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import app.NavGraphDirections
import app.R
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.menu.MenuViewModel
import com.core.nautical.mvp.ViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.ProfileBinding
import javax.inject.Inject
import logging.Logger
import profile.FloatingButtonState
import profile.ProfileCallbacks
import profile.ProfileFragmentArgs
import profile.ProfileTabAdapter
import profile.ProfileTabHost
import profileui.IconTabItem
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import tracking.EditProfileAction
import tracking.ProPillAction
import tracking.SettingsAction
import app.util.loadProfileImage
import app.util.setVisible

/**
 * As ProfileTabHost, the fragment stores tab state in tabBundles, which belongs to the fragment
 * instance rather than to its view, so saved tab state outlives a view being destroyed and
 * recreated.
 */
class ProfileFragment :
    Fragment(),
    ProfileTabHost {
    private var _binding: ProfileBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it must
     * not be used from callbacks that can run outside the view lifecycle.
     */
    private val binding: ProfileBinding get() = _binding!!
    private var _callbacks: ProfileCallbacks? = null
    /**
     * Non-null only from onAttach to onDetach; reading it outside that window throws.
     */
    private val callbacks: ProfileCallbacks get() = _callbacks!!

    /**
     * Set by the inject call in onCreate; the viewModels delegate reads it lazily, so the view
     * model must not be touched before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileViewModel>

    @Inject
    lateinit var analytics: ActionListener
    private val viewModel: ProfileViewModel by viewModels { viewModelFactory }
    /**
     * Holds one nested Bundle per tab, keyed by tabKey; it is separate from savedInstanceState.
     */
    private val tabBundles = android.os.Bundle()

    /**
     * Builds one key per tab type from its value, so two types sharing a value would share one
     * stored bundle.
     */
    private fun tabKey(type: ProfileTabType) = "PROFILE_TAB_KEY_${type.value}"

    override fun consumeTabBundle(tab: ProfileTabType): android.os.Bundle? =
        tabBundles.getBundle(tabKey(tab)).also { tabBundles.remove(tabKey(tab)) }

    override fun saveTabBundle(
        tab: ProfileTabType,
        bundle: android.os.Bundle,
    ) {
        // Replaces any bundle already stored for this tab.
        tabBundles.putBundle(tabKey(tab), bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ProfileCallbacks; otherwise this cast throws
        // ClassCastException at attach time.
        _callbacks = context as ProfileCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that both lateinit fields are set before
        // anything during or after super.onCreate reads them.
        NauticalCoreApplication.instance
            .nauticalComponent
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProfileBinding.inflate(inflater, container, false)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
        // while it is active, back presses go to onNavigateBack instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Logger.log(ProfileFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }

        binding
            .menuHeader
            .apply {
                setNavigationOnClickListener {
                    onNavigateBack()
                }
                // Although this sits inside the menuHeader block, it sets the listener on
                // binding.container, sending taps there to the host's onLogIn.
                binding.container.setOnClickListener {
                    callbacks.onLogIn()
                }

                // Returns true for every item, so even ids other than profile_settings count as
                // handled.
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.profile_settings -> {
                            analytics.onAnalyticsEvent(
                                AnalyticsEvent.ButtonClick(
                                    SettingsAction,
                                    "profile_header",
                                    "icon",
                                ),
                            )
                            findNavController().navigate(
                                ProfileFragmentDirections.actionProfileFragmentToProfileSettingsFragment(),
                            )
                        }
                    }
                    true
                }
            }

        viewModel.profileName.observe(viewLifecycleOwner) { name ->
            binding.menuHeader.apply {
                title = name
            }
        }

        // This observer and the verify-email one both write the statisticsBar top margin.
        // Each keeps the margin while either banner is visible.
        viewModel.loginBannerVisible.observe(viewLifecycleOwner) {
            with(binding) {
                logInStatisticsOverlayBanner.root.setVisible(it)
                statisticsBar.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Each observer sets its own banner's visibility before computing the margin,
                    // so whichever observer runs second sees both current states. For example,
                    // when the login banner hides while the verify banner shows, the margin stays
                    // at the dimension; it drops to 0 only when both are hidden.
                    topMargin = if (it || verifyEmailOverlayBanner.root.visibility == View.VISIBLE) {
                        requireContext().resources.getDimensionPixelOffset(
                            R.dimen.profile_login_overlay_top_margin,
                        )
                    } else {
                        0
                    }
                }
            }
        }
        // Logs the create-account tap, then hands account creation to the host activity.
        binding.logInStatisticsOverlayBanner.root.setOnClickListener {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    "create_account_goto",
                    "profile_header",
                    "Log in",
                    "link",
                ),
            )
            callbacks.onCreateAccount()
        }

        viewModel.verifyEmailBannerVisible.observe(viewLifecycleOwner) {
            with(binding) {
                verifyEmailOverlayBanner.root.setVisible(it)
                statisticsBar.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = if (it || logInStatisticsOverlayBanner.root.visibility == View.VISIBLE) {
                        requireContext().resources.getDimensionPixelOffset(
                            R.dimen.profile_login_overlay_top_margin,
                        )
                    } else {
                        0
                    }
                }
            }
        }
        binding.verifyEmailOverlayBanner.root.setOnClickListener {
            // Only asks the view model to reload the user; any change to the banner comes back
            // through verifyEmailBannerVisible.
            viewModel.reloadFirebaseUser()
        }

        viewModel.bannerState.observe(viewLifecycleOwner) {
            when {
                // A null state hides the banner here; a non-null state may still be hidden by
                // updateHeader if it is not Promo.
                it != null -> {
                    updateHeader(it)
                }
                else -> {
                    binding.premiumBanner.root.setVisible(false)
                }
            }
        }
        binding.premiumBanner.root.setOnClickListener {
            // Does not navigate directly: the view model emits PromoBannerClicked, and handleEvent
            // picks the destination.
            viewModel.emitPromoBannerClicked()
        }

        viewModel.title.observe(viewLifecycleOwner) {
            // The emitted title value is passed to loadProfileImage for the profile icon.
            binding.statisticsBar.profileIcon.loadProfileImage(it)
        }
        binding.statisticsBar.profileIcon.setOnClickListener {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    EditProfileAction,
                    "profile_header",
                    "icon",
                ),
            )
            // Logs the edit-profile tap before navigating, so the event is sent even if navigation
            // fails.
            findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment())
        }

        viewModel.rideStat.observe(viewLifecycleOwner) {
            binding.statisticsBar.rideStat.text = it
        }
        viewModel.distStat.observe(viewLifecycleOwner) {
            binding.statisticsBar.distStat.text = it
        }
        viewModel.timeStat.observe(viewLifecycleOwner) {
            binding.statisticsBar.timeStat.text = it
        }

        // Header pills
        viewModel.proEntitlementState.observe(viewLifecycleOwner) { isPro ->
            binding.profileBadgeBar.btnProPill.setActive(isPro)
        }

        // Update Hydrographica pills
        viewModel.hydrographicaEntitled.observe(viewLifecycleOwner) { isActive ->
            binding.profileBadgeBar.btnHydroPill.setActive(isActive)
        }

        // Update Hamnguiden pills
        viewModel.hamnguidenEntitled.observe(viewLifecycleOwner) { isActive ->
            binding.profileBadgeBar.btnHamnPill.setActive(isActive)
        }

        // Update SWE-FIN and Sweden-Norway pills
        viewModel.swedenFinlandEntitled.observe(viewLifecycleOwner) { isActive ->
            binding.profileBadgeBar.btnSeFiPill.setVisible(
                isVisible =
                    viewModel.hasSwedenFinlandEntitlement() &&
                        isActive,
            )
        }
        // Like the Sweden-Finland pill, this is visible only when both the has-entitlement check
        // and the emitted value are true. The check is re-read only when this LiveData emits.
        viewModel.swedenNorwayEntitled.observe(viewLifecycleOwner) { isActive ->
            binding.profileBadgeBar.btnSeNoPill.setVisible(
                isVisible =
                    viewModel.hasSwedenNorwayEntitlement() &&
                        isActive,
            )
        }

        // Update DENMARK pill
        viewModel.denmarkEntitled.observe(viewLifecycleOwner) { isActive ->
            binding.profileBadgeBar.btnDkPill.setVisible(
                isVisible =
                    viewModel.hasDenmarkEntitlement() &&
                        isActive,
            )
        }

        // Default visibility for the Hydrographica and Hamnguiden pills
        binding.profileBadgeBar.btnHydroPill.setVisible(viewModel.hasHydrographicaEntitlement())
        // These two visibilities are set once per view creation from the has-entitlement checks,
        // while their observers above change only the active state, not visibility.
        binding.profileBadgeBar.btnHamnPill.setVisible(viewModel.hasHamnguidenEntitlement())

        // Click navigation
        binding.profileBadgeBar.btnHydroPill.setOnClickListener {
            navigateToProductList()
        }
        binding.profileBadgeBar.btnHamnPill.setOnClickListener {
            navigateToProductList()
        }
        binding.profileBadgeBar.btnProPill.setOnClickListener {
            // ProPillAction supplies both the id and the name sent with the click event.
            ProPillAction.also {
                analytics.onAnalyticsEvent(
                    AnalyticsEvent.ButtonClick(
                        it.id,
                        "profile_header",
                        it.name,
                        "icon",
                    ),
                )
            }
            navigateToProductList()
        }
        binding.profileBadgeBar.btnSeFiPill.setOnClickListener { navigateToProductList() }
        binding.profileBadgeBar.btnSeNoPill.setOnClickListener { navigateToProductList() }
        binding.profileBadgeBar.btnDkPill.setOnClickListener { navigateToProductList() }

        // Tabs
        with(binding.tabViewPager) {
            // The adapter is given the fragment, so tab pages are child fragments; it receives the
            // same viewModel.tabs list the mediator below indexes by position.
            adapter =
                ProfileTabAdapter(this@ProfileFragment).apply {
                    setTabs(viewModel.tabs)
                }
        }
        // Titles and icons are read by pager position, so viewModel.tabs must keep the same order
        // and size as the adapter's tabs; only IconTabItem entries get an icon.
        TabLayoutMediator(binding.tabLayout, binding.tabViewPager) { tab, pos ->
            tab.text = viewModel.tabs[pos].tabInfo.provideTabTitle()
            (viewModel.tabs[pos] as? IconTabItem)?.let { tab.setIcon(it.icon.resId) }
        }.attach()
        val args = ProfileFragmentArgs.fromBundle(requireArguments())
        // The preferredTab argument is mapped to an index by the view model; that index selects
        // the TabLayout tab, and through the mediator, the pager page.
        val initialTabIndex = viewModel.findTabIndex(args.preferredTab)
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(initialTabIndex))
        // The view model is told explicitly because the selection listener is added only
        // afterwards, so the initial selection does not reach onTabSelected.
        viewModel.selectTab(initialTabIndex)

        viewModel.floatingButtonState.observe(viewLifecycleOwner) {
            updateFloatingButton(it)
        }

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Only new selections are forwarded; tapping the current tab again does nothing.
                override fun onTabSelected(tab: TabLayout.Tab) = viewModel.selectTab(tab.position)

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            },
        )

        // Event listeners
        viewModel.events().observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        return binding.root
    }

    private fun handleEvent(event: ProfileViewModel.ViewModelEvent) {
        when (event) {
            is ProfileViewModel.ViewModelEvent.CreateRouteEvent -> {
                // Opens the global route editor with false as its argument.
                findNavController()
                    .navigate(NavGraphDirections.actionGlobalEditRouteFragment(false))
            }
            is ProfileViewModel.ViewModelEvent.PromoBannerClicked -> {
                // If the wrapped banner is null, nothing is logged and nothing happens.
                event.banner.banner?.let { banner ->
                    analytics.onAnalyticsEvent(banner.analytics)
                    when (banner) {
                        is MenuViewModel.MenuBanner.PremiumBanner.Pro -> {
                            // Pro opens product detail with EntitlementFeatureItemType.None and
                            // keeps the route's default onboarding flag; the other two banners set
                            // onboarding to false explicitly.
                            findNavController().navigate(
                                ProfileFragmentDirections.actionProfileFragmentToProductDetailFragment(
                                    EntitlementType.Pro.name,
                                    EntitlementFeatureItemType.None,
                                ),
                            )
                        }
                        is MenuViewModel.MenuBanner.PremiumBanner.Hydrographica -> {
                            findNavController().navigate(
                                ProfileFragmentDirections.actionProfileFragmentToProductDetailFragment(
                                    EntitlementType.MapHydrographica.name,
                                    EntitlementFeatureItemType.Hydro.None,
                                ).setOnBoarding(false),
                            )
                        }
                        is MenuViewModel.MenuBanner.PremiumBanner.Hamnguiden -> {
                            findNavController().navigate(
                                ProfileFragmentDirections.actionProfileFragmentToProductDetailFragment(
                                    EntitlementType.Hamnguiden.name,
                                    EntitlementFeatureItemType.Hamn.None,
                                ).setOnBoarding(false),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A Promo state shows the banner even when its inner banner is null, in which case the
     * background and text keep whatever they showed before.
     */
    private fun updateHeader(banner: ProfileViewModel.BannerState) =
        when (banner) {
            is ProfileViewModel.BannerState.Promo -> {
                binding.premiumBanner.root.setVisible(true)
                banner.banner?.let {
                    binding.premiumBanner.backgroundView.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            it.pillImageRes,
                            null,
                        )
                    binding.premiumBanner.text.text = it.text
                }
            }
            else -> {
                binding.premiumBanner.root.setVisible(false)
            }
        }

    private fun updateFloatingButton(floatingButtonState: FloatingButtonState?) {
        // Starting the delayed transition before the changes below makes the show, hide and text
        // change animate with the fade_in_out transition.
        TransitionManager.beginDelayedTransition(
            binding.root,
            TransitionInflater.from(requireContext()).inflateTransition(
                R.transition.fade_in_out,
            ),
        )
        if (floatingButtonState != null) {
            binding.profileFloatingPrimaryButton.setVisible(true)
            binding.profileFloatingPrimaryButton.text = floatingButtonState.text
            // The listener captures this state, so each new state replaces the previous click
            // handler.
            binding.profileFloatingPrimaryButton.setOnClickListener {
                floatingButtonState.onClick()
            }
        } else {
            binding.profileFloatingPrimaryButton.setVisible(false)
            // Clearing the listener keeps a hidden button from holding the last state's onClick.
            binding.profileFloatingPrimaryButton.setOnClickListener(null)
        }
    }

    private fun navigateToProductList() {
        // Every entitlement pill leads here, whatever its product.
        findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToProductListFragment())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so later binding access fails fast instead of touching a dead view.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching.
        _callbacks = null
    }

    private fun onNavigateBack() {
        // Reads the arguments on each call; navigateToMenu decides whether back opens the menu
        // with hideMenu set or pops the profile.
        val args = ProfileFragmentArgs.fromBundle(requireArguments())
        if (args.navigateToMenu) {
            findNavController().navigate(
                ProfileFragmentDirections.toMenuFragment().apply { setHideMenu(true) },
            )
        } else {
            findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentPop())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from any screen this fragment navigated to.
        viewModel.onResumed()
    }
}
