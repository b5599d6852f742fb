/*
 * Loads one plotter trip's details and exposes them as formatted LiveData for a detail screen,
 * while handing the decoded track to shared map repositories. onNewId launches refresh on the IO
 * dispatcher, which takes the first result from the use case. On success it posts the summary,
 * from which the display fields are mapped, then decodes the polyline into Points, stores them and
 * sets the map state to MY_TRACK. On error it logs, records any throwable and posts a one-shot
 * ShowError event, while clear sets the shared map state back to NONE.
 */
package com.core.nautical.plotter.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.core.nautical.common.Result
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.plotter.detail.usecase.GetPlotterDetailsUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util.LogLevel
import app.util.log
import app.map.viewport.MapViewModelStateRepo
import app.map.viewport.SavedTrackPoints
import app.map.viewport.SavedTrackRepo
import plotter.detail.PlotterDetailMapper
import plotter.detail.PlotterDetailUI
import com.google.maps.android.PolyUtil as b_2
import app.time.DurationFormatter

class PlotterDetailViewModel(
    private val getDetails: GetPlotterDetailsUseCase,
    private val res: PlotterDetailResources,
    private val mapViewModelStateRepo: MapViewModelStateRepo,
    private val myTrackStateRepository: SavedTrackRepo
) : ViewModel() {
    /**
     * Written with postValue because refresh runs off the main thread; the mapped fields below
     * derive from it, so they emit only after a successful refresh.
     */
    private val summary = MutableLiveData<PlotterDetailUI>()

    val name = summary.map { it.tripName }
    val duration = summary.map { toDurationString(it) }
    /**
     * A new SimpleDateFormat is built on each emission; start and stop use the time pattern, while
     * date applies the date pattern to startTime.
     */
    val start = summary.map { SimpleDateFormat(res.timeFormatString, Locale.getDefault()).format(Date(it.startTime)) }
    val stop = summary.map { SimpleDateFormat(res.timeFormatString, Locale.getDefault()).format(Date(it.stopTime)) }
    val date = summary.map { SimpleDateFormat(res.dateFormatString, Locale.getDefault()).format(Date(it.startTime)) }
    val distance = summary.map { it.distance }
    /**
     * Speeds keep at most one decimal, so 12.34 becomes "12.3" inside the knots template; a null
     * speed gives an empty string.
     */
    val avgSpeed = summary.map { it.averageSpeed?.toDouble()?.let { speed -> String.format(res.unitKnotsTemplate, DecimalFormat("#.#").format(speed)) } ?: "" }
    val maxSpeed = summary.map {
        it.maxSpeed?.toDouble()?.let { speed -> String.format(res.unitKnotsTemplate, DecimalFormat("#.#").format(speed)) } ?: ""
    }

    private val eventLiveData = SingleLiveEvent<PlotterDetailEvent>()

    fun events(): LiveData<PlotterDetailEvent> = eventLiveData

    private fun resetMapState() {
        mapViewModelStateRepo.setState(MapViewModelState.NONE)
    }

    fun clear() {
        resetMapState()
    }

    fun onNewId(plotterId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            refresh(plotterId)
        }
    }

    private suspend fun refresh(id: String) {
        // Only the first emission is read; a result that is neither Success nor Error changes
        // nothing.
        val result = getDetails.getPlotterDetails(id).first()
        if (result is Result.Success) {
            val details = result.value
            summary.postValue(details)

            // The track arrives as an encoded polyline
            val coords: List<LatLng> = b_2.decode(details.coords)
            val converter = PlotterDetailMapper.toCoordinates(coords)
            val converted: MutableList<Point> = mutableListOf<Point>()
            for (coord in converter.coords)
                // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
                converted.add(Point.fromLngLat(coord.longitude, coord.latitude))

            // Points are stored before the state switches to MY_TRACK, so anything reacting to
            // that state already finds the track set.
            myTrackStateRepository.setPoints(SavedTrackPoints(converted))
            mapViewModelStateRepo.setState(MapViewModelState.MY_TRACK)
        } else if (result is Result.Error) {
            log(
                LogLevel.Error,
                TAG,
                "Unable to retrieve plotter details"
            )
            result.throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            eventLiveData.postValue(
                PlotterDetailEvent.ShowError
            )
        }
    }

    /**
     * One hour or more picks the hour pattern; 45 minutes has toHours() of 0 and takes the minute
     * pattern.
     */
    private fun toDurationString(details: PlotterDetailUI): String {
        return DurationFormatter.format(
            details.duration.toMillis(),
            if (details.duration.toHours() > 0) {
                res.durationFormatString
            } else {
                res.durationMinuteFormatString
            },
            false
        )
    }

    data class PlotterDetailResources(
        val unitKnotsTemplate: String,
        val durationMinuteFormatString: String,
        val durationFormatString: String,
        val timeFormatString: String,
        val dateFormatString: String
    )

    /**
     * Posted through the SingleLiveEvent returned by events().
     */
    sealed class PlotterDetailEvent {
        object ShowError : PlotterDetailEvent()
    }

    companion object {
        private val TAG = PlotterDetailViewModel::class.java.simpleName
    }
}
