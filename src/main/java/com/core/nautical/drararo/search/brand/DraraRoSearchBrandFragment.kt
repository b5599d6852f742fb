/*
 * Fragment for searching and picking a boat brand. Typing in the search field feeds the view
 * model's text watcher, and the view model's brandItems LiveData refills the list adapter. Tapping
 * an item publishes it as a fragment result and pops back. Injection must run before
 * viewModelDelegate is first read, because its lazy factory lambda reads viewModelFactory.
 */
package com.core.nautical.drararo.search.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.brands.BrandAdapter
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.DraraRoSearchBrandBinding
import app.drararo.brand.DraraRoSearchBrandDirections
import javax.inject.Inject

class DraraRoSearchBrandFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DraraRoSearchBrandViewModel>

    private val viewModelDelegate: DraraRoSearchBrandViewModel by viewModels { viewModelFactory }
    private lateinit var adapter: BrandAdapter
    private lateinit var binding: DraraRoSearchBrandBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DraraRoSearchBrandBinding.inflate(inflater, container, false)
        // Must come before the next line. Reading viewModelDelegate there builds the view model
        // through viewModelFactory, and an unset lateinit would throw
        // UninitializedPropertyAccessException.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        binding.brandSearchField.addTextChangedListener(viewModelDelegate.textWatcher)
        adapter = BrandAdapter {
            val bundle = Bundle()
            bundle.putParcelable("brandModelBundle", toBoatBrandModelBundle(it))
            // The receiving screen must listen for this exact request key and read the parcelable
            // under "brandModelBundle".
            setFragmentResult("SELECTED_BRAND_MODEL_ITEM_NAME", bundle)
            onNavigateBack()
        }
        binding.brandsSuggestList.layoutManager = LinearLayoutManager(requireContext())
        binding.brandsSuggestList.adapter = adapter
        binding.brandsSuggestList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // Tied to viewLifecycleOwner, so list updates stop once this view is destroyed.
        viewModelDelegate.brandItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar back button pops the same way as picking an item, but sets no fragment
        // result.
        binding.menuHeader.setNavigationOnClickListener { onNavigateBack() }
    }

    private fun onNavigateBack() = findNavController()
        .navigate(DraraRoSearchBrandDirections.actionDraraRoSearchBrandFragmentPop())

}
