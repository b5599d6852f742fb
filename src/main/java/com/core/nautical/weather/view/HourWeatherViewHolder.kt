/*
 * Fills one hourly weather row from a HourWeatherUI. It shows the hour, temperature and
 * precipitation text, the weather and wind icons, and a wind description looked up as a string
 * resource. The wind icon is turned by the model's rotation value, and the wind speed text gets
 * its second line set in italics.
 */
package com.core.nautical.weather.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import com.core.nautical.weather.model.ui.HourWeatherUI

import app.ui.binding.WeatherRecordBinding
import viewholder.BaseViewHolder

internal class HourWeatherViewHolder(
    private val binding: WeatherRecordBinding
) : BaseViewHolder(binding.root) {

    fun bind(hourWeatherUI: HourWeatherUI) {
        with (hourWeatherUI) {
            binding.weatherRecordHour.text = hour
            binding.weatherRecordTemperature.text = temperature
            binding.weatherRecordIcon.setImageResource(weatherIcon)
            binding.weatherRecordPrecipitation.text = precipitation
            binding.weatherRecordWindDesc.text = binding.root.context.getString(windDesc)
            binding.weatherRecordWindSpeed.text = windSpeed.buildStyledText()
            binding.weatherRecordWindIcon.setImageResource(windIcon)
            binding.weatherRecordWindIcon.rotation = rotation
        }
    }

    // Shows the second line of the text in italics.
    private fun String.buildStyledText(): SpannableString {
        val splitText = split("\n")
        val textSpan = SpannableString(this)

        if (splitText.size < 2){
            return textSpan
        }

        // The span starts just past the first newline and covers only the second segment, so any
        // third line stays plain. For "12 kn\ngusts 20" it covers indices 6 to 14.
        textSpan.setSpan(
            StyleSpan(Typeface.ITALIC),
            splitText[0].length + 1, splitText[0].length + 1 + splitText[1].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return textSpan
    }
}
