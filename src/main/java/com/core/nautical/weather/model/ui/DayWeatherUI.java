package com.core.nautical.weather.model.ui;

import java.util.List;

/**
 * Groups the display rows of one day. The name holds the formatted date set by
 * WeatherDataTransformer, and the hour list is stored by reference without copying.
 */
public class DayWeatherUI {

    private String mName;

    private List<HourWeatherUI> mHourWeatherUIList;

    public List<HourWeatherUI> getHourWeatherUIList() {
        return mHourWeatherUIList;
    }

    public String getName() {
        return mName;
    }

    public void setHourWeatherUIList(List<HourWeatherUI> mHourWeatherUIList) {
        this.mHourWeatherUIList = mHourWeatherUIList;
    }

    public void setName(String mName) {
        this.mName = mName;
    }
}
