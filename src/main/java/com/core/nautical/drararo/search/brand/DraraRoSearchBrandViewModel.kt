/*
 * Holds the brand search state. On creation it loads the full brand list once. Each text change
 * reported through textWatcher then filters that list into searchResults, which brandItems exposes
 * to observers. If text arrives before loading finishes, the filter sees a null list, so only the
 * add-brand row appears.
 */
package com.core.nautical.drararo.search.brand

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.boat.brand.BrandListEntity
import app.list.diff.DiffItem
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase
import com.core.nautical.common.Result
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DraraRoSearchBrandViewModel(
    private val getBrandListUseCase: GetBrandModelsUseCase,
) : ViewModel() {

    private val query = MutableLiveData("")
    private var searchJob: Job? = null
    private val searchResults = MutableLiveData<List<BrandItem>>()
    private val allBrands = MutableLiveData<List<BrandListEntity>>()

    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(text: Editable) {}

        override fun beforeTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

        // Each change overwrites query and refilters at once, with no debounce.
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            query.value = text.toString()
            filterBrands(query = query.value.toString())
        }
    }

    init {
        runSearch()
    }

    private fun filterBrands(query: String) {
        if (query.isNotBlank()) {
            // Matching uppercases both sides and uses contains, so the query "sea" matches the
            // name "Blue Sea". A null name is treated as empty and matches no non-blank query.
            val filteredBrands = allBrands.value
                ?.filter { it.name.orEmpty().uppercase().contains(query.uppercase()) }
                ?.map { it.toExistingBrandItem() }?.toMutableList<BrandItem>() ?: mutableListOf()

            // The typed text is always offered as a new brand at the end of the list
            filteredBrands.add(BrandItem.AddBrandItem(query))
            searchResults.value = filteredBrands
        } else {
            // Blank or whitespace-only text clears the list, so no add-brand row is offered.
            searchResults.value = emptyList()
        }
    }


    private fun runSearch() {
        // Cancels any earlier load still running before a new one starts.
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            // Only the first emission of the use case flow is read; later emissions are not
            // observed.
            val brands = getBrandListUseCase.getBrandModels().first()
            if(brands is Result.Success) {
                // Storing the list does not refresh searchResults; it is used from the next text
                // change.
                allBrands.value = brands.value
            } else if(brands is Result.Error) {
                // errors are ignored
            }
        }
    }


    /**
     * Row type for the search list. It is Serializable, and it carries its kind as a
     * BrandItemTypes value.
     */
    sealed class BrandItem : DiffItem, Serializable {
        abstract val name: String?
        abstract val type: BrandItemTypes

        data class ExistingBrandItem(override val name: String?, val id: Int?) :
            BrandItem() {
            override val type = BrandItemTypes.ExistingBrandItem
        }

        data class AddBrandItem(override val name: String?) : BrandItem() {
            override val type = BrandItemTypes.AddBrandItem
        }

        /**
         * Identity compares only the row kind, so any two existing-brand rows count as the same
         * item whatever their id or name.
         */
        override fun isSameItemAs(other: Any): Boolean {
            return if (this is ExistingBrandItem) {
                other is ExistingBrandItem
            } else other is AddBrandItem

        }

        /**
         * Content equality checks kind and name only, and ignores id.
         */
        override fun isSameContentAs(other: Any): Boolean {
            return if (this is ExistingBrandItem) {
                other is ExistingBrandItem && other.name == name
            } else other is AddBrandItem && other.name == name
        }
    }

    /**
     * Converts searchResults to a flow and back to LiveData; observers read this, not
     * searchResults.
     */
    val brandItems: LiveData<List<BrandItem>> = searchResults.asFlow().asLiveData()
}
