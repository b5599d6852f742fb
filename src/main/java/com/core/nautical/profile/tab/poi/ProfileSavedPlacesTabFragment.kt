/*
 * Shows one profile tab that lists the user's saved places, with data held in
 * ProfileSavedPlacesTabViewModel built by an injected factory. onCreateView wires the list, then
 * observes the view model's LiveData for items, emptiness, selection, deletion and one-off events.
 * Choosing a place, finishing a delete or tapping the show-on-map link navigates to the menu
 * fragment. The scroll offset comes from the outer scroll view, is saved to the parent
 * ProfileTabHost in onPause and is restored when items arrive. Injection in onCreate must run
 * before viewModel is first read, because the factory is lateinit.
 */
package com.core.nautical.profile.tab.poi

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.profile.ProfileFragmentDirections
import com.core.nautical.profile.ProfileTabType
import app.ui.binding.SavedPlacesTabBinding
import app.list.diff.DividerItemDecoration
import app.support.EventBus
import app.poi2.UserPoiHolder
import javax.inject.Inject
import profile.ProfileTabHost
import profile.ProfileTabItem
import profile.ProfileTabTypes
import app.res.ColorRes
import res.DrawableIds
import app.res.StringResources
import app.res.StyleRes
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsSource
import app.util.applyVisibility
import com.google.android.material.dialog.MaterialAlertDialogBuilder as b_2

class ProfileSavedPlacesTabFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileSavedPlacesTabViewModel>
    @Inject
    lateinit var bus: EventBus
    @Inject
    lateinit var analytics: ActionListener
    /**
     * Lazy, so it is first built in onCreateView, after onCreate has injected viewModelFactory;
     * reading it earlier would throw on the uninitialised lateinit.
     */
    val viewModel by viewModels<ProfileSavedPlacesTabViewModel> { viewModelFactory }

    private var binding: SavedPlacesTabBinding? = null
    private var adapter: SavedPlacesAdapter? = null
    private var dialog: Dialog? = null
    /**
     * Last vertical offset reported by the scroll view; it stays -1 until the first scroll event,
     * and that -1 is what gets saved if the user never scrolls.
     */
    private var scrollPosition: Int = -1

    /**
     * Set from the arguments in onCreateView and read by the scroll save and restore helpers, so
     * those must run only after the view exists.
     */
    lateinit var tab: ProfileTabType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SavedPlacesTabBinding.inflate(inflater, container, false)
        // Reads the key written by newInstance; requireArguments throws if no arguments were set,
        // and requireNotNull throws with this message when the stored int maps to no tab type.
        tab = requireNotNull(
            ProfileTabTypes.fromValue(requireArguments().getInt("profile_tab_key"))
        ) { "Tab requires a type." }

        requireBinding().title.setText(viewModel.resources.title)

        val adapter = SavedPlacesAdapter()
        requireBinding().itemsList.apply {
            // The enclosing scroll view does the vertical scrolling.
            layoutManager = object : LinearLayoutManager(requireContext()) {
                // With vertical scrolling disabled here, the enclosing scroll view owns scrolling,
                // which is why the offset is tracked on scrollView rather than on the list.
                override fun canScrollVertically(): Boolean = false
            }
            setAdapter(adapter)
            val dividerDrawable = ResourcesCompat.getDrawable(
                this@ProfileSavedPlacesTabFragment.resources,
                DrawableIds.horizontal_divider,
                null
            )
            // getDrawable can return null, in which case the list gets no divider.
            if (dividerDrawable != null) {
                addItemDecoration(DividerItemDecoration(dividerDrawable))
            }
        }

        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // Every non-empty emission scrolls back to the offset the host saved at the last
            // pause, not to the current one.
            if (viewModel.hasItems()) {
                restoreScrollPosition()
            }
        }
        viewModel.isEmpty.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                requireBinding().itemsList.setBackgroundColor(
                    ResourcesCompat.getColor(resources, ColorRes.skippo_system_white, null)
                )
            } else {
                requireBinding().itemsList.background = ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.rounded_card_list_background,
                    null
                )
                // The link is made visible only in the non-empty branch.
                requireBinding().tvShowOnMap.apply {
                    applyVisibility(true)
                    setOnClickListener {
                        analytics.onProductClicked(
                            AnalyticsEvent.ButtonClick(
                                AnalyticsSource.PROFILE,
                                "profile_places",
                                "link"
                            )
                        )
                        // Marks the hint as shown before leaving the tab.
                        viewModel.setHintShown()
                        findNavController().navigate(
                            ProfileFragmentDirections.toMenuFragment().setHideMenu(true)
                        )
                    }
                }
            }
        }
        requireBinding().scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                scrollPosition = scrollY
            }
        })
        viewModel.selectedPoi.observe(viewLifecycleOwner) { poi ->
            if (poi != null) {
                findNavController().navigate(ProfileFragmentDirections.toMenuFragment().setHideMenu(true))
                // Navigation starts first, then the chosen place is posted on the bus wrapped in a
                // UserPoiHolder.
                bus.post(UserPoiHolder(poi))
            }
        }
        // Deletion takes two steps: a deletePoi value asks the view model for confirmation, which
        // comes back as a ConfirmDelete event handled in handleEvent.
        viewModel.deletePoi.observe(viewLifecycleOwner) { poi ->
            if (poi != null) viewModel.requestConfirmation()
        }
        viewModel.deleted.observe(viewLifecycleOwner) { deleted ->
            if (deleted) {
                findNavController().navigate(ProfileFragmentDirections.toMenuFragment().setHideMenu(true))
            }
        }
        // Kept in a field only so that onDestroyView can drop it with the view.
        this.adapter = adapter

        viewModel.events().observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so binding and adapter are cleared and any open dialog
        // is dismissed here.
        binding = null
        adapter = null
        dialog?.dismiss()
        dialog = null
    }

    override fun onPause() {
        super.onPause()
        // Hands the offset to the host so restoreScrollPosition can reapply it after the view is
        // recreated.
        saveScrollPosition()
    }

    override fun onResume() {
        super.onResume()
        analytics.onProductDetailClicked(AnalyticsEvent.ScreenViewEvent("profile_places", ProfileSavedPlacesTabFragment::class))
    }

    private fun handleEvent(event: ProfileSavedPlacesTabViewModel.Event?) {
        if (event is ProfileSavedPlacesTabViewModel.Event.ConfirmDelete) {
            // The title appends the name in quotes, e.g. name Harbor gives the title text followed
            // by "Harbor" in quotes; the dialog can't be cancelled, so only the two buttons close
            // it, and the positive one passes the event's id to onDeleteConfirmed.
            dialog = b_2(requireContext(), StyleRes.Skippo_AlertDialog_RedPositiveButton)
                .setTitle(getString(StringResources.profile_delete_track_alert_title) + " \"${event.name}\"")
                .setPositiveButton(StringResources.track_delete) { _, _ -> viewModel.onDeleteConfirmed(event.id) }
                .setNegativeButton(StringResources.cancel) { _, _ -> }
                .setCancelable(false)
                .create().also { it.show() }
        } else if (event is ProfileSavedPlacesTabViewModel.Event.DeletedPlace) {
            // Reloads the list once the view model reports that a place was deleted.
            viewModel.refreshData()
        }
    }

    private fun restoreScrollPosition() {
        ((parentFragment as? ProfileTabHost)?.getTabState(tab))?.getInt("scroll_position_key", -1)?.let {
            requireBinding().scrollView.scrollTo(0, it)
        }
    }

    private fun saveScrollPosition() {
        (parentFragment as? ProfileTabHost)?.saveTabState(tab, bundleOf("scroll_position_key" to scrollPosition))
    }

    private fun requireBinding(): SavedPlacesTabBinding {
        // Throws NullPointerException if called outside the span from onCreateView to
        // onDestroyView.
        return binding!!
    }

    companion object {
        /**
         * Stores the tab type's int value under the key that onCreateView reads back.
         */
        fun newInstance(item: ProfileTabItem): ProfileSavedPlacesTabFragment {
            return ProfileSavedPlacesTabFragment().apply {
                arguments = bundleOf(
                    "profile_tab_key" to item.type.value
                )
            }
        }
    }
}
