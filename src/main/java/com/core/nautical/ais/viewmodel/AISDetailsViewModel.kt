/*
 * Holds one selected AIS target for a details screen, resolves it against current search results
 * and turns the match into display strings, icons and a favorite tint. setAisData writes
 * selectedAisData, which drives aisDraraRo through flatMapLatest; every display field maps from
 * aisDraraRo. Favorite state sits in isFavorite, reloaded from the favorites use case after each
 * selection and after each successful add or remove, and favoriteTint follows it.
 */
package com.core.nautical.ais.viewmodel

import app.ais2.AisInteractor
import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.core.nautical.ais.favorites.model.toAISFavoriteItem
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase
import com.core.nautical.ais.model.Country
import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.core.nautical.common.Result
import com.core.nautical.preferences.KotlinNauticalPreferences
import app.util.CoordinateFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AISDetailsViewModel(
        private val preferences: KotlinNauticalPreferences,
        private val resources: AISDetailsResources,
        private val aisItemsUseCase: AisInteractor,
        private val aisFavoriteItemUseCase: AISFavoriteItemUseCase
) : ViewModel() {

    data class AISDetailsResources(
            val aisSource: String,
            val aisPlusSource: String,
            val skippoBlackTint: ColorStateList,
            val skippoSystemLine2Tint: ColorStateList
    )

    /**
     * Null until setAisData runs; while null the lookup emits null, so every display field shows
     * its empty value.
     */
    private val selectedAisData = MutableStateFlow<AISModelCompact?>(null)

    /**
     * Starts false, so the unselected tint shows until the first favorite lookup returns.
     */
    private val isFavorite = MutableLiveData(false)

    // Looks the selection up by its AIS+ id first, then by its MMSI among plain AIS items.
    val aisDraraRo = selectedAisData.flatMapLatest { aisDataModel ->
        aisDataModel?.let { data ->
            val searchId = data.id ?: data.mmsi?.toString()
            // If the selection has neither id nor MMSI, the lookup emits null without searching.
            searchId?.let { id ->
                aisItemsUseCase.searchItems(id).flatMapLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // AIS+ matches win over plain AIS: searching "123456789" returns an
                            // AIS+ item with that id if there is one, else a plain item whose MMSI
                            // prints as "123456789". flatMapLatest drops the previous search when
                            // the selection changes.
                            flowOf(result.value.aisPlus.firstOrNull { model -> model.id == id }
                                ?: result.value.ais.firstOrNull(){model -> model.mmsi.toString() == id })
                        }
                        is Result.Error -> flowOf(null)
                    }
                }
            } ?: flowOf(null)
        } ?: flowOf(null)
    }.asLiveData()

    val aisModel get() = aisDraraRo
    val iconTint get() = favoriteTint

    val boatIcon = Transformations.map(aisDraraRo) {
        val shipType = it?.shipType
        shipType?.icon
    }

    val flagIcon = Transformations.map(aisDraraRo) {
        val countryCode = it?.countryCode
        Country.fromCountryCode(countryCode).roundFlagResId
    }

    /**
     * Each side falls back to an empty string, so with no model this yields ", ".
     */
    val latLngString = Transformations.map(aisDraraRo) {
        "${it?.let { CoordinateFormatter.formatLatitude(it.latitude) } ?: ""}, ${it?.let {
            CoordinateFormatter.formatLongitude(it.longitude)
        } ?: ""}"
    }

    val status = Transformations.map(aisDraraRo) {
       it?.navigationStatus?.text
    }

    val length = Transformations.map(aisDraraRo) {
        // toInt truncates, so 12.7 shows as "12m"; a missing value shows an em dash.
        it?.length?.let { String.format("%dm",it.toInt()) } ?: "—"
    }

    val width = Transformations.map(aisDraraRo) {
        it?.width?.let { String.format("%dm", it.toInt()) } ?: "—"
    }

    val draught = Transformations.map(aisDraraRo) {
        it?.draught?.let { String.format("%dm", it.toInt()) } ?: "—"
    }

    val speed = Transformations.map(aisDraraRo) {
        // One decimal in the device locale, so 7.25 shows as "7.3", or with a comma in locales
        // that use one.
        it?.speed?.let { String.format(Locale.getDefault(), "%.1f", it) } ?: "—"
    }

    val course = Transformations.map(aisDraraRo) {
        // Truncates, so 359.9 shows as "359°".
        it?.course?.let { String.format(Locale.getDefault(), "%d°", it.toInt()) } ?: "—"
    }

    val source = Transformations
        .map(aisDraraRo) {
            // A present MMSI picks the plain AIS source label; anything else, including no model,
            // picks the AIS+ label.
            if (it?.mmsi != null) {
                resources.aisSource
            } else {
                resources.aisPlusSource
            }
        }

    val boatType = Transformations
        .map(aisDraraRo) {
            it?.shipType?.text
        }

    val favoriteTint = isFavorite.asFlow().map {
        if (it) resources.skippoBlackTint else resources.skippoSystemLine2Tint
    }.asLiveData()

    private fun refreshIsFavorite() {
        viewModelScope.launch {
            // Reads the selection when the coroutine runs, so a later setAisData call is seen;
            // does nothing without a selection.
            val data = selectedAisData.value ?: return@launch
            // Takes only the first emission; on error isFavorite keeps its last value.
            when (val result = aisFavoriteItemUseCase.getIsFavorite(data.mmsi, data.id).first()) {
                is Result.Success -> {
                    isFavorite.postValue(result.value == true)
                }
                is Result.Error -> {
                }
            }
        }
    }

    fun onAISFavoriteClick() {
        viewModelScope.launch {
            // A null isFavorite counts as not favorite, so the click adds.
            val result = if (isFavorite.value != true) {
                // Reads the resolved model, not the raw selection; if the lookup has not produced
                // a match, the click does nothing.
                aisFavoriteItemUseCase.addFavoriteItem(aisDraraRo.value?.toAISFavoriteItem() ?: return@launch).first()
            } else {
                aisFavoriteItemUseCase.removeFavoriteItem(aisDraraRo.value?.mmsi, aisDraraRo.value?.id).first()
            }
            when (result) {
                is Result.Success -> {
                    // Reloads from the store rather than flipping the flag locally, so the tint
                    // reflects what was saved.
                    refreshIsFavorite()
                }
                is Result.Error -> {
                }
            }
        }
    }

    fun setAisData(aisData: AISModelCompact) {
        selectedAisData.value = aisData
        // Runs after the assignment so the refresh reads the new selection.
        refreshIsFavorite()
    }

    companion object
}
