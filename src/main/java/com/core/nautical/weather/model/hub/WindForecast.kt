/*
 * One wind forecast point; temperature and the nullable symbol stay mutable after construction.
 */
package com.core.nautical.weather.model.hub

data class WindForecast(
    val direction: Double,
    val speed: Double,
    val gust: Double,
    val beaufort: Int,
    val timestamp: Long,
    var temperature: Double,
    var symbol: Int?
)
