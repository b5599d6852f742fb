/*
 * Loads the user's saved points of interest and turns them into list items for a profile tab,
 * published through LiveData. refreshData collects the POI flow, sorts places newest first, and
 * builds either one empty-state item or one item per place, each with click callbacks bound to
 * that place. A click emits the place on selectedPoi. A long click stores it on deletePoi.
 * requestConfirmation turns that stored place into a ConfirmDelete event, and onDeleteConfirmed
 * deletes by id, re-reads the list to report its size as an attribute, then emits DeletedPlace.
 */
package com.core.nautical.profile.tab.poi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.BrazeAttributeTracker
import app.analytics.NumberSavedPlacesAttribute
import app.list.diff.DiffItem
import app.profile2.StringProvider
import app.res.ColorRes
import app.util.LogLevel
import app.util.log
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.poi.model.UserPOIUI
import com.core.nautical.poi.usecase.DeleteUserPOIUseCase
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileSavedPlacesTabViewModel(
    getUserPOIUseCaseNEW: GetUserPOIUseCaseFlow,
    val res: StringProvider,
    private val prefs: KotlinNauticalPreferences,
    private val deletePOIUseCase: DeleteUserPOIUseCase,
    private val personalization: BrazeAttributeTracker
) : ViewModel() {

    private val poiUseCase = getUserPOIUseCaseNEW
    val resources get() = res

    /**
     * viewType tells the two subclasses apart: 0 for the empty-state item and 1 for a saved place.
     */
    sealed class PlaceItem(viewType: Int) : DiffItem {

        val viewType: Int

        init {
            this.viewType = viewType
        }

        data class SavedPlacesTabNoPlaces(
            val title: String,
            val desc: String,
            val linkText: String,
            val onClick: () -> Unit
        ) : PlaceItem(0) {

            /**
             * Any two empty-state items count as the same item with the same content, so new texts
             * or a new click lambda are not reported as a change by diffing.
             */
            override fun isSameContentAs(other: Any): Boolean {
                return other is SavedPlacesTabNoPlaces
            }

            override fun isSameItemAs(other: Any): Boolean {
                return other is SavedPlacesTabNoPlaces
            }
        }

        data class SavedPlaceItem(
            val colorRes: Int,
            val name: String,
            val dateStr: String,
            val item: UserPOIUI,
            val onClick: () -> Unit,
            val onLongClick: () -> Unit
        ) : PlaceItem(1) {

            /**
             * Compares only id, color, name and date string rather than relying on data-class
             * equality, which would also compare the click lambdas; those are new objects on every
             * refresh.
             */
            override fun isSameContentAs(other: Any): Boolean {
                return if (other is SavedPlaceItem) {
                    item.getId() == other.item.getId()
                        && colorRes == other.colorRes
                        && name == other.name
                        && dateStr == other.dateStr
                } else {
                    false
                }
            }

            override fun isSameItemAs(other: Any): Boolean {
                return other is SavedPlaceItem && item.getId() == other.item.getId()
            }

        }

        companion object

    }

    private fun postDeleted() {
        mutableDeleted.value = true
    }

    private val mutableItems = MutableLiveData<List<PlaceItem>>()
    val items: LiveData<List<PlaceItem>>
        get() = mutableItems

    /**
     * True whenever the list holds no SavedPlaceItem, including when it holds only the empty-state
     * item; nothing is emitted until the first list is posted.
     */
    val isEmpty: LiveData<Boolean> = items.map { list ->
        list.firstOrNull { it is PlaceItem.SavedPlaceItem } == null
    }

    private val dateFormat = SimpleDateFormat(res.dateFormat(), Locale.getDefault())

    /**
     * Marks the hint as shown on the first selection, then emits the tapped place.
     */
    private fun selectPoi(poiui: UserPOIUI) {
        if (!prefs.isHintShown()) {
            prefs.setHintShown(true)
        }
        mutableSelectedPoi.value = poiui
    }

    /**
     * Also counts the empty-state item, so this returns true after an empty successful load and
     * false only while no list has been posted.
     */
    fun hasItems(): Boolean = mutableItems.value?.firstOrNull() != null

    private val mutableSelectedPoi = SingleLiveEvent<UserPOIUI>()
    val selectedPoi: LiveData<UserPOIUI>
        get() = mutableSelectedPoi

    private fun requestDelete(poiui: UserPOIUI) {
        mutableDeletePoi.value = poiui
    }

    private val mutableDeletePoi = SingleLiveEvent<UserPOIUI>()
    val deletePoi: LiveData<UserPOIUI>
        get() = mutableDeletePoi

    private val mutableDeleted = SingleLiveEvent<Boolean>()
    val deleted: LiveData<Boolean>
        get() = mutableDeleted

    private val mutableEvents = SingleLiveEvent<Event?>()
    fun events(): LiveData<Event?> {
        return mutableEvents
    }

    /**
     * Takes only the first emission of the delete flow; on error it logs and returns without
     * tracking or emitting any event.
     */
    fun onDeleteConfirmed(id: String) {
        viewModelScope.launch {
            val deleteResult = deletePOIUseCase.delete(id).first()
            if (deleteResult is Result.Error) {
                log(LogLevel.Error, TAG, "Unable to delete POI with id: $id, message: ${deleteResult.message}")
                return@launch
            }
            // Uses the first emission of the POI flow; if it is not a success, the size is not
            // tracked, but DeletedPlace is still emitted.
            poiUseCase.getUserPOIs().first().getOrNull()?.size?.let { NumberSavedPlacesAttribute(it) }?.let {
                personalization.trackAttribute(
                    it
                )
            }
            val event = Event.DeletedPlace(id)
            mutableEvents.value = event
        }
    }

    fun requestConfirmation() {
        // Reads the last place stored by a long click; if none was stored, a null event is posted
        // instead of ConfirmDelete.
        val poiui = mutableDeletePoi.value
        val event = if (poiui != null) {
            Event.ConfirmDelete(poiui.getId(), poiui.name)
        } else {
            null
        }
        mutableEvents.value = event
    }

    sealed class Event {
        data class ConfirmDelete(val id: String, val name: String) : Event()
        data class DeletedPlace(val id: String) : Event()
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the fields that
     * refreshData uses, such as mutableItems and dateFormat.
     */
    init {
        refreshData()
    }

    fun setHintShown() {
        prefs.setHintShown(true)
    }

    fun refreshData() {
        viewModelScope.launch {
            // Collects for as long as the ViewModel scope lives, and every emission rebuilds and
            // reposts the whole list.
            poiUseCase.getUserPOIs().collect { data ->
                if (data is Result.Success) {
                    // For timestamps 100, 300 and 200, the order becomes 300, 200, 100.
                    val sortedItems = data.value.sortedByDescending {
                        it.timestamp
                    }
                    val placeItems =
                        mutableListOf<PlaceItem>()
                    if (sortedItems.isEmpty()) {
                        val title = res.noPlacesTitle()
                        val desc = res.noPlacesDesc()
                        val linkText = res.noPlacesLinkText()
                        // The empty-state link sets deleted to true through postDeleted.
                        val onClick: () -> Unit = {
                            postDeleted()
                        }
                        val item =
                            PlaceItem.SavedPlacesTabNoPlaces(
                                title = title,
                                desc = desc,
                                linkText = linkText,
                                onClick = onClick
                            )
                        placeItems.add(item)
                    } else {
                        val placeItemList = sortedItems.map { place ->
                            PlaceItem.SavedPlaceItem(
                                colorRes = colorRes(place.color),
                                name = place.name,
                                dateStr = dateFormat.format(place.timestamp),
                                item = place,
                                onClick = { selectPoi(place) },
                                onLongClick = { requestDelete(place) }
                            )
                        }
                        placeItems.addAll(placeItemList)
                    }
                    // Posts a read-only copy, so the posted value is not the builder list.
                    mutableItems.value = placeItems.toList()
                } else if (data is Result.Error) {
                    // On error the previously posted items stay in place and only a log entry is
                    // written.
                    log(LogLevel.Error, TAG, "Unable to refresh Routes: ${data.message}")
                    data.throwable?.printStackTrace()
                }
            }
        }
    }

    // Maps the stored POI color index to a color resource; unknown indices fall back to orange.
    private fun colorRes(color: Int): Int {
        // For example, 3 gives blue, while 7 or -1 falls through to orange, the same color as 0.
        return when (color) {
            0 -> {
                ColorRes.skippo_system_orange
            }
            1 -> {
                ColorRes.skippo_system_red
            }
            2 -> {
                ColorRes.skippo_system_green
            }
            3 -> {
                ColorRes.skippo_system_blue
            }
            4 -> {
                ColorRes.skippo_system_purple
            }
            else -> {
                ColorRes.skippo_system_orange
            }
        }
    }

    companion object {
        private val TAG = ProfileSavedPlacesTabViewModel::class.java.simpleName
    }

}
