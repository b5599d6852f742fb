/*
 * Wraps a list of WindForecast entries as one value with structural equality.
 */
package com.core.nautical.weather.model.hub

data class WindForecasts(val forecasts: List<WindForecast>)
