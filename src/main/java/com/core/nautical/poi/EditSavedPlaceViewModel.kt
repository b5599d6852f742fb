/*
 * Backs a screen that creates a new saved place at a location, or edits or deletes an existing
 * one. onPOI (or onPoiLoaded) must run first. It loads the user's places, fills defaultName and
 * sets editingState to SavingState for a new place or to EditingState for a place it found.
 * onSavePressed and onDeletePressed branch on that state and call the create, update or delete use
 * case in viewModelScope, taking the first Result each emits. Outcomes reach the UI as one-shot
 * ViewEvents through eventQueue, and after a create or delete the saved-place count goes to the
 * personalization tracker.
 */
package com.core.nautical.poi

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.BrazeAttributeTracker
import app.analytics.NumberSavedPlacesAttribute
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.action.SavePlaceAction
import app.util.LogLevel
import app.util.log
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.poi.model.UserPOIUI
import com.core.nautical.poi.usecase.CreateUserPOIUseCase
import com.core.nautical.poi.usecase.DeleteUserPOIUseCase
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow
import com.core.nautical.poi.usecase.POIColor
import com.core.nautical.poi.usecase.UpdateUserPOIUseCase
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class EditSavedPlaceViewModel(
    private val userPOIUseCase: GetUserPOIUseCaseFlow,
    private val createUserPOIUseCase: CreateUserPOIUseCase,
    private val deletePOIUseCase: DeleteUserPOIUseCase,
    private val updatePOIUseCase: UpdateUserPOIUseCase,
    private val personalization: BrazeAttributeTracker,
    private val analytics: ActionListener,
    private val res: EditSavedPlaceResources
) : ViewModel() {

    /**
     * Set by onPOI to the numbered hint, or to the bare hint text when loading fails; a new place
     * takes this name when nameInput is empty.
     */
    val defaultName = MutableLiveData<String>()
    /**
     * Null until onPOI resolves a mode; while it is null, onSavePressed does nothing and
     * onDeletePressed emits Dismissed.
     */
    private val editingState = MutableLiveData<ViewState>()
    // Only an existing POI being edited has a name to show
    val existingName = editingState.asFlow()
        .flatMapMerge {
            when (it) {
                is ViewState.SavingState -> emptyFlow<String>()
                is ViewState.EditingState -> flowOf(value = it.poi.name)
            }
        }
        .asLiveData()
    val selectedColor = MutableLiveData<POIColor>()
    /**
     * Read-only view of selectedColor for observers, backed by the same object.
     */
    val selectedColorState = selectedColor as LiveData<POIColor>
    /**
     * Written by the UI; a null or empty value falls back to defaultName on create, or to the
     * place's current name on edit.
     */
    val nameInput = MutableLiveData<String>()
    private val currentLocation = MutableLiveData<Location>()
    /**
     * Each event is handed out once and reaches the UI read-only through events().
     */
    private val eventQueue = SingleLiveEvent<ViewEvent>()

    /**
     * Runs after a successful create. It first sends the new place count, then reloads the place
     * by id so Saved carries the stored model; if the reload fails it only logs and emits no
     * event.
     */
    private suspend fun onPoiCreated(id: String) {
        userPOIUseCase.getUserPOIs().first().getOrNull()?.let {
            personalization.trackAttribute(NumberSavedPlacesAttribute(number = it.size))
        }
        userPOIUseCase.getUserPOI(id = id).first().apply {
            when (this) {
                is Result.Success -> {
                    eventQueue.value = ViewEvent.Saved(poi = value)
                }
                is Result.Error -> LogLevel.Error.log(
                    TAG,
                    "Failed to retrieve poi with ID: $id after creation"
                )
            }
        }

    }

    /**
     * Example: with hint text H and two saved places the result is H, a space and 3.
     */
    private fun formatDefaultName(savedPlaces: List<UserPOIUI>): String {
        return res.hintText + " " + (savedPlaces.size + 1)
    }

    /**
     * Runs after the user confirms. If the delete fails it logs and returns with no tracking and
     * no event. Otherwise it sends the new count, which is skipped when the list cannot be read,
     * and still emits DeletedPlace.
     */
    fun onDeleteConfirmed(id: String) {
        viewModelScope.launch {
            val deleteResult = deletePOIUseCase.delete(id = id).first()
            if (deleteResult is Result.Error) {
                LogLevel.Error.log(
                    TAG,
                    "Unable to delete POI with id: $id, message: ${deleteResult.message}"
                )
                return@launch
            }
            userPOIUseCase.getUserPOIs().first().getOrNull()?.let {
                personalization.trackAttribute(NumberSavedPlacesAttribute(number = it.size))
            }
            eventQueue.value = ViewEvent.DeletedPlace(id = id)
        }
    }

    /**
     * Only an EditingState has something to delete, so it asks for confirmation with that id; a
     * new place or an unresolved state just dismisses.
     */
    fun onDeletePressed() {
        editingState.value.let {
            when (it) {
                is ViewState.EditingState -> {
                    eventQueue.value = ViewEvent.ConfirmDelete(
                        id = it.poi.getId()
                    )
                }
                else -> eventQueue.value = ViewEvent.Dismissed
            }
        }
    }

    /**
     * poiId chooses the mode: null means a new place at location, and non-null means an existing
     * place looked up in the loaded list.
     */
    fun onPOI(location: Location, poiId: String?) {
        currentLocation.value = location
        viewModelScope.launch {
            userPOIUseCase.getUserPOIs().first().apply {
                when (this) {
                    is Result.Success -> {
                        // The default name is computed in both modes, from the list size.
                        defaultName.value = formatDefaultName(this.value)
                        if(poiId != null) {
                            // If no place has this id, only an error is logged and editingState
                            // stays unset, so a later save does nothing.
                            this.value.find { it.getId() == poiId }?.let {
                                editingState.value = ViewState.EditingState(poi = it)
                                // Preloads the stored color so that a save without a new pick
                                // keeps it.
                                selectedColor.value = POIColor.fromCode(code = it.color)
                            }
                                ?: LogLevel.Error.log(
                                    TAG,
                                    "Unable to find specific POI with id: $poiId"
                                )
                        } else {
                            editingState.value = ViewState.SavingState(
                                location = location
                            )
                        }
                    }
                    is Result.Error -> {
                        // Without the list no number can be appended, and editingState stays unset
                        // here as well.
                        defaultName.value = res.hintText
                        LogLevel.Error.log(
                            TAG,
                            "Unable to retrieve list of POIs, error: ${this.message}"
                        )
                    }
                }
            }
        }
    }

    fun onSavePressed() {
        val state = editingState.value
        // The click event is sent on every press, even when state is null and nothing is saved.
        analytics.onAnalyticsEvent(
            item = AnalyticsEvent.ButtonClick(
                buttonName = SavePlaceAction,
                analyticsSource = "places_save",
                type = "button"
            )
        )
        when (state) {
            is ViewState.SavingState -> {
                (nameInput.value.takeIf { it?.isNotEmpty() == true } ?: defaultName.value)?.let {
                    viewModelScope.launch {
                        when (val result = createUserPOIUseCase.createPOI(
                            location = state.location,
                            name = it,
                            color = selectedColor.value ?: POIColor.Orange
                        ).first()) {
                            is Result.Success -> {
                                onPoiCreated(result.value.id)
                            }
                            is Result.Error -> {
                                LogLevel.Error.log(
                                    TAG,
                                    "Unable to save POI, message: ${result.message}"
                                )
                                // The stack trace is printed only when the error carries a
                                // throwable.
                                result.throwable?.printStackTrace()
                            }
                        }
                    }
                }
            }
            is ViewState.EditingState -> {
                val id = state.poi.getId()
                (nameInput.value.takeIf { it?.isNotEmpty() == true } ?: state.poi.name).apply {
                    viewModelScope.launch {
                        when (val result = updatePOIUseCase.update(
                            id = id,
                            name = this@apply,
                            color = selectedColor.value ?: POIColor.fromCode(code = state.poi.color)
                        ).first()) {
                            is Result.Success -> {
                                eventQueue.value = ViewEvent.Edited(state.poi)
                            }
                            is Result.Error -> {
                                LogLevel.Error.log(
                                    TAG,
                                    "Unable to edit existing POI: " +
                                            "(id: $id, name: ${state.poi.name}), message: ${result.message}"
                                )
                                result.throwable?.printStackTrace()
                            }
                        }
                    }
                }
            }
            // Reached before onPOI has resolved, or after it failed to find or load the place.
            null -> {}
        }

    }

    /**
     * Same as onPOI, with the same arguments.
     */
    fun onPoiLoaded(location: Location, poiId: String?) = onPOI(location, poiId)

    fun onColorSelected(color: POIColor) {
        selectedColor.value = color
    }

    fun events(): LiveData<ViewEvent> = eventQueue

    /**
     * UI strings passed in at construction; only hintText is read in this class.
     */
    data class EditSavedPlaceResources(
        val hintText: String,
        val colorOrange: String,
        val colorRed: String,
        val colorGreen: String,
        val colorBlue: String,
        val colorPurple: String
    )

    /**
     * The two modes onPOI can choose: editing a stored place, or saving a new one at a location.
     */
    sealed class ViewState {
        data class EditingState(val poi: UserPOIUI) : ViewState()
        data class SavingState(val location: Location) : ViewState()
    }

    /**
     * One-shot outcomes sent to the UI through eventQueue.
     */
    sealed class ViewEvent {
        object Dismissed: ViewEvent()
        data class DeletedPlace(val id: String): ViewEvent()
        data class ConfirmDelete(val id: String) : ViewEvent()
        data class Saved(val poi: UserPOIUI) : ViewEvent()
        data class Edited(val poi: UserPOIUI) : ViewEvent()
    }

    companion object {
        /**
         * Tag used by every log call in this class.
         */
        private val TAG = EditSavedPlaceFragment::class.java.simpleName
    }
}
