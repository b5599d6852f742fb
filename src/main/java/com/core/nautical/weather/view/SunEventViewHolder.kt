/*
 * Binds a sunrise or sunset row from a HourWeatherUI. It shows the weather icon, the hour and a
 * description resolved from the sunDescription string resource id.
 */
package com.core.nautical.weather.view

import com.core.nautical.weather.model.ui.HourWeatherUI

import app.ui.binding.WeatherSunriseSunsetBinding
import viewholder.BaseViewHolder

internal class SunEventViewHolder(
    private val binding: WeatherSunriseSunsetBinding
) : BaseViewHolder(binding.root) {

    fun bind(hourWeatherUI: HourWeatherUI) {
        with (hourWeatherUI) {
            binding.weatherSunriseIcon.setImageResource(weatherIcon)
            binding.weatherSunriseHour.text = hour
            binding.weatherSunriseDesc.text = binding.root.context.getString(sunDescription)
        }
    }
}
