package com.core.nautical.weather.model.ui.transformer;

import com.core.nautical.weather.model.ui.HourWeatherUI;

import java.util.Comparator;

/**
 * Orders one day's rows by their HH:mm text, so sunrise and sunset rows fall between the hours.
 */
public class HourWeatherUIComparator implements Comparator<HourWeatherUI> {

    @Override
    public int compare(HourWeatherUI hour, HourWeatherUI otherHour) {
        return hour.getHour().compareTo(otherHour.getHour());
    }
}
