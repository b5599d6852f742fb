/*
 * Shows the stored offline map regions in a list and turns taps, the new-map button and back
 * presses into navigation. Dependencies are injected in onCreate, and the binding and adapter are
 * built for each view in onCreateView. The adapter is fed from the view model's items LiveData.
 * Each onResume asks the view model to refresh regions, and its view events open the details
 * screen for a region id.
 */
package com.core.nautical.offlinemap.mapbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase
import app.ui.binding.OfflineMapListBinding
import app.list.diff.SpaceItemDecoration
import javax.inject.Inject
import logging.Logger
import app.res.Dimens

class OfflineMapListFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory<OfflineMapListViewModel>
    @Inject lateinit var imageUseCase: OfflineMapDisplayImageUseCase

    /**
     * The delegate is lazy, so the factory is first read when onCreateView touches viewModel,
     * after onCreate has injected it.
     */
    private val viewModel: OfflineMapListViewModel by viewModels { viewModelFactory }
    private var binding: OfflineMapListBinding? = null
    private var adapter: OfflineMapListAdapter? = null

    /**
     * These throw outside the span from onCreateView to onDestroyView, because both fields only
     * exist while the view does.
     */
    private val requireAdapter get() = adapter!!
    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OfflineMapListBinding.inflate(inflater, container, false)

        // Image loads started by the adapter run in the view's lifecycle scope, so they are
        // cancelled when the view is destroyed.
        val imageLoaderScope = viewLifecycleOwner.lifecycleScope
        adapter = OfflineMapListAdapter(imageLoaderScope, imageUseCase)

        requireBinding.offlineRegions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = requireAdapter
            addItemDecoration(SpaceItemDecoration(requireContext(), Dimens.standard_size_xsmall))
        }

        // Observing with viewLifecycleOwner stops delivery once the view is gone, so the non-null
        // adapter accessor stays usable inside this callback.
        viewModel.items.observe(viewLifecycleOwner) {
            requireAdapter.submitList(it)
        }
        requireBinding.newOfflineMapButton.setOnClickListener {
            findNavController().navigate(OfflineMapListFragmentDirections.actionOfflineMapListFragmentToCreateOfflineAreaFragment())
        }

        viewModel.events().observe(viewLifecycleOwner) { handleEvent(it!!) }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example while on the back stack.
        binding = null
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the list is reloaded after visiting the create
        // or details screens.
        viewModel.refreshRegions()
    }

    private fun handleEvent(event: OfflineMapListViewModel.ViewEvent) {
        when (event) {
            is OfflineMapListViewModel.ViewEvent.DisplayDetails -> {
                val action = OfflineMapListFragmentDirections
                    .actionToOfflineMapDetails(
                        OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion(event.id),
                        null
                    )
                findNavController().navigate(action)
            }
        }
    }

    private fun onNavigateBack() {
        findNavController().navigate(OfflineMapListFragmentDirections.actionOfflineMapListFragmentToMenuFragment())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled from the start and is removed along with the view. Both back and
        // the toolbar arrow navigate to the menu rather than popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.log(OfflineMapListFragment::class.java.simpleName, "OnBackPressed")
                onNavigateBack()
            }
        })
        requireBinding.toolbar.setNavigationOnClickListener {
            onNavigateBack()
        }
    }
}
