/*
 * Header row holder that shows a single string; each bindText call replaces the previous text.
 */
package com.core.nautical.weather.view

import app.ui.binding.WeatherHeaderBinding
import viewholder.BaseViewHolder

internal class SingleTextViewHolder(
    private val binding: WeatherHeaderBinding
) : BaseViewHolder(binding.root) {

    fun bindText(text: String) {
        binding.headerText.text = text
    }
}
