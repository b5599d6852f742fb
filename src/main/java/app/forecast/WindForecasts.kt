package app.forecast

/** The wind forecasts that the forecast cache keeps per point. */
typealias WindForecasts = forecast.LocationWindForecasts
