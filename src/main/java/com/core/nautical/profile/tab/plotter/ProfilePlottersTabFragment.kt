/*
 * Shows one profile tab as a list of plotters inside a scroll view, driven by
 * ProfilePlotterTabViewModel's item LiveData and its one-shot UI events. onCreateView injects
 * dependencies, reads the tab type from the arguments, and wires the adapter and both observers.
 * Events become navigation actions or a delete confirmation dialog whose confirm button calls back
 * into the view model. The scroll view's offset is tracked on every change, saved to the parent
 * ProfileTabHost on pause, and restored when items arrive while plotters exist. Each resume sends
 * a screen-view event and asks the view model to refresh.
 */
package com.core.nautical.profile.tab.plotter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.profile.ProfileFragmentDirections
import com.core.nautical.profile.ProfileTabType
import com.core.nautical.profile.tab.plotter.ProfilePlotterTabViewModel.UiEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.list.diff.SpaceItemDecoration
import app.res.R
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.binding.ProfileTabPlotterBinding
import javax.inject.Inject
import profile.ProfileActivityHost
import profile.ProfileTabHost
import profile.ProfileTabItem
import profile.ProfileTabTypes

/**
 * These extensions expose each event's item as `type`, which dispatchEvent reads to get the id it
 * passes on.
 */
private val UiEvent.ClickedItem.type get() = item
private val UiEvent.DeleteItem.type get() = item
private val UiEvent.ClickedEdit.type get() = item

class ProfilePlottersTabFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: ProfileTabPlotterBinding? = null
    /**
     * The delegate reads viewModelFactory on first access, which happens after injection in
     * onCreateView; earlier access would hit an uninitialized lateinit.
     */
    private val viewModel by viewModels<ProfilePlotterTabViewModel> { viewModelFactory }

    private var adapter: ProfilePlotterTabAdapter? = null

    private var deleteItemDialog: Dialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfilePlotterTabViewModel>

    @Inject
    lateinit var analytics: AnalyticsTracker

    private var host: ProfileActivityHost? = null
    /**
     * Holds the scroll view's vertical offset in pixels, starting at RecyclerView.NO_POSITION (-1)
     * until a scroll or a restore sets it.
     */
    private var scrollPosition = RecyclerView.NO_POSITION

    /**
     * Set in onCreateView and used as the key for the host's saved tab state, so saving or
     * restoring before that throws UninitializedPropertyAccessException.
     */
    lateinit var tab: ProfileTabType

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement
        // ProfileActivityHost.
        host = context as ProfileActivityHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection must run before viewModel is first read, because the view model delegate needs
        // the injected factory.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        _binding = ProfileTabPlotterBinding.inflate(inflater, container, false)

        // getInt returns 0 when the key is absent, so a missing or unknown type ends in the
        // IllegalArgumentException below.
        val tabType = requireArguments().getInt(KEY_TYPE).let {
            ProfileTabTypes.fromValue(it)
                ?: throw IllegalArgumentException("Tab requires a type.")
        }

        tab = tabType

        val adapter = ProfilePlotterTabAdapter(viewLifecycleOwner.lifecycleScope)

        val itemsList = binding.itemsList
        val context = requireContext()
        // The enclosing scroll view does the scrolling
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }

        itemsList.layoutManager = layoutManager
        itemsList.adapter = adapter
        itemsList.addItemDecoration(
            SpaceItemDecoration(context, R.dimen.standard_size_normal))

        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // Restoring only when plotters exist avoids scrolling an empty list; the offset stays
            // as last tracked.
            if (viewModel.hasPlotters()) {
                restoreScrollPosition()
            }
        }

        // Stores the local adapter in the field, which the local name shadows within this method.
        this.adapter = adapter

        // Each scroll overwrites the offset, so the save in onPause records the latest position.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            scrollPosition = scrollY
        })

        viewModel.events().observe(viewLifecycleOwner) { dispatchEvent(it) }

        return binding.root
    }

    private fun dispatchEvent(event: UiEvent) {

        when (event) {
            is UiEvent.ClickedItem -> {
                findNavController().navigate(
                    ProfileFragmentDirections
                        .actionProfileFragmentToPlotterDetailFragment(event.type.id))
            }
            is UiEvent.DeleteItem -> {
                // The reference is kept so onDestroyView can dismiss the dialog along with the
                // view.
                val dialog = createDeleteDialog(event.type.id)
                dialog.show()
                deleteItemDialog = dialog
            }
            UiEvent.EmptyListClicked -> {
                findNavController().navigate(
                    ProfileFragmentDirections
                        .toMenuFragment()
                        .setHideMenu(true))
            }
            is UiEvent.ClickedEdit -> {
                findNavController().navigate(
                    ProfileFragmentDirections
                        .toSavePlotterFragment(event.type.id)
                        .setIsInitialSaveMode(false))
            }
            UiEvent.UpgradeRequired -> {
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileFragmentToProductDetailFragment(
                        EntitlementType.Pro.name,
                        EntitlementFeatureItemType.Plotter
                    )
                )
            }
        }
    }

    private fun restoreScrollPosition() {
        val host = parentFragment as? ProfileTabHost
        // Nothing changes when the parent is not a ProfileTabHost or has no state for this tab;
        // otherwise the stored value, or -1 if the key is missing, is both kept and applied.
        host?.getTabState(tab)
            ?.let { it.getInt(KEY_SCROLL_POSITION, RecyclerView.NO_POSITION) }
            ?.also { scrollPosition = it }
            ?.also {
                binding.scrollView.scrollTo(0, it)
            }
    }

    private fun saveScrollPosition() {
        val host = parentFragment as? ProfileTabHost
        // Stored under this tab's key so restoreScrollPosition can read it back after the view is
        // recreated.
        host?.saveTabState(
            tab = tab,
            bundle = bundleOf(KEY_SCROLL_POSITION to scrollPosition)
        )
    }

    override fun onResume() {
        super.onResume()

        analytics.send(AnalyticsEvent.ScreenViewEvent(
            screenName = "profile_tracks",
            screenClass = ProfilePlottersTabFragment::class))

        // New data reaches the items observer, which may then restore the scroll offset.
        viewModel.refreshData()
    }

    override fun onPause() {
        super.onPause()
        saveScrollPosition()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        // Dismissing here keeps an open dialog from outliving the view it belongs to.
        deleteItemDialog?.dismiss()
        deleteItemDialog = null
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    private fun createDeleteDialog(id: String): Dialog {
        return MaterialAlertDialogBuilder(requireContext(),
            R.style.Skippo_AlertDialog_RedPositiveButton)
            .setTitle(R.string.profile_delete_track_alert_title)
            .setMessage(R.string.profile_delete_track_alert_msg)
            .setPositiveButton(R.string.track_delete) { dialog, _ ->
                viewModel.onDeleteItemConfirmed(id)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                // Dismiss dialog
            }
            .create()
    }

    /**
     * newInstance stores the item's type value under KEY_TYPE, which onCreateView parses back with
     * ProfileTabTypes.fromValue.
     */
    companion object Factory {
        private const val KEY_TYPE = "profile_tab_key"
        private const val KEY_SCROLL_POSITION = "scroll_position_key"

        fun newInstance(item: ProfileTabItem): ProfilePlottersTabFragment =
            ProfilePlottersTabFragment().apply {
                arguments = bundleOf(KEY_TYPE to item.type.value)
            }
    }
}
