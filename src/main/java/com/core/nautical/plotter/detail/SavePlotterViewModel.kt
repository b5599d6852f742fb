/*
 * Backs a screen that shows one saved plotter trip and lets the user rename or delete it. onNewId
 * loads the trip on the IO dispatcher and posts it into plotterDetails and map. The public
 * LiveData fields are derived from those two and give the formatted duration, distance, speed,
 * name and image URL. Save and link clicks run use cases in viewModelScope and report the outcome
 * as a SaveEvent through events(). Rename and delete read plotterDetails, so they do nothing until
 * a load has succeeded.
 */
package com.core.nautical.plotter.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession as LoginState
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import analytics.LinkAction
import app.ui.action.SaveTrackAction
import app.util.LogLevel
import app.util.log as logError
import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.plotter.detail.usecase.GetPlotterDetailsUseCase
import com.core.nautical.plotter.list.usecase.DeletePlotterUseCase
import com.core.nautical.plotter.list.usecase.UpdateNamePlotterUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.time.DurationFormatter
import plotter.detail.PlotterDetailCoordinates
import plotter.detail.PlotterDetailMapper
import plotter.detail.PlotterDetailUI
import com.google.maps.android.PolyUtil as LatLngConverter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SavePlotterViewModel(
    private val getDetails: GetPlotterDetailsUseCase,
    private val deletePlotter: DeletePlotterUseCase,
    private val updateName: UpdateNamePlotterUseCase,
    private val loginState: LoginState,
    private val prefs: KotlinNauticalPreferences,
    private val analytics: ActionListener,
    private val revCatUseCase: RevCatUseCase,
    val res: PlotterSaveResources
) : ViewModel() {

    companion object {
        private val TAG = SavePlotterViewModel::class.java.simpleName
    }

    /**
     * Templates used for formatting. They are passed in through the constructor, so this class
     * does not look up any strings itself.
     */
    data class PlotterSaveResources(
        val savePlotterTitle: String,
        val editPlotterTitle: String,
        val unitKnotsTemplate: String,
        val durationMinuteFormatString: String,
        val durationFormatString: String,
        val timeFormatString: String,
        val dateFormatString: String
    )

    /**
     * Outcomes sent one at a time to the observer of events(). Reset is the value that clearEvent
     * sends.
     */
    sealed class SaveEvent {
        object LoginRequired : SaveEvent()
        object Error : SaveEvent()
        object Deleted : SaveEvent()
        object NameChanged : SaveEvent()
        object Reset : SaveEvent()
    }

    private val plotterDetails = MutableLiveData<PlotterDetailUI>()
    private val map = MutableLiveData<PlotterDetailCoordinates>()
    /**
     * Read-only view of map. The image URL below is derived from it.
     */
    private val coordinates: LiveData<PlotterDetailCoordinates> = map
    val url = coordinates.map { data -> data.imageUrl }

    val duration = plotterDetails.map {
        toDurationString(it)
    }

    private val _date = plotterDetails.map {
        SimpleDateFormat(
            res.dateFormatString, Locale.getDefault()
        ).format(Date(it.startTime))
    }

    val distance = plotterDetails.map {
        it.distance
    }

    /**
     * A null averageSpeed gives an empty string. Otherwise the value is rounded to one decimal, so
     * 5.26 becomes "5.3", and that text is put into unitKnotsTemplate.
     */
    val avgSpeed = plotterDetails.map {
        it.averageSpeed?.let {
            String.format(
                res.unitKnotsTemplate, DecimalFormat("#.#").format(it.toDouble())
            )
        } ?: ""
    }

    val name = plotterDetails.map {
        it.tripName
    }

    private val eventChannel = SingleLiveEvent<SaveEvent>()
    /**
     * Set by onNewId. It only chooses between the "tracks_save" and "tracks_edit" analytics
     * labels.
     */
    private var saveMode = false

    private fun onDeleteItem() {
        // If no details have been loaded yet, the method returns without sending any event.
        plotterDetails.value?.let { details ->
            viewModelScope.launch {
                // Only the first value from the use case flow is awaited. The plotter is deleted
                // by the tripId of the currently loaded details.
                when (val result = deletePlotter.deletePlotter(details.tripId).first()) {
                    is Result.Success -> eventChannel.value = SaveEvent.Deleted
                    is Result.Error -> {
                        logError(LogLevel.Error, TAG, "Unable to delete plotter")
                        result.throwable?.let {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                        // viewModelScope runs on the main thread by default, so setting value
                        // directly is allowed here.
                        eventChannel.value = SaveEvent.Error
                    }
                }
            }
        }
    }

    private fun onUpdatedPlotterName(newName: String?) {
        // A null or empty name is ignored without sending any event or analytics.
        if (newName.isNullOrEmpty()) return
        plotterDetails.value?.let { details ->
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick(
                    SaveTrackAction, "tracks_save", "button"
                )
            )
            viewModelScope.launch {
                when (val result = updateName.update(details.tripId, newName).first()) {
                    is Result.Success -> eventChannel.value = SaveEvent.NameChanged
                    is Result.Error -> {
                        logError(LogLevel.Error, TAG, "Unable to change plotter name")
                        result.throwable?.let {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                        eventChannel.value = SaveEvent.Error
                    }
                }
            }
        }
    }

    private suspend fun refresh(plotterId: String) {
        when (val result = getDetails.getPlotterDetails(plotterId).first()) {
            is Result.Success -> {
                // postValue is needed because refresh runs on Dispatchers.IO, which is launched
                // from onNewId.
                plotterDetails.postValue(result.value)
                // Decodes the encoded polyline string into a list of LatLng points. The mapper
                // then turns those points into the coordinates object, which includes the image
                // URL.
                val coords = LatLngConverter.decode(result.value.coords)
                map.postValue(PlotterDetailMapper.toCoordinates(coords))
            }

            is Result.Error -> {
                logError(LogLevel.Error, TAG, "Unable to retrieve plotter details")
                result.throwable?.let {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
                // This also uses postValue because refresh runs off the main thread.
                eventChannel.postValue(SaveEvent.Error)
            }
        }
    }

    private fun toDurationString(detail: PlotterDetailUI): String {
        // The hour template is chosen only when at least one whole hour has passed. For example,
        // 59 minutes gives 0 from toHours and uses the minute template, while 61 minutes gives 1
        // and uses the hour template.
        val templateId = if (detail.duration.toHours() > 0) {
            res.durationFormatString
        } else {
            res.durationMinuteFormatString
        }
        return DurationFormatter.format(
            detail.duration.toMillis(), templateId, false
        )
    }

    fun events(): LiveData<SaveEvent> = eventChannel

    /**
     * Logs the link click and then deletes the loaded plotter. The Deleted or Error result arrives
     * through events().
     */
    fun onLinkClicked() {
        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                LinkAction, if (saveMode) "tracks_save" else "tracks_edit", "link"
            )
        )
        onDeleteItem()
    }

    fun clearEvent() {
        // Overwrites the last event with Reset.
        eventChannel.value = SaveEvent.Reset
    }

    /**
     * saveMode is stored before the load starts. Each call launches a separate load.
     */
    fun onNewId(plotterId: String, saveMode: Boolean) {
        this.saveMode = saveMode
        viewModelScope.launch(Dispatchers.IO) {
            refresh(plotterId)
        }
    }

    fun onSaveClicked(newName: String?) {
        // Login is required only when the Pro entitlement is inactive and the user is also logged
        // out. Either one alone is enough to go ahead with the rename.
        if (!revCatUseCase.isEntitlementActive(EntitlementType.Pro.name) && !loginState.isLoggedIn()) {
            // neither pro nor logged in: send to login
            analytics.onProductClicked(
                AnalyticsEvent.ButtonClick(
                    "create_account_goto", "tracks_save", "Save track", "button"
                )
            )
            eventChannel.value = SaveEvent.LoginRequired
        } else {
            AnalyticsEvent.ButtonClick(
                SaveTrackAction, if (saveMode) "tracks_save" else "tracks_edit", "button"
            )
            onUpdatedPlotterName(newName)
        }
    }
}
