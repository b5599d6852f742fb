/*
 * Drives a map's wind-forecast overlay. Whether wind is shown depends on a Pro entitlement, a user
 * preference and whether a sheet is being dragged. When it is shown, the use case's active
 * forecast becomes one shared stream of WindState. The icon, temperature, speed and time LiveData
 * fields all derive from that stream and are null unless a forecast is displayed. A slider and a
 * play/pause toggle move the active time position through the use case, and a map-preferences
 * listener is registered in init and removed in onCleared.
 */
package com.core.nautical.weather.viewmodel

import android.content.SharedPreferences
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.action.DragWindForecastAction
import app.ui.action.PlayWindForecastAction
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.weather.model.ui.transformer.WeatherIconMap
import com.core.nautical.weather.usecase.MapStateHolder
import com.core.nautical.weather.usecase.WindForecastsUseCase
import forecast.WindForecast2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import logging.Logger
import maps.MapType
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import res.DrawableIds
import prefs.MapPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class WindOverlayViewModel(
    private val useCase: WindForecastsUseCase,
    private val analytics: AnalyticsTracker,
    private val prefs: KotlinNauticalPreferences,
    private val mapPreferences: MapPreferences,
    private val revCatUseCase: RevCatUseCase,
    private val res: WindOverlayResources
) : ViewModel() {

    companion object {
        private val TAG = WindOverlayViewModel::class.java.simpleName
    }

    /**
     * Non-null only while a playback coroutine from onPlayPause exists, and stopPlayback sets it
     * back to null; onPlayPause reads whether it is still active to decide between pausing and
     * starting.
     */
    private var playbackJob: Job? = null

    /**
     * Both formatters are used only by formatTime; "H:mm" gives 24-hour times without a leading
     * zero, such as 9:05 or 14:30.
     */
    private val timeFormat = SimpleDateFormat("H:mm", Locale.getDefault())
    private val dateTimeFormat = SimpleDateFormat("d MMM H:mm", Locale.getDefault())

    /**
     * Starts from the MapType check on the selected map type and is refreshed by prefsListener
     * when that preference changes.
     */
    private val windToggleLiveData = MutableLiveData(MapType.isNavionics(mapPreferences.selectedMapType))

    /**
     * True only when the user preference and the Pro entitlement are both on; unlike
     * windEnabledFlow, it ignores scrubbing.
     */
    private val isWindEnabled: LiveData<Boolean> =
        prefs.windEnabledPref.liveData.asFlow()
            .combine(
                revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name)
            ) { enabledByUser, hasProEntitlement ->
                enabledByUser && hasProEntitlement
            }
            .asLiveData()

    private val playPauseStateLiveData = MutableLiveData<PlayPauseState>(PlayPauseState.PlayState)
    val playPauseLiveData: LiveData<PlayPauseState> = playPauseStateLiveData

    /**
     * The slider's current position, taken from the use case's active wind state; sliderPosition
     * exposes the same LiveData.
     */
    val timeOffset = useCase.getActiveWindState().map {
        it.current
    }.asLiveData()

    /**
     * Set by setScrubbing; while true, windEnabledFlow emits false, so the overlay drops to Idle.
     */
    private val scrubbingFlow = MutableStateFlow(false)

    // Wind is shown only with the Pro entitlement, the user setting on and no slider scrubbing.
    private fun windEnabledFlow() =
        revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name)
            .combine(prefs.windEnabledPref.toFlow()) { hasProEntitlement, enabledByUser ->
                hasProEntitlement && enabledByUser
            }
            .combine(scrubbingFlow) { enabled, scrubbing ->
                enabled && !scrubbing
            }

    /**
     * flatMapLatest drops the forecast subscription whenever wind turns off or scrubbing starts,
     * and emits Idle in its place. With a replay of 1, a new collector first receives the latest
     * state. WhileSubscribed stops the upstream when the last collector leaves.
     */
    private val windStateFlow =
        windEnabledFlow().flatMapLatest { isEnabled ->
            if (!isEnabled) flowOf(WindState.Idle)
            else useCase.getActiveForecast().map { state ->
                Logger.log(TAG, "New Wind State: ${state.javaClass.simpleName}")
                when (state) {
                    is WindForecastsUseCase.ForecastState.CenteredForecast -> WindState.DisplayingWind(WindDisplay(state.forecast))
                    is WindForecastsUseCase.ForecastState.TooZoomedOut -> WindState.Unavailable
                    else -> WindState.Idle
                }
            }
        }.shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            1
        )

    /**
     * Each read wraps the shared flow in a new LiveData; the replay of 1 gives each new observer
     * the latest state.
     */
    val windState: LiveData<WindState>
        get() = windStateFlow.asLiveData()

    /**
     * Picks the day or night variant of the weather icon from the forecast's own timestamp; it
     * stays null when no forecast is displayed or the forecast has no weather symbol.
     */
    val weatherSymbolLiveData: LiveData<WeatherSymbol?> =
        windStateFlow.map { state ->
            val forecast = windDisplayOf(state)?.forecast?.windData
            forecast?.let { windData ->
                windData.weatherSymbol?.let {
                    WeatherSymbol(res = WeatherIconMap.getWeatherIcon(it, isDaytime(windData.timestamp)))
                }
            }
        }.asLiveData()

    /**
     * Yields null for any Beaufort value outside 0 to 12, because getBeaufortIcon has no icon for
     * it; otherwise the icon is paired with the wind direction as a float.
     */
    val beaufortLiveData: LiveData<BeaufortSymbol?> =
        windStateFlow.map { state ->
            val forecast = windDisplayOf(state)?.forecast?.windData
            forecast?.let { windData ->
                windData.beaufort.getBeaufortIcon()?.let { beaufortIcon ->
                    BeaufortSymbol(
                        windData.windDirection.toFloat(),
                        res = beaufortIcon
                    )
                }
            }
        }.asLiveData()

    /**
     * Rounds half up, so 17.5 becomes "18°C" and -0.4 becomes "0°C".
     */
    val temperatureText: LiveData<String?> =
        windStateFlow.map { state ->
            val forecast = windDisplayOf(state)?.forecast?.windData
            forecast?.let { windData ->
                "${windData.temperature.roundToInt()}°C"
            }
        }.asLiveData()

    /**
     * Speed and gust are rounded separately, so a speed of 5.4 with a gust of 8.6 gives "5 (9)
     * m/s".
     */
    val windSpeedText: LiveData<String?> =
        windStateFlow.map { state ->
            val forecast = windDisplayOf(state)?.forecast?.windData
            forecast?.let { windData ->
                                        "${windData.windSpeed.roundToInt()} " +
                                "(${windData.gust.roundToInt()}) m/s"
            }
        }.asLiveData()

    val timeText: LiveData<String?> =
        windStateFlow.map { state ->
            val forecast = windDisplayOf(state)?.forecast?.windData
            // Both instants are placed in the device's zone, so the today/tomorrow decision
            // follows local midnight.
            forecast?.let { windData ->
                val time = Instant.ofEpochMilli(windData.timestamp).atZone(ZoneId.systemDefault())
                val now = Instant.now().atZone(ZoneId.systemDefault())
                formatTime(time, now)
            }
        }.asLiveData()

    val weatherSymbol get() = weatherSymbolLiveData
    val beaufortSymbol get() = beaufortLiveData
    val windSpeed get() = windSpeedText
    val sliderPosition get() = timeOffset
    val playPauseState get() = playPauseLiveData
    // The wind HUD's binding holds the forecast time text as windDirection and the temperature text as windGust.
    val windDirection get() = timeText
    val windGust get() = temperatureText

    /**
     * These entry points only forward to the public methods below, so the two sets keep the same
     * behavior.
     */
    fun onPlayPauseClicked() = onPlayPause()
    fun onCloseClicked() = disableWind()
    fun onSliderTouched() = trackWindLayerTap()
    fun onSliderValueChanged(value: Float, fromUser: Boolean) = seekTo(value, fromUser)
    fun setSheetDragging(isDragging: Boolean) = setScrubbing(isDragging)

    private fun windDisplayOf(state: WindState): WindDisplay? {
        return (state as? WindState.DisplayingWind)?.wind
    }

    /**
     * Worked example: with now on any day, a forecast time of 14:05 that same day gives "14:05 "
     * plus res.today, and 09:00 the next day gives "9:00 " plus res.tomorrow. Anything else uses
     * "d MMM H:mm". The comparisons are strict, so a time exactly at local midnight today fails
     * both ranges and gets the full date format.
     */
    private fun formatTime(time: ZonedDateTime, now: ZonedDateTime): String {
        return if (time.isAfter(now.with(LocalTime.MIN)) && time.isBefore(
                now.with(
                    LocalTime.MAX
                )
            )
        ) {
            "${timeFormat.format(Date(time.toInstant().toEpochMilli()))} ${res.today}"
        } else if (time.isAfter(now.with(LocalTime.MAX)) && time.isBefore(
                now.plusDays(1).with(
                    LocalTime.MAX
                )
            )
        ) {
            "${
                timeFormat.format(
                    Date(
                        time.toInstant().toEpochMilli()
                    )
                )
            } ${res.tomorrow}"
        } else {
            dateTimeFormat.format(Date(time.toInstant().toEpochMilli()))
        }
    }

    /**
     * postValue can be called from any thread, so the listener does not depend on which thread
     * delivers preference changes; keys other than the one compared below are ignored.
     */
    private val prefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, s ->
            val mapType = mapPreferences.selectedMapType
            when (s) {
                "com.selvimex.core.android.map.SelectedMapTypeKey" -> {
                    windToggleLiveData.postValue(MapType.isNavionics(mapType))
                }
            }
        }

    init {
        mapPreferences.registerListener(prefsListener)
    }

    /**
     * Hours 8 through 19 inclusive count as daytime, so 19:59 is day and 20:00 is night.
     */
    private fun isDaytime(epochMillis: Long): Boolean {
        val hour = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).hour
        return hour in 8..19
    }

    /**
     * The icon switches back to play before the job is cancelled, so the UI reads as stopped even
     * if the coroutine is between steps.
     */
    private fun stopPlayback() {
        playPauseStateLiveData.value = PlayPauseState.PlayState
        playbackJob?.cancel()
        playbackJob = null
    }

    /**
     * Only acts when skipAnimation is true, which is fromUser from the slider callback, so
     * positions set by code do not stop playback. A user move stops playback and sets a
     * SliderState from 0 to 48 at the chosen value.
     */
    fun seekTo(value: Float, skipAnimation: Boolean) {
        if (skipAnimation) {
            stopPlayback()
            useCase.setActiveState(MapStateHolder.SliderState(0f, 48f, value))
        }
    }

    /**
     * Runs at the end of every playback that reaches its maximum. Inside that coroutine,
     * stopPlayback cancels the running job itself, but no suspension point follows, so
     * resetActiveState still runs.
     */
    fun resetPlayback() {
        stopPlayback()
        useCase.resetActiveState()
    }

    /**
     * Turning the preference off makes windEnabledFlow emit false, which switches windStateFlow to
     * Idle; playback is stopped as well so the use case's state stops advancing.
     */
    fun disableWind() {
        prefs.windEnabledPref.set(false)
        stopPlayback()
    }

    fun setScrubbing(isScrubbing: Boolean) {
        scrubbingFlow.value = isScrubbing
    }

    /**
     * Acts as a toggle: an active job means the press pauses, and analytics is tracked only on a
     * press that starts playback.
     */
    fun onPlayPause() {
        playbackJob?.let {
            if (it.isActive) {
                stopPlayback()
                return
            }
        }
        analytics.track(
            AnalyticsEvent.ButtonClick(
                PlayWindForecastAction,
                "wind_layer",
                "icon"
            )
        )
        // A snapshot taken once, so the loop's end point is fixed at the max held when play was
        // pressed.
        val initialValue = useCase.getActiveWindState().value
        playbackJob =
            viewModelScope.launch {
                playPauseStateLiveData.value = PlayPauseState.PauseState
                var current = initialValue.current
                // Steps one unit every 500 ms. For example, a current of 45 with a max of 48 sets
                // 46, 47 and 48 over about 1.5 seconds, then resets; if current already equals
                // max, the loop does not run and the state resets at once.
                while (current < initialValue.max) {
                    current += 1F
                    useCase.setActiveState(initialValue.copy(current = current))
                    delay(500)
                }
                resetPlayback()
            }
    }

    fun trackWindLayerTap() {
        analytics.track(
            AnalyticsEvent.ButtonClick(
                DragWindForecastAction,
                "wind_layer",
                "icon"
            )
        )
    }

    /**
     * Unregistering here matches the registration in init, and stopping playback cancels the job
     * even though viewModelScope is being cancelled too.
     */
    override fun onCleared() {
        super.onCleared()
        mapPreferences.unregisterListener(prefsListener)
        stopPlayback()
    }

    data class WindOverlayResources(
        val today: String,
        val tomorrow: String
    )

    /**
     * The icon shows the action a press will take: PlayState, the idle state, carries the play
     * icon, and PauseState, set while a job runs, carries the pause icon.
     */
    sealed class PlayPauseState(@DrawableRes val iconRes: Int) {
        val drawableRes get() = iconRes
        object PlayState : PlayPauseState(DrawableIds.ic_play_outline)
        object PauseState : PlayPauseState(DrawableIds.ic_pause_filled)
    }

    data class WeatherSymbol(
        @DrawableRes val res: Int
    ) { val drawableRes get() = res }

    data class BeaufortSymbol(val direction: Float, @DrawableRes val res: Int) { val iconRes get() = direction }

    data class WindDisplay(val forecast: WindForecast2) : WindState()

    /**
     * Idle covers wind being off, scrubbing, and forecast states other than centered or too zoomed
     * out; Unavailable is only the too-zoomed-out case.
     */
    sealed class WindState {
        data class DisplayingWind(val wind: WindDisplay) : WindState() { val display get() = wind }
        object Unavailable : WindState()
        object Idle : WindState()
    }

    @DrawableRes
    private fun Int.getBeaufortIcon(): Int? {
        return when (this) {
            0 -> DrawableIds.ic_beaufort_0_calm
            1 -> DrawableIds.ic_beaufort_1_light_air
            2 -> DrawableIds.ic_beaufort_2_light_breeze
            3 -> DrawableIds.ic_beaufort_3_gentle_breeze
            4 -> DrawableIds.ic_beaufort_4_moderate_breeze
            5 -> DrawableIds.ic_beaufort_5_fresh_breeze
            6 -> DrawableIds.ic_beaufort_6_strong_breeze
            7 -> DrawableIds.ic_beaufort_7_moderate_gale
            8 -> DrawableIds.ic_beaufort_8_fresh_gale
            9 -> DrawableIds.ic_beaufort_9_strong_gale
            10 -> DrawableIds.ic_beaufort_10_whole_gale
            11 -> DrawableIds.ic_beaufort_11_storm
            12 -> DrawableIds.ic_beaufort_12_hurricane
            else -> null
        }
    }
}
