/*
 * Reshapes hub WindForecast lists into LocationWindForecasts: WindForecastsFactory keeps the list
 * order, wraps each timestamp in ForecastTime and copies the weather values into WindData.
 */
package forecast

import com.core.nautical.weather.model.hub.WindForecast

/** The hourly wind forecasts of one (rounded) point, as the wind overlay shows them. */
data class LocationWindForecasts(val latitude: Double, val longitude: Double, val forecasts: List<WindForecast2>)

/**
 * timestamp here and value in ForecastTime are other names for time and epochMillis.
 */
data class WindForecast2(val time: ForecastTime, val windData: WindData) { val timestamp get() = time }

data class ForecastTime(val epochMillis: Long) { val value get() = epochMillis }

data class WindData(
    val windDirection: Double,
    val windSpeed: Double,
    val gust: Double,
    val beaufort: Int,
    val timestamp: Long,
    val temperature: Double,
    val weatherSymbol: Int?
)

object WindForecastsFactory {
    /**
     * Takes longitude before latitude but passes them to the constructor as latitude then
     * longitude, so each one lands in its own field.
     */
    fun create(forecasts: List<WindForecast>, longitude: Double, latitude: Double) =
        LocationWindForecasts(latitude, longitude, forecasts.map {
            // Each timestamp is stored twice, once in ForecastTime and once in WindData.
            WindForecast2(ForecastTime(it.timestamp), WindData(it.direction, it.speed, it.gust, it.beaufort, it.timestamp, it.temperature, it.symbol))
        })
}
