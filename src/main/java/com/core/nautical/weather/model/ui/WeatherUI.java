package com.core.nautical.weather.model.ui;

import java.util.List;

/** The forecast for one point, one entry per day. */
public class WeatherUI {

    private List<DayWeatherUI> mDayWeatherUIs;

    public List<DayWeatherUI> getDayWeatherUIs() {
        return mDayWeatherUIs;
    }

    public void setDayWeatherUIs(List<DayWeatherUI> dayWeatherUIs) {
        this.mDayWeatherUIs = dayWeatherUIs;
    }
}
