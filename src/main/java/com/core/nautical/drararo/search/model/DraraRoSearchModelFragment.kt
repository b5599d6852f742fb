/*
 * Shows a searchable list of models for the boat brand passed in the navigation arguments, and
 * sends the picked model back to the previous screen as a fragment result before popping this one.
 * onCreateView injects the factory before anything touches the view model. It then asks the view
 * model to load the brand's models, hooks the search field to the view model's text watcher and
 * renders brandItems through a BrandAdapter. A tap copies the incoming bundle with the chosen
 * model name and returns it.
 */
package com.core.nautical.drararo.search.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DraraRoSearchModelBinding
import app.brands.BrandAdapter
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.drararo.repository.BoatBrandModelBundle
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel.BrandItem
import com.core.nautical.mvp.ViewModelFactory
import javax.inject.Inject
import app.talnolor.nav.DraraRoSearchArgs
import app.talnolor.nav.DraraRoSearchDirections

class DraraRoSearchModelFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DraraRoSearchModelViewModel>

    /**
     * The delegate is lazy and reads viewModelFactory on first access, so the inject call must
     * come before any use of viewModel.
     */
    private val viewModel by viewModels<DraraRoSearchModelViewModel>() { viewModelFactory }
    private lateinit var binding: DraraRoSearchModelBinding
    private lateinit var adapter: BrandAdapter

    /**
     * Parsed from the arguments on every read; requireArguments throws if the fragment was opened
     * without arguments.
     */
    private val brandModelBundle: BoatBrandModelBundle
        get() = DraraRoSearchArgs.fromBundle(requireArguments()).brandAndModel

    private fun onNavigateBack() {
        findNavController().navigate(DraraRoSearchDirections.actionDraraRoSearchModelFragmentPop())
    }

    private fun onBackClicked(view: View) {
        onNavigateBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DraraRoSearchModelBinding.inflate(inflater, container, false)

        NauticalCoreApplication.instance.nauticalComponent.inject(this)

        viewModel.loadBrandModel(brandModelBundle)

        binding.modelSearchField.addTextChangedListener(viewModel.textWatcher)

        // The listener on the previous screen must use the same request key and the
        // "brandModelBundle" key. The result is marked manual only for the add item built from the
        // typed text, and isRefreshModel is always false.
        adapter = BrandAdapter { item ->
            setFragmentResult(
                "SELECTED_BRAND_MODEL_ITEM_NAME", bundleOf(
                    "brandModelBundle" to brandModelBundle.copy(
                        modelName = item.name,
                        isModelManual = item is BrandItem.AddBrandItem,
                        isRefreshModel = false
                    )
                )
            )
            // The result is set before the pop, so it is queued for the previous screen when that
            // screen returns.
            onNavigateBack()
        }
        binding.modelsSuggestList.layoutManager = LinearLayoutManager(requireContext())
        binding.modelsSuggestList.adapter = adapter
        binding.modelsSuggestList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Observing with viewLifecycleOwner stops updates once this view is destroyed.
        viewModel.brandItems.observe(viewLifecycleOwner) { list -> adapter.submitList(list) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.menuHeader.setNavigationOnClickListener { onBackClicked(it) }
    }
}
