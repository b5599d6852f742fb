/*
 * Turns the map center and time slider kept in MapStateHolder into a stream of wind forecast
 * states. Whenever either input changes, the flow switches to a new pipeline. No center gives
 * Empty, and a zoom below the limit gives TooZoomedOut. Otherwise the repository's forecasts for
 * the center point are fetched, past entries are dropped, and the entry at the slider position is
 * picked. The setters forward map and slider changes to the shared holder, which feeds this flow.
 */
package com.core.nautical.weather.usecase

import com.core.nautical.common.Result
import com.core.nautical.weather.repository.HubWeatherRepository
import com.core.nautical.weather.usecase.MapStateHolder.SliderState
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant
import app.map.model.MapCenter
import forecast.WindForecast2 as WindForecast
import forecast.LocationWindForecasts as WindForecasts

class WindForecastsUseCase(
  private val repo: HubWeatherRepository,
  private val activeWindStateRepository: MapStateHolder
) {

  /**
   * Only Empty has a null center; every other state carries the center it was computed for.
   */
  sealed class ForecastState(open val center: MapCenter?) {
    data class CenteredForecast(
      override val center: MapCenter,
      val forecast: WindForecast
    ) : ForecastState(center)

    data class TooZoomedOut(override val center: MapCenter) : ForecastState(center)
    object Empty : ForecastState(null)
    data class RequestFailed(override val center: MapCenter, val result: Result.Error) :
      ForecastState(center)
  }

  /**
   * flatMapLatest cancels the pipeline of the previous center and slider pair, so a slow earlier
   * response cannot replace a newer state.
   */
  private val activeForecast = activeWindStateRepository.run {
    combine(center, sliderState) { center, sliderState -> center to sliderState }
      .flatMapLatest { (center, sliderState) ->
        when {
          // none to begin with
          center == null -> flowOf(ForecastState.Empty)
          // limit zoom level
          center.zoom < MAX_FORECAST_ZOOM -> flowOf(ForecastState.TooZoomedOut(center))
          // center-specific forecast
          else -> chosenForecast(center, sliderState).map { result ->
            when (result) {
              is Result.Success -> {
                ForecastState.CenteredForecast(
                  center = center,
                  forecast = result.value
                )
              }
              is Result.Error -> ForecastState.RequestFailed(
                center = center,
                result = result
              )
            }
          }
        }
      }
  }

  private fun currentInstant(): Instant = Instant.now()

  private fun chosenForecast(center: MapCenter, sliderState: SliderState) =
    getWindForecasts(center.point)
      .map { result ->
        when (result) {
          is Result.Success -> {
            // The slider value is truncated to an index, so 2.7 picks entry 2. An out-of-range
            // index falls back to the first entry, and only an empty list yields an error.
            return@map (
              result.value.forecasts.getOrNull(sliderState.current.toInt())
                ?: result.value.forecasts.firstOrNull()
              )
              ?.let { Result.Success(it) }
              ?: Result.Error("No wind forecasts available for time", null)
          }
          is Result.Error -> Result.failure(
            message = "Failed to load wind for point: ${center.point}",
            throwable = result.throwable
          )
        }
      }


  fun getActiveForecastFlow(): Flow<ForecastState> = activeForecast
  fun getActiveForecast() = activeForecast
  /**
   * Exposes the holder's slider state as it is, without the forecast mapping.
   */
  fun getActiveWindState() = activeWindStateRepository.sliderState

  fun getWindForecasts(center: Point): Flow<Result<WindForecasts>> {
    return repo.getWindForecasts(center.latitude(), center.longitude())
      .map { result ->
        val currentInstant = currentInstant()
        // The time is read once per emission, so all entries in one result are checked against the
        // same moment. Index 0 is therefore the earliest forecast not yet past.
        when (result) {
          is Result.Success -> {
            Result.success(
              WindForecasts(
                latitude = result.value.latitude,
                longitude = result.value.longitude,
                forecasts = result.value.forecasts.filter {
                  // only forecasts from the current moment on are kept
                  Instant.ofEpochMilli(it.time.epochMillis) >= currentInstant
                }
              )
            )
          }
          is Result.Error -> result
        }

      }
  }

  /**
   * Only the slider is reset; the stored center stays as it is.
   */
  fun resetActiveState() {
    activeWindStateRepository.resetSliderState()
  }

  fun setCenter(center: MapCenter) {
    activeWindStateRepository.updateCenter(center)
  }

  fun setActiveState(state: SliderState) {
    activeWindStateRepository.updateSliderState(state)
  }

  companion object {
    /**
     * At zoom 11.5 the state is TooZoomedOut, while at 12.0 or more a forecast is requested.
     */
    private const val MAX_FORECAST_ZOOM = 12.0
  }
}
