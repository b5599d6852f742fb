/*
 * Runs a place-search screen. The view model is registered as the text watcher on the search
 * field, and LiveData observers push progress, cancel-button visibility, recent-list visibility,
 * results and recent items back into the views and two adapters. Events from viewModel.events()
 * are re-posted on the injected event bus before the screen is left. Injection happens in
 * onCreate, so the injected fields and the lazily built view model are only usable after it. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.core.nautical.search.view

import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.EventBus
import app.ui.binding.GeoSearchBarBinding
import app.util.setVisible
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.search.view.GeoSearchBarViewModel.GeoSearchEvent
import com.selvimex.core.android.map.myvr.model.GeoSearchResultMapPoint
import javax.inject.Inject
import location.LocationUpdate
import logging.Logger

class GeoSearchBarFragment : Fragment() {

    @Inject
    lateinit var locationProvider: NauticalLocationProvider

    /**
     * Factory to assemble [GeoSearchBarViewModel] instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GeoSearchBarViewModel>

    @Inject
    lateinit var geoSearchResultModelToMapPointMapper: GeoSearchResultModelToMapPointMapper

    /**
     * Analytics interface.
     */
    @Inject
    lateinit var analytics: ActionListener

    @Inject
    lateinit var iBus: EventBus

    /**
     * Holds the host only when the host implements MenuCallbacks, and is cleared in onDetach;
     * while it is null, every delegate call is skipped.
     */
    private var delegate: MenuFragment.MenuCallbacks? = null

    /**
     * The view model representing the current state of this screen.
     */
    private val viewModel by viewModels<GeoSearchBarViewModel> { viewModelFactory }


    private var _binding: GeoSearchBarBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Two separate adapters, one for live search results (placesSuggestList) and one for recent
     * items (recentSuggestList).
     */
    private lateinit var adapter: GeoSearchAdapter
    private lateinit var adapterRecent: GeoSearchAdapter


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves delegate null, rather than throwing, for hosts that do not
        // implement the callbacks.
        delegate = context as? MenuFragment.MenuCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel delegate is first read in onCreateView, because that
        // delegate needs viewModelFactory.
        NauticalCoreApplication.instance
            .nauticalComponent
            .inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GeoSearchBarBinding.inflate(inflater, container, false)
        // Calls the host's navigateUp each time the view is created.
        delegate?.navigateUp()
        // Each edit to the field reaches the view model directly, so the view model must implement
        // the text-watcher interface.
        binding.geoSearchField.addTextChangedListener(viewModel)
        binding.geoSearchBackBtn.setOnClickListener {
            onNavigateBack()
        }
        binding.geoSearchCancelBtn.setOnClickListener {
            // Clearing the text also notifies the watcher registered above; the recent list is
            // then requested explicitly.
            binding.geoSearchField.text.clear()
            viewModel.getRecentList()
        }
        // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView nulls the
        // binding they write to.
        viewModel.searchInProgress.observe(viewLifecycleOwner) { searchInProgress ->
            binding.geoSearchProgressBar.setVisible(searchInProgress)
        }
        viewModel.getCancelButtonVisibility().observe(viewLifecycleOwner) { isVisible ->
            binding.geoSearchCancelBtnContainer.setVisible(isVisible)
        }
        viewModel.recentVisibility.observe(viewLifecycleOwner) { isVisible ->
            binding.recentListContainer.setVisible(isVisible)
        }

        adapter = GeoSearchAdapter()

        binding.placesSuggestList.layoutManager = LinearLayoutManager(requireContext())
        binding.placesSuggestList.adapter = adapter
        binding.placesSuggestList.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
        viewModel.currentSearchResults.observe(viewLifecycleOwner) { searchResults ->
            adapter.submitList(searchResults)
            // Zooming needs both a non-empty result list and the view model's zoomToSearchResults
            // flag.
            if (searchResults.isNotEmpty() && viewModel.zoomToSearchResults) {
                zoomToResults(searchResults)
            }
        }

        adapterRecent = GeoSearchAdapter()

        binding.recentSuggestList.layoutManager = LinearLayoutManager(requireContext())
        binding.recentSuggestList.adapter = adapterRecent
        binding.recentSuggestList.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
        viewModel.currentRecentSearchItems.observe(viewLifecycleOwner) { searchResults ->
            adapterRecent.submitList(searchResults)
        }

        // While this view exists and the callback is enabled, a back press goes through
        // onNavigateBack instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            Logger.logInfo(this@GeoSearchBarFragment::class.java.simpleName, "OnBackPressed")
            onNavigateBack()
        }

        viewModel.events().observe(viewLifecycleOwner) { onEvent(it) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is cleared before the binding is dropped, and the host's openProfile is
        // called afterwards.
        viewModel.clear()
        _binding = null
        delegate?.openProfile()
    }

    override fun onDetach() {
        super.onDetach()
        delegate = null
    }

    override fun onResume() {
        super.onResume()
        // A screen-view event for "search_place" is sent on every resume, not only the first.
        analytics.onProductDetailClicked(
            AnalyticsEvent.ScreenViewEvent(
                screenName = "search_place",
                screenClass = GeoSearchBarFragment::class
            )
        )
    }

    private fun hideKeyboard() {
        val view = view
        val ctx = context
        // The view or context can be null when the fragment is not attached, so the keyboard is
        // only hidden when both exist. The token comes from the root view's window.
        if (view != null && ctx != null) {
            ContextCompat.getSystemService(ctx, InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(view.rootView.windowToken, 0)
        }
    }

    /**
     * Posts the selected item to the [EventBus], hides the keyboard and navigates back.
     */
    private fun onEvent(event: GeoSearchEvent) {
        when (event) {
            is GeoSearchEvent.SearchItemClicked -> {
                // Posts a new SearchItemClicked built from the selected item's id, name and
                // location, with a false flag and an empty list, rather than re-posting the
                // received event.
                iBus.post(
                    GeoSearchEvent.SearchItemClicked(
                        GeoSearchResultMapPoint(
                            event.selected.getId(),
                            event.selected.name,
                            event.selected.location,
                            false
                        ), emptyList()
                    )
                )
                hideKeyboard()
                onNavigateBack()
            }
            is GeoSearchEvent.HarborClicked -> {
                // The harbor event's id is passed as the update's level.
                iBus.post(
                    LocationUpdate(
                        location = event.location,
                        level = event.id,
                        isEnabled = false,
                        isVisible = true
                    )
                )
                hideKeyboard()
                onNavigateBack()
            }
        }
    }


    private fun zoomToResults(searchResults: List<GeoSearchBarViewModel.GeoSearchItem.GeoItem>) {
    }

    private fun onNavigateBack() {
        // With a current selection, goes to the menu with setHideMenu(true). Without one, pops
        // this destination, for example after pressing back with nothing chosen.
        if (viewModel.hasCurrentSelection()) {
            findNavController().navigate(
                GeoSearchBarFragmentDirections.actionGeoSearchBarFragmentToMenuFragment()
                    .setHideMenu(true)
            )
        } else {
            findNavController().navigate(
                GeoSearchBarFragmentDirections.actionGeoSearchBarFragmentPop()
            )
        }
    }

    /**
     * Always goes to the menu with the menu hidden, whether or not there is a current selection.
     */
    fun close() {
        findNavController().navigate(
            GeoSearchBarFragmentDirections.actionGeoSearchBarFragmentToMenuFragment()
                .setHideMenu(true)
        )
    }
}
