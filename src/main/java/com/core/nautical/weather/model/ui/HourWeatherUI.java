/*
 * Represents one row of the weather list, holding text that is already formatted plus int resource
 * ids for icons and labels. WeatherDataTransformer fills it in two ways. Item type 0 is an hourly
 * forecast row with hour, temperature, wind, precipitation and icons. Item type 1 is a sunrise or
 * sunset row that sets only the hour, the weather icon and the sun description.
 */
package com.core.nautical.weather.model.ui;

import listitem.ListItem;

public class HourWeatherUI implements ListItem {

    /**
     * Defaults to 0, the type of an hourly forecast row; the sunrise and sunset rows set it to 1.
     */
    private int mItemType = 0;

    private String mHour;

    private String mTemperature;

    /**
     * String resource id, set only on sunrise and sunset rows and left at 0 on hourly rows.
     */
    private int mSunDescription;

    private String mPrecipitation;

    /**
     * Set from the WindWeatherDataMap lookup for the row's time entry.
     */
    private int mWindIcon;

    /**
     * Drawable id: either the sunrise or sunset drawable, or a day or night icon looked up from
     * the forecast symbol. It stays 0 when an hourly row has no symbol.
     */
    private int mWeatherIcon;

    private int mWindDesc;

    /**
     * Speed and direction text, optionally followed by a line-break-separated max wind line.
     */
    private String mWindSpeed;

    /**
     * Wind direction in degrees plus 90. It stays 0 when the forecast gives no wind direction.
     */
    private float mRotation;

    public String getHour() {
        return mHour;
    }

    public int getItemType() {
        return mItemType;
    }

    public String getPrecipitation() {
        return mPrecipitation;
    }

    public float getRotation() {
        return mRotation;
    }

    public int getSunDescription() {
        return mSunDescription;
    }

    public String getTemperature() {
        return mTemperature;
    }

    public int getWeatherIcon() {
        return mWeatherIcon;
    }

    public int getWindDesc() {
        return mWindDesc;
    }

    public int getWindIcon() {
        return mWindIcon;
    }

    public String getWindSpeed() {
        return mWindSpeed;
    }

    public void setHour(String mHour) {
        this.mHour = mHour;
    }

    public void setItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    public void setPrecipitation(String mPrecipitation) {
        this.mPrecipitation = mPrecipitation;
    }

    public void setRotation(float mRotation) {
        this.mRotation = mRotation;
    }

    public void setSunDescription(int mSunDescription) {
        this.mSunDescription = mSunDescription;
    }

    public void setTemperature(String mTemperature) {
        this.mTemperature = mTemperature;
    }

    public void setWeatherIcon(int mWeatherIcon) {
        this.mWeatherIcon = mWeatherIcon;
    }

    public void setWindDesc(int mWindDesc) {
        this.mWindDesc = mWindDesc;
    }

    public void setWindIcon(int mWindIcon) {
        this.mWindIcon = mWindIcon;
    }

    public void setWindSpeed(String mWindSpeed) {
        this.mWindSpeed = mWindSpeed;
    }
}
