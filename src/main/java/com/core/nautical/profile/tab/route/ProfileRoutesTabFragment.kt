/*
 * Shows the user's saved routes inside one tab of a profile screen and turns view-model events
 * into navigation, analytics and a delete dialog. onCreate injects the factory and analytics
 * before onCreateView first reads the lazily created view model. onCreateView builds the list,
 * wires the observers and records the offset of the outer scroll view. The list itself never
 * scrolls; the enclosing scroll view does. Its offset is handed to the parent tab host on pause
 * and read back when new data arrives. onResume logs the screen view and asks the view model to
 * reload.
 */
package com.core.nautical.profile.tab.route

import com.core.nautical.profile.tab.route.ProfileRoutesAdapter as SavedRoutesAdapterHolder
import app.ui.action.ActionListener
import analytics.AnalyticsActions
import app.ui.action.AnalyticsEvent
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.profile.ProfileFragmentDirections
import com.core.nautical.profile.ProfileTabType
import com.core.nautical.profile.tab.route.ProfileRoutesTabViewModel.UiEvent
import app.ui.binding.ProfileTabRoutesBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import javax.inject.Inject
import profile.ProfileTabHost
import profile.ProfileTabItem
import profile.ProfileTabTypes
import app.list.diff.DividerItemDecoration
import res.NavGraphDirections
import res.R

class ProfileRoutesTabFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileRoutesTabViewModel>

    @Inject
    lateinit var analytics: ActionListener

    /**
     * Created on first access through the injected factory, so it must not be read before onCreate
     * has run the injection.
     */
    val viewModel by viewModels<ProfileRoutesTabViewModel> { viewModelFactory }

    lateinit var tab: ProfileTabType
    private var _binding: ProfileTabRoutesBinding? = null
    private var adapter: SavedRoutesAdapterHolder? = null

    /**
     * Last vertical offset reported by the scroll view. It stays -1 until the first scroll event.
     */
    private var scrollY = -1

    /**
     * Reached only from the DeleteRoute branch of handleEvent, which is why the cast to
     * DeleteRoute holds.
     */
    private fun onDeleteConfirmed(
        fragment: ProfileRoutesTabFragment, event: UiEvent,
        di: DialogInterface, i: Int,
    ) {
        fragment.viewModel.onDeleteConfirmed((event as UiEvent.DeleteRoute).id)
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {

    }

    /**
     * Valid only between onCreateView and onDestroyView. Outside that span _binding is null and
     * this getter throws.
     */
    private val binding: ProfileTabRoutesBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProfileTabRoutesBinding.inflate(inflater, container, false)

        val bundle = requireArguments()
        // newInstance stores the tab type's value under this key. getInt yields 0 when the key is
        // absent.
        val key = bundle.getInt(KEY_PROFILE_TAB_KEY)
        tab = ProfileTabTypes.fromValue(key) ?: throw IllegalArgumentException("Tab requires a type.")
        binding.titleText.text = viewModel.resources.title

        val adapterHolder = SavedRoutesAdapterHolder()

        binding.itemsList.apply {
            // Vertical scrolling is turned off so the surrounding scroll view does the scrolling.
            // That is why the offset is tracked on that view rather than on the list.
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean = false
            }
            this.adapter = adapterHolder

            ResourcesCompat.getDrawable(this@ProfileRoutesTabFragment.resources, R.drawable.horizontal_divider, null)
                ?.let { addItemDecoration(DividerItemDecoration(it)) }
        }

        viewModel.routes.observe(
            viewLifecycleOwner,
            Observer {
                adapterHolder.submitList(it)
                // Restoring runs after each submitted list, and only when the view model flags
                // that this load should restore.
                if (viewModel.shouldRestoreScroll) {
                    restoreScrollPosition()
                }
            })

        // An empty list gets a plain white background; a non-empty one gets the rounded card
        // drawable.
        viewModel.isEmpty.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                binding.itemsList.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.skippo_system_white,
                        null
                    )
                )
            } else {
                binding.itemsList.setBackground(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.rounded_card_list_background, null
                    )
                )
            }
        }

        // The lambda parameter shadows the field name, so this.scrollY is needed to copy each new
        // offset into the field.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            this.scrollY = scrollY
        })

        viewModel.events().observe(viewLifecycleOwner, ::handleEvent)

        adapter = adapterHolder
        return binding.root
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CreateRoute -> {
                // The button press is logged before the route editor opens.
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick(AnalyticsActions.CREATE_NEW_ROUTE, "profile_routes", "button")
                )
                val action = NavGraphDirections.actionGlobalEditRouteFragment(false)
                findNavController().navigate(action)
            }

            is UiEvent.RouteDetails -> {
                val action = ProfileFragmentDirections.actionProfileFragmentToRouteDetailMapFragment(event.id)
                findNavController().navigate(action)
            }

            UiEvent.UnlockProEvent -> {
                analytics.onProductClicked(
                    AnalyticsEvent.ButtonClick("get_pro", "profile_routes", "Unlock with Pro", "pill")
                )
                val nav = findNavController()
                // Opens the product page for the Pro entitlement with AutoRoute as the feature
                // shown.
                val action = ProfileFragmentDirections.actionProfileFragmentToProductDetailFragment(
                    EntitlementType.Pro.name,
                    EntitlementFeatureItemType.AutoRoute
                )
                nav.navigate(action)
            }

            is UiEvent.DeleteRoute -> {
                val fragment = this@ProfileRoutesTabFragment
                // The dialog can't be dismissed by back press or an outside touch, so the user
                // must pick delete or cancel. Cancel only closes the dialog, and delete passes the
                // route id to the view model.
                AlertDialogBuilder(requireContext(), R.style.Skippo_AlertDialog_RedPositiveButton)
                    .setTitle(
                        "${fragment.getString(R.string.profile_delete_track_alert_title)} \"${event.name}\""
                    )
                    .setPositiveButton(
                        R.string.track_delete,
                    ) { di, i -> fragment.onDeleteConfirmed(fragment, event, di, i) }
                    .setNegativeButton(R.string.cancel, ::onCancelClicked)
                    .setCancelable(false)
                    .create().show()
            }
        }
    }


    /**
     * Reads this tab's saved bundle from the parent when the parent is a ProfileTabHost, using -1
     * when no offset was stored, and scrolls the outer view to that value. Nothing happens when
     * there is no such parent or no saved state.
     */
    private fun restoreScrollPosition() {
        (parentFragment as? ProfileTabHost)?.getTabState(tab)
            ?.let { it.getInt(KEY_SCROLL_POSITION, -1) }
            ?.also { binding.scrollView.scrollTo(0, it) }
    }

    /**
     * Stores the latest offset under this tab in the parent host so a recreated view can scroll
     * back to it.
     */
    private fun saveScrollPosition() {
        (parentFragment as? ProfileTabHost)?.saveTabState(
            tab,
            bundleOf(KEY_SCROLL_POSITION to scrollY)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and adapter releases the old view hierarchy while the fragment
        // itself stays alive.
        _binding = null
        adapter = null
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause captures the offset before the view may be torn down.
        saveScrollPosition()
    }

    override fun onResume() {
        super.onResume()
        analytics.onScreenViewed(AnalyticsEvent.ScreenViewEvent("profile_routes", ProfileRoutesTabFragment::class))
        // Data is reloaded on every resume, not only when the fragment is first created.
        viewModel.refreshData()
    }

    companion object {
        private const val KEY_SCROLL_POSITION = "scroll_position_key"
        const val KEY_PROFILE_TAB_KEY = "profile_tab_key"

        /**
         * Builds the fragment with the tab type's value as its only argument, which onCreateView
         * reads to resolve the tab.
         */
        fun newInstance(item: ProfileTabItem) = ProfileRoutesTabFragment().apply {
            arguments = bundleOf(KEY_PROFILE_TAB_KEY to item.type.value)
        }
    }
}
