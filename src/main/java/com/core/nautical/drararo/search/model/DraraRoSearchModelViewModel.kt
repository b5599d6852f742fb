/*
 * Loads the models of one brand through the use case and publishes a list of items for the screen
 * to show. runSearch stores the loaded entity in brandResult and publishes the full list. After
 * that, each text change from textWatcher filters the stored models again. Only the most recent
 * search job is kept; starting a new one cancels the previous job.
 */
package com.core.nautical.drararo.search.model

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.core.nautical.drararo.repository.BoatBrandModelBundle
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel.BrandItem
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase
import com.core.nautical.common.Result
import app.boat.brand.BrandItemEntity
import app.boat.brand.toBrandItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DraraRoSearchModelViewModel(
    private val useCase: GetBrandModelsUseCase
) : ViewModel() {
    private val searchQuery = MutableLiveData("")
    private var searchJob: Job? = null

    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            searchQuery.value = s.toString()
            filterBrands(s.toString())
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private val brandItemsSource = MutableLiveData<List<BrandItem>>()
    val brandItems: LiveData<List<BrandItem>> = brandItemsSource.asFlow().asLiveData()

    private val brandResult = MutableLiveData<BrandItemEntity>()

    // Non-blank input is also offered as a manually entered model.
    private fun filterBrands(s: String) {
        // The match ignores case. With models "Sun Odyssey" and "Oceanis" and input "ody", only
        // "Sun Odyssey" passes, and then AddBrandItem("ody") is appended. Before brandResult is
        // loaded, the list holds only the add item.
        var filteredItems = brandResult.value?.models?.filter {
            it.name.uppercase().contains(s.uppercase())
        }?.map { toBrandItem(it) }?.toMutableList() ?: mutableListOf()
        if (s.isNotBlank()) {
            filteredItems.add(BrandItem.AddBrandItem(s))
        }
        brandItemsSource.value = filteredItems
    }

    private fun runSearch(m: String) {
        // A repeated load cancels the unfinished search, so a stale result cannot overwrite a
        // newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Only the first emission of the flow is used.
            val result = useCase.getBrandByName(m).first()

            when (result) {
                is Result.Success -> {
                    brandResult.value = result.value

                    filterBrands("")
                }

                is Result.Error -> {
                    // On error brandResult keeps whatever it held before, so the list shows those
                    // models or is empty.
                    filterBrands("")
                }
            }
        }
    }

    fun loadBrandModel(brandAndModel: BoatBrandModelBundle) {
        val brandName = brandAndModel.brandName
        // A null brand name starts no search, and the list stays unset until the user types.
        brandName?.let {
            runSearch(it)
        }
    }

    companion object
}
