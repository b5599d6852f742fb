/*
 * Shows the user's entitlements in two lists: products not yet owned and products already
 * purchased, each fed by a LiveData on the view model. Tapping a row logs an analytics event and
 * may open a detail screen. Buying fetches RevenueCat offerings, starts a purchase for the
 * matching product, and reloads the data when it succeeds. Restoring calls
 * Purchases.restorePurchases and reports the result in a dialog. The lateinit dependencies are
 * injected in onViewCreated before setupObservers runs, and onCreateView must first create the
 * binding that every later step uses.
 */
package com.core.nautical.entitlement.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.entitlement.detail.PlayStoreIntentBuilder
import app.entitlement.di.EntitlementListFragmentArgs
import app.entitlement.ui.EntitlementAdapter
import app.analytics.BrazeAttributeTracker
import app.list.diff.DividerItemDecoration
import app.list.diff.SpaceItemDecoration
import prefs.BasePreferences
import app.res.Dimens
import res.DrawableIds
import app.res.StringResources
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.action.HamnguidenSource
import app.ui.action.HydrographicaSource
import app.ui.action.HydroDetailsAction
import app.ui.action.ProDetailsAction
import app.ui.action.ProSource
import app.ui.action.ReadMoreHarborAction
import app.ui.action.ReadMoreHydroAction
import app.ui.binding.ProductsListBinding
import app.util.setVisible
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementListItem
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.entitlement.model.findOffering
import com.core.nautical.entitlement.viewmodel.EntitlementListViewModel
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.revenuecat.RevCatUseCase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EntitlementListFragment : Fragment() {

    /**
     * Adapter for the not-owned list. Its goToDetails and buy callbacks act only on
     * EntitlementItem rows, so taps on DisclaimerItem or LinkItem rows do nothing.
     */
    private val adapter = EntitlementAdapter(
        goToDetails = { entitlementItem ->
            if(entitlementItem is EntitlementListItem.EntitlementItem) {
                onItemClicked(entitlementItem)
            }
        },
        onBuyClicked = {
            if(it is EntitlementListItem.EntitlementItem) {
                onBuyClicked(it.type)
            }
        },
        onRestorePurchaseClicked = { restorePurchases2() },
        onGoToPlayStoreClicked = { launchActivityIntent() }
    )

    /**
     * Adapter for the purchased list. Buying and opening the Play Store are no-ops here, because
     * these rows are already owned.
     */
    private val adapterPurchased: EntitlementAdapter = EntitlementAdapter(
        goToDetails = { entitlementItem ->
            if(entitlementItem is EntitlementListItem.EntitlementItem) {
                onItemClicked(entitlementItem)
            }
        },
        onBuyClicked = { },
        onRestorePurchaseClicked = { restorePurchases2() },
        onGoToPlayStoreClicked = { },
    )

    /**
     * The lazy delegate reads viewModelFactory only on first access, so nothing may touch
     * viewModel before injection in onViewCreated. An earlier access throws
     * UninitializedPropertyAccessException on the lateinit factory.
     */
    private val viewModelLazy = viewModels<EntitlementListViewModel> { viewModelFactory }
    lateinit var analytics: ActionListener
    lateinit var viewModelFactory: ViewModelFactory<EntitlementListViewModel>
    private val viewModel: EntitlementListViewModel
        get() = viewModelLazy.value

    lateinit var contextHelper: BasePreferences
    lateinit var personalizationLogger: BrazeAttributeTracker

    /**
     * Assigned in onCreateView; every view access in this class goes through it.
     */
    lateinit var binding: ProductsListBinding

    /**
     * Logs an analytics event chosen by entitlement type and ownership, then navigates only when
     * the item has more to show. For Hamnguiden, an event is logged only when the item is not
     * bought, and other types log nothing.
     */
    private fun onItemClicked(item: EntitlementListItem.EntitlementItem) {
        when (item.type) {
            is EntitlementType.Pro -> {
                if (item.isBought) {
                    analytics.onProductClicked(AnalyticsEvent.ButtonClick(
                        buttonName = ProDetailsAction,
                        analyticsSource = "subscription_list",
                        type = "banner"
                    ))
                } else {
                    analytics.onProductClicked(AnalyticsEvent.ButtonClick(
                        buttonName = "get_pro",
                        analyticsSource = "subscription_list",
                        buttonType = "Read more",
                        type = "text_link"
                    ))
                }
            }
            is EntitlementType.MapHydrographica -> {
                if (item.isBought) {
                    analytics.onProductClicked(
                        AnalyticsEvent.ButtonClick(
                            buttonName = HydroDetailsAction,
                            analyticsSource = "subscription_list",
                            type = "banner"
                        )
                    )
                } else {
                    analytics.onProductClicked(
                        AnalyticsEvent.ButtonClick(
                            buttonName = ReadMoreHydroAction,
                            analyticsSource = "subscription_list",
                            type = "text_link"
                        )
                    )
                }
            }
            is EntitlementType.Hamnguiden -> {
                if (!item.isBought) {
                    analytics.onProductClicked(
                        AnalyticsEvent.ButtonClick(
                            buttonName = ReadMoreHarborAction,
                            analyticsSource = "subscription_list",
                            type = "text_link"
                        )
                    )
                }
            }
            else -> {}
        }
        // Navigation does not depend on the analytics branch above. For example, an owned
        // Hamnguiden item with hasMore still opens the detail screen, passing its type name,
        // EntitlementFeatureItemType.None and its bought flag.
        if (item.hasMore) {
            findNavController().navigate(
                ProductListFragmentDirections.actionToProductDetail(
                    item.type.name,
                    EntitlementFeatureItemType.None
                ).setBought(item.isBought)
            )
        }
    }

    lateinit var revCatUseCase: RevCatUseCase

    companion object {
        private val TAG = EntitlementListFragment::class.java.simpleName
    }

    /**
     * Starts whatever intent PlayStoreIntentBuilder builds, using the host activity.
     */
    private fun launchActivityIntent() {
        requireActivity().startActivity(PlayStoreIntentBuilder().build())
    }

    /**
     * Logs a per-type buy event first, then tries the purchase in a coroutine tied to the
     * fragment's lifecycle, so the coroutine is cancelled if the fragment is destroyed while
     * waiting.
     */
    private fun onBuyClicked(type: EntitlementType) {
        when {
            type is EntitlementType.Pro -> {
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick(
                        buttonName = ProSource,
                        analyticsSource = "subscription_list",
                        type = "button"
                    )
                )
            }
            type is EntitlementType.MapHydrographica -> {
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick(
                        buttonName = HydrographicaSource,
                        analyticsSource = "subscription_list",
                        type = "button"
                    )
                )
            }
            type is EntitlementType.Hamnguiden -> {
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick(
                        buttonName = HamnguidenSource,
                        analyticsSource = "subscription_list",
                        type = "button"
                    )
                )
            }
        }
        lifecycleScope.launch {
            // first() suspends until the flow emits once. If it never emits, no purchase starts.
            val offerings = revCatUseCase.offeringsFlow.first()
            // Uses only the first package of the matching offering. A missing offering or an empty
            // package list ends the flow silently, with no message to the user.
            type.findOffering(offerings)?.availablePackages?.firstOrNull()?.let { product ->
                if (Purchases.isConfigured) {
                    Purchases.sharedInstance.purchaseWith(
                        PurchaseParams.Builder(requireActivity(), product).build(),
                        onError = { error, isError ->

                        },
                        onSuccess = { transaction, customerInfo ->
                            transaction?.let {
                                revCatUseCase.updateCustomerInfo(customerInfo)
                                personalizationLogger.logPurchase(it, product)
                                viewModel.loadData()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Shows the progress bar for the whole restore. Every path hides it again, but only the two
     * SDK callbacks show a dialog. When Purchases is not configured, the spinner simply
     * disappears.
     */
    private fun restorePurchases2() {
        setLoadingVisible(true)
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
                override fun onError(error: PurchasesError) {
                    setLoadingVisible(false)
                    showMessageDialog(
                        requireContext(),
                        getString(StringResources.subscription_restore_failed_title),
                        getString(StringResources.dialog_ok)
                    )
                }

                override fun onReceived(customerInfo: CustomerInfo) {
                    // The fresh customer info is stored before the success dialog, so later reads
                    // of revCatUseCase include the restored entitlements.
                    revCatUseCase.updateCustomerInfo(customerInfo)
                    setLoadingVisible(false)
                    showMessageDialog(
                        requireContext(),
                        getString(StringResources.subscription_restore_complete),
                        getString(StringResources.dialog_ok)
                    )
                }
            })
        } else {
            setLoadingVisible(false)
        }
    }

    /**
     * Attaches both adapters and keeps the progress bar up until notOwned first emits. The
     * LinkItem row depends on the order of emissions: it is added here only if the purchased
     * adapter already holds rows, and the owned observer adds it later otherwise.
     */
    private fun setupObservers() {
        binding.mapProductsList.adapter = adapter
        binding.mapPurchasedProductsList.adapter = adapterPurchased
        setLoadingVisible(true)
        viewModel.notOwned.observe(viewLifecycleOwner) { list ->
            val mutableListOf = list.toMutableList()
            mutableListOf.add(EntitlementListItem.DisclaimerItem)

            // Uses the purchased adapter's row count, not the owned LiveData, to decide whether to
            // add the link row. For example, owned [A] before notOwned [B] gives [B, Disclaimer,
            // Link].
            if (adapterPurchased.itemCount > 0) {
                mutableListOf.add(EntitlementListItem.LinkItem)
            }
            adapter.setProducts(mutableListOf)
            setLoadingVisible(false)
        }

        // Only a non-empty list replaces the purchased rows. An empty list leaves the adapter as
        // it was and just hides the purchased section.
        viewModel.owned.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                adapterPurchased.setProducts(list)
                // notOwned may have emitted first: add the link row to it now.
                viewModel.notOwned.value?.let { adapter.setProducts(it + EntitlementListItem.DisclaimerItem + EntitlementListItem.LinkItem) }
            }
            binding.purchasedProducts.setVisible(list.isNotEmpty())
        }
    }

    /**
     * GONE, rather than INVISIBLE, also removes the bar from layout while it is hidden.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        binding.productsListProgress.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The toolbar and the system back button both come here. The asSingleScreen argument decides
     * between opening the menu with the menu hidden and popping this screen.
     */
    private fun onNavigateBack() {
        val fromBundle =
            EntitlementListFragmentArgs.fromBundle(requireArguments()).asSingleScreen
        if (fromBundle) {
            findNavController().navigate(
                ProductListFragmentDirections.actionToMenu()
                    .setHideMenu(true)
            )
        } else {
            findNavController().navigate(
                ProductListFragmentDirections.actionProductListFragmentPop()
            )
        }
    }

    /**
     * Builds a one-button dialog whose button only dismisses it. The caller supplies the context,
     * which must still be attached.
     */
    fun showMessageDialog(context: Context, message: String, confirm: String) {
        with(AlertDialog.Builder(context)) {
            setMessage(message)
            setPositiveButton(confirm) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    /**
     * Creates the preferences and the binding, then adds item decorations to both lists.
     * Decorations are added here and not in onViewCreated, so each inflation adds them once.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        contextHelper = BasePreferences(requireContext())
        binding = ProductsListBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        binding.mapProductsList.addItemDecoration(
            SpaceItemDecoration(requireContext(), Dimens.standard_size_xsmall)
        )

        // The divider is added only if the drawable resolves; otherwise the purchased list has no
        // divider.
        ContextCompat.getDrawable(requireContext(), DrawableIds.product_divider)?.also {
            binding.mapPurchasedProductsList.addItemDecoration(
                DividerItemDecoration(it)
            )
        }

        // The refresh indicator is cleared at once, not when the data arrives. Any loading
        // feedback after a pull comes from the data simply reappearing.
        binding.pullToReload.setOnRefreshListener {
            viewModel.loadData()
            binding.pullToReload.isRefreshing = false
        }
        return binding.root
    }

    /**
     * Reports a screen view through the same onProductClicked listener and reloads on every
     * resume. This refreshes the lists after returning from a detail screen or a purchase flow.
     */
    override fun onResume() {
        super.onResume()
        analytics.onProductClicked(AnalyticsEvent.ScreenViewEvent(
            "subscription_list",
            EntitlementListFragment::class
        ))
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first: the listeners below and setupObservers use analytics,
        // viewModelFactory and revCatUseCase.
        NauticalCoreApplication.instance.nauticalComponent.inject(
            this
        )
        binding.menuHeader.setNavigationOnClickListener {
            onNavigateBack()
        }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onNavigateBack()
        }

        binding.mapPurchasedProductsList.setHasFixedSize(true)
        binding.mapPurchasedProductsList.layoutManager = LinearLayoutManager(activity)

        binding.mapProductsList.setHasFixedSize(true)
        binding.mapProductsList.layoutManager = LinearLayoutManager(activity)
        // Runs after the layout managers are set, so adapters and data are bound to fully
        // configured lists.
        setupObservers()
    }
}
