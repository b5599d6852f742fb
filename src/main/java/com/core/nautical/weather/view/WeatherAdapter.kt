/*
 * Turns each weather emission from LiveData into one flat list: a header for each day, followed by
 * that day's hour items. getItemViewType picks a view type from each item's class and itemType.
 * onCreateViewHolder maps that type to a holder class. onBindViewHolder then casts the item based
 * on the holder's class. These three methods must stay paired: a type that maps to the wrong
 * holder causes a ClassCastException when the row is bound.
 */
package com.core.nautical.weather.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WeatherHeaderBinding
import app.ui.binding.WeatherRecordBinding
import app.ui.binding.WeatherSunriseSunsetBinding
import com.core.nautical.weather.model.ui.HourWeatherUI
import com.core.nautical.weather.model.ui.WeatherHeaderUI
import com.core.nautical.weather.model.ui.WeatherUI
import viewholder.BaseViewHolder as BaseWeatherViewHolder
import listitem.ListItem as WeatherItem

// View types: 0 = hourly row, 1 = sunrise/sunset row, 2 = day header
class WeatherAdapter(
    owner: LifecycleOwner,
    data: LiveData<WeatherUI>
) : RecyclerView.Adapter<BaseWeatherViewHolder>(), WeatherItem {
    /**
     * The whole list is replaced on each emission. Item count, view type and binding all read from
     * this list.
     */
    private var items: List<WeatherItem>

    init {
        items = emptyList()

        // Null emissions are skipped, so the list from the previous emission stays on screen. The
        // observer follows the owner's lifecycle.
        data.observe(owner, Observer {
            it?.also { weather ->
                val items = mutableListOf<WeatherItem>()

                // A null day list produces an empty adapter. For example, two days with three
                // hours each give eight items, with headers at positions 0 and 4.
                weather.dayWeatherUIs?.forEach { dayWeather ->
                    items.add(WeatherHeaderUI(dayWeather.name))
                    items.addAll(dayWeather.hourWeatherUIList)
                }

                this.items = items.toList()
                // Every emission rebinds all rows, because no diff is calculated.
                this.notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWeatherViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any type other than 0, 1 or 2 throws. Only getItemViewType produces these values.
        return when (viewType) {
            0 -> {
                val binding = WeatherRecordBinding.inflate(inflater, parent, false)
                HourWeatherViewHolder(binding)
            }
            1 ->{
                val binding = WeatherSunriseSunsetBinding.inflate(inflater, parent, false)
                SunEventViewHolder(binding)

            }
            2 -> {
                val binding = WeatherHeaderBinding.inflate(inflater, parent, false)
                SingleTextViewHolder(binding)

            }
            else -> throw IllegalStateException("Found unhandled viewType=$viewType for WeatherAdapter")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseWeatherViewHolder, position: Int) {
        val item = items[position]

        // The casts depend on getItemViewType. A holder of type 0 or 1 always receives an
        // HourWeatherUI, and type 2 always receives a WeatherHeaderUI.
        when (holder) {
            is SingleTextViewHolder ->  {
                val text = (item as WeatherHeaderUI).text
                holder.bindText(text)
            }
            is HourWeatherViewHolder -> {
                val hour = item as HourWeatherUI
                holder.bind(hour)
            }
            is SunEventViewHolder -> {
                val hour = item as HourWeatherUI
                holder.bind(hour)
            }
            else -> throw IllegalStateException(
                "Found unhandled class (${item.javaClass}) in position: $position for WeatherAdapter"
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when {
            item is WeatherHeaderUI -> 2
            // An HourWeatherUI whose itemType is neither 0 nor 1 falls through to the exception.
            item is HourWeatherUI && item.itemType == 0 -> 0
            item is HourWeatherUI && item.itemType == 1 -> 1
            else -> throw IllegalStateException(
                "Found unhandled class (${item.javaClass}) in position: $position for WeatherAdapter"
            )
        }
    }

}
