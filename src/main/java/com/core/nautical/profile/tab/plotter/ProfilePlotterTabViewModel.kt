/*
 * Builds the profile tab's list of plotter trips. It loads every plotter detail once, sorts them
 * newest first and formats the date, duration, distance and speed text for each row, then
 * publishes the rows through LiveData. Until that first load completes, the list holds only a
 * loading placeholder. Row callbacks turn taps into UI events, and item taps are gated on the Pro
 * entitlement. A confirmed delete goes through the delete use case and, on success, reruns the
 * same refreshData load that construction starts.
 */
package com.core.nautical.profile.tab.plotter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.plotter.detail.usecase.GetPlotterDetailsUseCase
import com.core.nautical.plotter.list.usecase.DeletePlotterUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.list.diff.DiffItem
import com.google.maps.android.PolyUtil as LatLngConverter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plotter.detail.PlotterDetailUI
import profile3.ProfilePlotterTabResources
import app.time.DurationFormatter
import app.util.LogLevel
import app.util.buildStaticMapUrl
import app.util.log

class ProfilePlotterTabViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val useCase: GetPlotterDetailsUseCase,
    private val deleteUseCase: DeletePlotterUseCase,
    private val revCatUseCase: RevCatUseCase,
    val res: ProfilePlotterTabResources
) : ViewModel() {

    /**
     * The integer passed to each subclass separates row kinds: 1 for a trip, 0 for the empty state
     * and 2 for loading.
     */
    sealed class PlotterListItem(val type: Int) : DiffItem {
        data class PlotterItem(
            val item: PlotterDetailUI,
            val name: String,
            val date: String,
            val duration: String,
            val distance: String,
            val avgSpeed: String,
            val onClick: () -> Unit,
            val onClickEdit: () -> Unit,
            val onClickDelete: () -> Unit
        ) : PlotterListItem(1) {
            /**
             * Decodes the encoded polyline in item.coords on the IO dispatcher and builds a static
             * map URL from the points; the declared type lets the URL be null.
             */
            suspend fun getImageUrl(): String? = withContext(Dispatchers.IO) {
                val coords = LatLngConverter.decode(item.coords)
                coords.buildStaticMapUrl()
            }

            /**
             * Rows are matched by tripId, so a refreshed row for the same trip counts as the same
             * entry.
             */
            override fun isSameItemAs(other: Any): Boolean {
                return other is PlotterItem && item.tripId == other.item.tripId
            }

            /**
             * Content is compared through the wrapped PlotterDetailUI rather than the whole row,
             * because every refresh creates new callback lambdas that would make data-class
             * equality of rows always fail.
             */
            override fun isSameContentAs(other: Any): Boolean {
                return other is PlotterItem && item == other.item
            }
        }

        data class EmptyPlotterItem(
            val title: String,
            val desc: String,
            val linkText: String,
            val onClick: () -> Unit
        ) : PlotterListItem(0) {
            /**
             * At most one empty-state row is ever built, so any two of them are treated as
             * identical.
             */
            override fun isSameContentAs(other: Any): Boolean {
                return other is EmptyPlotterItem
            }

            override fun isSameItemAs(other: Any): Boolean {
                return other is EmptyPlotterItem
            }
        }

        object LoadingItem : PlotterListItem(2) {
            override fun isSameItemAs(other: Any): Boolean = other is LoadingItem

            override fun isSameContentAs(other: Any): Boolean = other is LoadingItem
        }

        companion object
    }

    companion object {
        private val TAG = ProfilePlotterTabViewModel::class.java.simpleName
    }

    /**
     * Starts with the loading row so the UI has something to show before the IO load in
     * refreshData posts its result.
     */
    private val mutableItems = MutableLiveData<List<PlotterListItem>>(listOf(PlotterListItem.LoadingItem))

    val items: LiveData<List<PlotterListItem>> = mutableItems

    private val events = SingleLiveEvent<UiEvent>()
    fun events(): LiveData<UiEvent> = events

    /**
     * The first load starts as soon as the view model is created.
     */
    init {
        refreshData()
    }

    sealed class UiEvent {
        data class ClickedItem(val item: PlotterDetailUI) : UiEvent()
        data class ClickedEdit(val item: PlotterDetailUI) : UiEvent()
        data class DeleteItem(val item: PlotterDetailUI) : UiEvent()
        object EmptyListClicked : UiEvent()
        object UpgradeRequired : UiEvent()
    }

    private fun emitEmptyClick() {
        events.value = UiEvent.EmptyListClicked
    }

    private fun emitItemClick(item: PlotterDetailUI) {
        // The entitlement is checked at tap time rather than when rows are built, so a change in
        // subscription takes effect without a refresh.
        if (revCatUseCase.isEntitlementActive(EntitlementType.Pro.name)) {
            events.value = UiEvent.ClickedItem(item)
        } else {
            events.value = UiEvent.UpgradeRequired
        }
    }

    private fun emitEditItem(item: PlotterDetailUI) {
        events.value = UiEvent.ClickedEdit(item)
    }

    private fun emitDeleteItem(item: PlotterDetailUI) {
        events.value = UiEvent.DeleteItem(item)
    }

    private fun formatDurationText(item: PlotterDetailUI): String {
        val duration = item.duration
        // Trips of one hour or more use the duration template; for example, 90 minutes picks
        // durationFormatString, while 45 minutes picks minuteFormatString.
        val formatString = when (duration.toHours() >= 1) {
            true -> res.durationFormatString
            else -> res.minuteFormatString
        }
        return DurationFormatter.formatDuration(
            duration.toMillis(),
            formatString,
            false
        ).uppercase()
    }

    private fun formatDistanceText(item: PlotterDetailUI): String {
        // Produces the average speed text, not a distance. A null speed gives an empty string.
        // Otherwise "#.#" keeps at most one decimal, so 12.34 gives "12.3" and 5.0 gives "5",
        // before the value is inserted into the knots template.
        return when (val topSpeed = item.averageSpeed) {
            null -> ""
            else -> String.format(
                res.unitKnotsTemplate,
                DecimalFormat("#.#").format(topSpeed)
            ).uppercase()
        }
    }

    /**
     * Only real trip rows count, so this returns false while the loading row is shown, when the
     * empty-state row is shown, and before the list has any value.
     */
    fun hasPlotters(): Boolean {
        val logbookItems = mutableItems.value
        val firstItem = logbookItems?.firstOrNull {
            it is PlotterListItem.PlotterItem
        }
        return firstItem != null
    }

    fun onDeleteItemConfirmed(id: String) {
        viewModelScope.launch {
            // Only the first emission of the delete flow is used. Success reloads the whole list.
            // An error is logged and, if a throwable is attached, recorded. Any other result is
            // ignored.
            val result = deleteUseCase.deletePlotter(id).first()
            when (result) {
                is Result.Success -> {
                    refreshData()
                }
                is Result.Error -> {
                    log(LogLevel.Error, TAG, "Failed to delete Plotter: ${result.message}")
                    result.throwable?.let {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                }
                else -> {}
            }
        }
    }

    fun refreshData() {
        // Runs on the IO dispatcher, which is why the result is published with postValue instead
        // of being set directly.
        viewModelScope.launch(Dispatchers.IO) {
            // The date format is built on each refresh from the resource pattern and the current
            // default locale.
            val dateFormat = SimpleDateFormat(res.dateFormat, Locale.getDefault())
            val plottersResults = useCase.getAllPlotterDetails().first()
            val plotterItems = mutableListOf<PlotterListItem>()
            when (plottersResults) {
                is Result.Error -> {
                    log(LogLevel.Error, TAG, "Unable to get plotter list.")
                    plottersResults.throwable?.let {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                    // A failed load shows the same empty-state row as an empty result, so the user
                    // still gets the link toward the map.
                    plotterItems.add(
                        PlotterListItem.EmptyPlotterItem(
                            title = res.emptyTitle,
                            desc = res.emptyDesc,
                            linkText = res.emptyGoToMap,
                            onClick = { emitEmptyClick() }
                        )
                    )
                }
                is Result.Success -> {
                    // For an empty result, the empty-state row is the only entry, because the
                    // addAll below then adds nothing.
                    if (plottersResults.value.isEmpty()) {
                        plotterItems.add(
                            PlotterListItem.EmptyPlotterItem(
                                title = res.emptyTitle,
                                desc = res.emptyDesc,
                                linkText = res.emptyGoToMap,
                                onClick = { emitEmptyClick() }
                            )
                        )
                    }
                    // Newest trips come first, ordered by start time.
                    val sortedItems = plottersResults.value.sortedByDescending { it.startTime }
                    plotterItems.addAll(
                        sortedItems.map {
                            // Each row's callbacks capture that row's PlotterDetailUI, so a tap
                            // reports the exact trip shown.
                            PlotterListItem.PlotterItem(
                                item = it,
                                name = it.tripName,
                                date = dateFormat.format(Date(it.startTime)).uppercase(),
                                duration = formatDurationText(it),
                                distance = it.distance.uppercase(),
                                avgSpeed = formatDistanceText(it),
                                onClick = { emitItemClick(it) },
                                onClickEdit = { emitEditItem(it) },
                                onClickDelete = { emitDeleteItem(it) }
                            )
                        }
                    )
                }
                else -> {}
            }
            // The list is empty only when the result was neither Success nor Error; in that case
            // the loading row is replaced by an empty list.
            mutableItems.postValue(plotterItems.toList().ifEmpty {
                emptyList()
            })
        }
    }
}
