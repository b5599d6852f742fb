/*
 * Shows a purchase screen for one entitlement (Pro, Hydrographica or Hamnguiden), chosen from
 * navigation arguments that are decoded from the fragment's bundle on every access. onCreateView
 * picks the matching injected view model, shows its detail items in a list and reacts to its
 * navigation events. A buy event logs analytics and starts a RevenueCat purchase, a close event
 * navigates back and a read-more event opens the terms of use. Skip, close, a successful purchase
 * and back press outside onboarding all leave through onNavigateBack, which continues the
 * get-started onboarding flow, returns to the menu or pops this screen. Injection in onCreate must
 * run before onCreateView, because the factories and trackers are lateinit fields.
 */
package com.core.nautical.entitlement.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.BrazeAttributeTracker
import app.entitlement.detail.EntitlementListener
import app.entitlement.detail.PlayStoreIntentBuilder
import app.entitlement.di.EntitlementDetailFragmentArgs
import app.entitlement.ui2.EntitlementDetailAdapter
import app.res.StringResources
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.action.HamnguidenSource
import app.ui.action.HydrographicaSource
import app.ui.action.ProSource
import app.ui.binding.SubscriptionDetailBinding2
import app.util.LogLevel
import app.util.TermsOfUseOpener
import app.util.log
import app.util.setVisible
import melmetec.OverlayViewModels
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.entitlement.model.findEntitlementType
import com.core.nautical.entitlement.model.findOffering
import com.core.nautical.entitlement.model.splashKeyFor
import com.core.nautical.entitlement.viewmodel.EntitlementDetailViewModel
import com.core.nautical.entitlement.viewmodel.HamnguidenViewModel
import com.core.nautical.entitlement.viewmodel.HydrographicaEntitlementViewModel
import com.core.nautical.entitlement.viewmodel.ProEntitlementViewModel
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.overlay.viewmodel.GetStartedViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatRepository
import com.core.nautical.revenuecat.RevCatUseCase
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Needs its host activity to implement OverlayViewModels for navigating back. If the host also
 * implements EntitlementListener, it is told about completed purchases outside onboarding.
 */
class EntitlementDetailFragment : Fragment() {

    @Inject
    lateinit var analytics: ActionListener

    @Inject
    lateinit var preferences: KotlinNauticalPreferences

    @Inject
    lateinit var hydroFactory: ViewModelFactory<HydrographicaEntitlementViewModel>

    @Inject
    lateinit var hamguidenFactory: ViewModelFactory<HamnguidenViewModel>

    @Inject
    lateinit var proFactory: ViewModelFactory<ProEntitlementViewModel>

    @Inject
    lateinit var personalizationLogger: BrazeAttributeTracker

    @Inject
    lateinit var revCatUseCase: RevCatUseCase

    /**
     * These argument getters decode the bundle on each read rather than caching a value.
     * requireArguments throws IllegalStateException if the fragment was created without arguments.
     */
    private val isSubscribed: Boolean
        get() = EntitlementDetailFragmentArgs.fromBundle(
            requireArguments()
        ).bought

    private val featureType: EntitlementFeatureItemType
        get() = EntitlementDetailFragmentArgs.fromBundle(
            requireArguments()
        ).feature

    /**
     * Throws IllegalArgumentException when the entitlement id maps to no known type. onCreateView
     * reads this value, so an unknown id fails as soon as the view is created.
     */
    private val entitlementType: EntitlementType
        get() = (
            EntitlementDetailFragmentArgs.fromBundle(requireArguments()).entitlementId
        ).findEntitlementType() ?: throw IllegalArgumentException("Cannot get Product Type from arguments.")

    private val isOnboarding: Boolean
        get() = EntitlementDetailFragmentArgs.fromBundle(
            requireArguments()
        ).onBoarding

    /**
     * The binding and adapter exist only between onCreateView and onDestroyView. They are nulled
     * there so the fragment does not keep the destroyed view hierarchy.
     */
    private var binding: SubscriptionDetailBinding2? = null
    private var adapter: EntitlementDetailAdapter? = null

    /**
     * Logs a product button click for the given type, then asynchronously buys the first available
     * package of the matching offering. Outside onboarding, the Pro source key comes from the
     * feature that opened the screen, while Hydrographica uses a fixed key.
     */
    private fun trackBuyClick(type: EntitlementType) {
        when (type) {
            is EntitlementType.Pro -> {
                val event = AnalyticsEvent.ButtonClick(
                    buttonName = ProSource,
                    analyticsSource = if (isOnboarding) "splash_getpro_onboarding" else featureType.splashKeyFor(),
                    type = "button",
                )
                analytics.onProductClicked(event)
            }

            is EntitlementType.MapHydrographica -> {
                val event = AnalyticsEvent.ButtonClick(
                    buttonName = HydrographicaSource,
                    analyticsSource = if (isOnboarding) "splash_hydro_onboarding" else "splash_hydro",
                    type = "button",
                )
                analytics.onProductClicked(event)
            }

            is EntitlementType.Hamnguiden -> {
                val event = AnalyticsEvent.ButtonClick(
                    buttonName = HamnguidenSource,
                    analyticsSource = if (isOnboarding) "" else "splash_harbor",
                    type = "button",
                )
                analytics.onProductClicked(event)
            }
            else -> {}
        }


        // Runs on the fragment's lifecycle scope, so waiting for offerings stops if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            // Takes only the first emitted offerings value. The purchase silently does nothing
            // when no offering matches the type or the offering has no packages.
            val offerings = revCatUseCase.offeringsFlow.first()
            val offering = type.findOffering(offerings) ?: return@launch
            val pkg = offering.availablePackages?.firstOrNull() ?: return@launch
            // If the Purchases singleton is not configured, the click only sends the analytics
            // event above and no purchase starts.
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.purchaseWith(
                    purchaseParams = PurchaseParams.Builder(requireActivity(), pkg).build(),
                    onError = { error, _ ->
                        log(
                            LogLevel.Error,
                            RevCatRepository::class.java.simpleName,
                            "Error purchasing ${type.name}: ${error.message}"
                        )
                    },
                    onSuccess = { storeTransaction, customerInfo ->
                        if (storeTransaction != null) {
                            // Customer info and the purchase attribute are recorded only when the
                            // store returned a transaction. The navigation below runs either way.
                            revCatUseCase.updateCustomerInfo(customerInfo)
                            personalizationLogger.logPurchase(storeTransaction, pkg)
                        }

                        if (!isOnboarding) {
                            // Picks the listener call from the argument's entitlement, not from
                            // the clicked type: Pro calls onDismiss, and any other type calls
                            // onPrimaryAction. During onboarding the listener is skipped, and
                            // onNavigateBack advances the get-started flow instead.
                            if (entitlementType is EntitlementType.Pro) {
                                (activity as? EntitlementListener)?.onDismiss()
                            } else {
                                (activity as? EntitlementListener)?.onPrimaryAction()
                            }
                        }

                        returnAfterPurchase()
                    }
                )
            }
        }
    }

    /**
     * Close and post-purchase exits both go through onNavigateBack, so they follow the same
     * onboarding and single-screen rules.
     */
    private fun closeScreen() {
        onNavigateBack()
    }

    private fun returnAfterPurchase() {
        onNavigateBack()
    }

    /**
     * Handles the view model's read-more event by opening the terms-of-use URL taken from string
     * resources.
     */
    private fun openTermsOfUse() {
        TermsOfUseOpener.open(
            resources.getString(StringResources.terms_of_use_url),
            requireActivity()
        )
    }

    /**
     * The onboarding skip event is sent only while onboarding, with a source and label specific to
     * each product. Navigation back always happens.
     */
    private fun trackSkip() {
        if (isOnboarding) {
            when (entitlementType) {
                is EntitlementType.Pro -> {
                    analytics.onProductClicked(
                        AnalyticsEvent.ButtonClick(
                            buttonName = "onboarding_skip",
                            analyticsSource = "onboarding_splash_pro",
                            buttonType = "Continue with free",
                            type = "link"
                        )
                    )
                }

                is EntitlementType.MapHydrographica -> {
                    analytics.onProductClicked(
                        AnalyticsEvent.ButtonClick(
                            buttonName = "onboarding_skip",
                            analyticsSource = "onboarding_splash_hydro",
                            buttonType = "Continue without hydro",
                            type = "link"
                        )
                    )
                }

                is EntitlementType.Hamnguiden -> {
                    analytics.onProductClicked(
                        AnalyticsEvent.ButtonClick(
                            buttonName = "onboarding_skip",
                            analyticsSource = "onboarding_splash_harbor",
                            buttonType = "Continue without hamnguiden",
                            type = "link"
                        )
                    )
                }
                else -> {}
            }
        }
        onNavigateBack()
    }

    /**
     * Assigned from the host activity each time onNavigateBack runs, and read only there.
     */
    private lateinit var getStartedViewModel: GetStartedViewModel

    /**
     * NOTE:
     * This method goes back regular but will take into consideration the ONBOARDING status
     */
    private fun onNavigateBack() {
        // The hard cast throws ClassCastException if the host activity does not implement
        // OverlayViewModels.
        getStartedViewModel = (requireActivity() as OverlayViewModels).getStartedViewModel
        // During onboarding, this first navigates to the menu destination with the menu hidden. It
        // then asks the get-started view model to show the screen it maps to this product type.
        if (isOnboarding) {
            findNavController().navigate(
                ProductDetailFragmentDirections.actionToMenu().setHideMenu(true)
            )
            getStartedViewModel.navigateToNextGetStartedScreen(getStartedViewModel.getScreenBasedOnProductType(entitlementType))
        } else if (EntitlementDetailFragmentArgs.fromBundle(requireArguments()).asSingleScreen) {
            // A screen opened on its own also goes to the hidden-menu destination, but without
            // advancing onboarding.
            findNavController().navigate(
                ProductDetailFragmentDirections.actionToMenu().setHideMenu(true)
            )
        } else {
            // just pop current screen from stack
            findNavController().navigate(ProductDetailFragmentDirections.actionProductDetailFragmentPop())
        }
    }

    //--- Create view ----------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields before onCreateView runs. Reading a lateinit factory, tracker
        // or use case before this would throw UninitializedPropertyAccessException.
        NauticalCoreApplication.instance
            .nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SubscriptionDetailBinding2.inflate(inflater, container, false)

        val productType = entitlementType
        // Each branch uses a fragment-scoped viewModels delegate with its own injected factory.
        // Any other entitlement type gives null, which leaves the list empty and turns every
        // view-model call below into a no-op.
        val viewModel: EntitlementDetailViewModel? =
            if (productType == EntitlementType.Pro) {
                val viewModel: ProEntitlementViewModel by viewModels { proFactory }
                viewModel
            } else if (productType == EntitlementType.MapHydrographica) {
                val viewModel: HydrographicaEntitlementViewModel by viewModels { hydroFactory }
                viewModel
            } else if (productType == EntitlementType.Hamnguiden) {
                val viewModel: HamnguidenViewModel by viewModels { hamguidenFactory }
                viewModel
            } else {
                null
            }

        // The feature that opened the screen is handed to the view model before its observers are
        // attached and reload() is called.
        viewModel?.featureItem = featureType

        val adapter = EntitlementDetailAdapter()
        binding.detailsList.layoutManager = LinearLayoutManager(requireContext())
        binding.detailsList.adapter = adapter

        viewModel?.let {
            // Observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed. They are registered again on the next onCreateView.
            it.detailItems.observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
            }
            // Only BuyEvent uses the event's type, passing it to trackBuyClick. Close and
            // read-more ignore it.
            it.navigationEvents.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is ViewEvent.BuyEvent -> trackBuyClick(event.type)
                    is ViewEvent.CloseEvent -> closeScreen()
                    is ViewEvent.ReadMoreEvent -> openTermsOfUse()
                }
            }
            // Asks the view model to load its content after the item and event observers are in
            // place.
            it.reload()

            //-- Button text is from view model
            it.subtitle.observe(viewLifecycleOwner) {
                // The view model supplies the subscribe button's label.
                binding.subscribeButton.text = it
            }
        }

        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = {
                Logger.log(
                    EntitlementDetailFragment::class.java.simpleName,
                    "OnBackPressed"
                )
                if (isOnboarding) {
                    // Do not pop the backstack, just send the app to background
                    requireActivity().moveTaskToBack(true)
                } else {
                    // Outside onboarding, back press takes the same route as close, including the
                    // single-screen case. During onboarding the task is sent to the background
                    // instead, so back cannot leave the flow.
                    onNavigateBack()
                }
            }
        )

        // Already-subscribed users trigger onTrialClick and others trigger onBuyClick. The view
        // model decides which event each one emits.
        binding.subscribeButton.setOnClickListener {
            if (isSubscribed)
                viewModel?.onTrialClick()
            else
                viewModel?.onBuyClick()
        }
        // The close button also calls onTrialClick on the view model. The event it emits decides
        // whether the screen closes.
        binding.closeBtn.setOnClickListener { viewModel?.onTrialClick() }
        binding.buttonViewInPlayStore.setOnClickListener {
            // Starts the Play Store intent from PlayStoreIntentBuilder. This button is only
            // visible to subscribed users, as set below.
            requireActivity().startActivity(PlayStoreIntentBuilder().build())
        }

        binding.buttonSkip.apply {
            setVisible(isOnboarding)
            // The skip label depends on the product. Pro and any other type fall back to the
            // generic skip text.
            text = when (entitlementType) {
                is EntitlementType.MapHydrographica -> {
                    this@EntitlementDetailFragment.resources.getString(StringResources.buy_splash_skip_hydrographica_text)
                }

                is EntitlementType.Hamnguiden -> {
                    this@EntitlementDetailFragment.resources.getString(StringResources.hamnguiden_buy_splash_skip_title)
                }

                else -> {
                    this@EntitlementDetailFragment.resources.getString(StringResources.buy_splash_skip_text)
                }
            }
            setOnClickListener { trackSkip() }
        }

        // Close is hidden during onboarding, leaving skip, purchase and back press (which
        // backgrounds the app) as the ways out.
        binding.closeBtn.setVisible(!isOnboarding)
        binding.buttonViewInPlayStore.setVisible(isSubscribed)

        this.binding = binding
        this.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references stops the fragment from holding views after destruction. The
        // fragment may outlive its view and build a new one later.
        this.binding = null
        this.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen view every time the fragment resumes, including after returning from
        // another activity. Name priority is subscribed, then onboarding, then the feature key;
        // for example, a subscribed Pro user reached during onboarding logs
        // splash_getpro_subscribed.
        when (val productType = entitlementType) {
            is EntitlementType.Pro -> {
                val screenName = if (isSubscribed) "splash_getpro_subscribed"
                else if (isOnboarding) "splash_getpro_onboarding"
                else featureType.splashKeyFor()
                analytics.onProductClicked(
                    AnalyticsEvent.ScreenViewEvent(
                        screenName,
                        EntitlementDetailFragment::class.java.simpleName
                    )
                )
            }

            is EntitlementType.MapHydrographica -> {
                // Hydrographica uses the same priority as Pro. It falls back to the feature key
                // only when the user is neither subscribed nor onboarding.
                val screenName = if (isSubscribed) "splash_hydro_subscribed"
                else if (isOnboarding) "splash_hydro_onboarding"
                else featureType.splashKeyFor()
                analytics.onProductClicked(
                    AnalyticsEvent.ScreenViewEvent(
                        screenName,
                        EntitlementDetailFragment::class.java.simpleName
                    )
                )
            }

            is EntitlementType.Hamnguiden -> {
                val screenName = if (isSubscribed || isOnboarding) "" else featureType.splashKeyFor()
                analytics.onProductClicked(
                    AnalyticsEvent.ScreenViewEvent(
                        screenName,
                        EntitlementDetailFragment::class.java.simpleName
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Events that the view models send through navigationEvents. Each carries an entitlement type
     * so the buy handler knows which product to purchase.
     */
    sealed class ViewEvent(open val type: EntitlementType) {

        data class BuyEvent(override val type: EntitlementType) : ViewEvent(type)
        data class ReadMoreEvent(override val type: EntitlementType) : ViewEvent(type)
        data class CloseEvent(override val type: EntitlementType) : ViewEvent(type)
    }
}
