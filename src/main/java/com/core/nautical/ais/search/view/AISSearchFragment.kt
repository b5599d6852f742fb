/*
 * Runs an AIS search screen with two lists, favorites and search results, both fed by
 * AISSearchViewModel. Text typed in the search bar goes to the view model's text watcher. The view
 * model publishes lists and visibility flags as observable values, and the fragment binds them to
 * views. Show-details and show-on-map events navigate back to the menu and then post a message on
 * the application event bus.
 */
package com.core.nautical.ais.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.ais.search.viewmodel.AISSearchViewModel
import com.core.nautical.mvp.ViewModelFactory
import com.selvimex.core.android.CoreApplication
import javax.inject.Inject
import app.ais.show.AISShowDetails
import app.ais.show.AISShowItemOnMap
import app.ui.binding.FragmentAisSearchBinding
import com.core.nautical.ais.search.view.AISListAdapter
import app.util.setVisible

class AISSearchFragment : Fragment() {
    private lateinit var binding: FragmentAisSearchBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AISSearchViewModel>
    /**
     * The viewModels delegate is lazy, so viewModelFactory only has to be injected before
     * viewModel is first read.
     */
    private val viewModel: AISSearchViewModel by viewModels { viewModelFactory }

    private lateinit var adapterFavorites: AISListAdapter
    private lateinit var adapter: AISListAdapter

    /**
     * The close button and each handled event use this to return to the menu, passing
     * setHideMenu(true).
     */
    private fun onNavigateBack() {
        findNavController().navigate(
            AISSearchFragmentDirections.toMenuFragment().apply {
                setHideMenu(true)
            }
        )
    }

    /**
     * Only the details and show-on-map event types do anything here; every other type is ignored.
     */
    private fun handleEvent(event: AISSearchViewModel.AISSearchEvents) {
        when (event.eventType) {
            AISSearchViewModel.AISSearchEvent.AISShowDetails -> {
                // Navigation is requested before the bus message is posted, and the event's data
                // is passed on unchanged.
                onNavigateBack()
                CoreApplication.getEventBus().post(AISShowDetails(event.eventData))
            }
            AISSearchViewModel.AISSearchEvent.AISShowOnMap -> {
                onNavigateBack()
                CoreApplication.getEventBus().post(AISShowItemOnMap(event.eventData))
            }
            else -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAisSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before the next line, which reads viewModel and so builds it through
        // the injected factory.
        NauticalCoreApplication.instance.nauticalComponent
            .inject(this)

        binding.searchBar.searchInput.addTextChangedListener(viewModel.searchTextWatcher)
        binding.closeButton.setOnClickListener { onNavigateBack() }

        // Each list gets its own adapter, so a submitList call refreshes only that list's
        // RecyclerView.
        adapterFavorites = AISListAdapter()
        binding.aisFavoritesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapterFavorites
            this.addItemDecoration(
                DividerItemDecoration(
                    this@AISSearchFragment.context,
                    LinearLayoutManager.VERTICAL
                )
            )
        }

        adapter = AISListAdapter()
        binding.aisSearchResultList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@AISSearchFragment.adapter
            this.addItemDecoration(
                DividerItemDecoration(
                    this@AISSearchFragment.context,
                    LinearLayoutManager.VERTICAL
                )
            )
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and do
        // not touch a stale binding.
        viewModel.favoriteItems.observe(viewLifecycleOwner) { adapterFavorites.submitList(it) }
        viewModel.searchResults.observe(viewLifecycleOwner) { adapter.submitList(it) }

        viewModel.favoritesListVisible.observe(viewLifecycleOwner) { binding.aisFavoritesList.setVisible(it) }
        viewModel.noFavoritesVisible.observe(viewLifecycleOwner) { binding.noFavoritesWrapper.setVisible(it) }
        viewModel.myFavoritesTitleVisible.observe(viewLifecycleOwner) { binding.myFavoritesTitle.setVisible(it) }
        // The result list is shown only while the view model reports a valid search length.
        viewModel.searchLengthValid.observe(viewLifecycleOwner) { binding.aisSearchResultList.setVisible(it) }

        viewModel.events().observe(viewLifecycleOwner) { handleEvent(it) }
    }
}
