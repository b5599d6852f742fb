/*
 * Pairs a location with the time its weather was taken, which is stamped with the current clock at
 * construction. Two instances are equal when their locations are equal and their times are less
 * than 30 minutes apart.
 */
package com.core.nautical.weather.model.ui;

import app.support.GeoPoint;

import app.hashing.HashBuilder;

public class WeatherLocation {

    /**
     * 30 * 60 * 1000 = 1,800,000 ms. A difference of exactly 30 minutes therefore counts as not
     * equal.
     */
    static final long MAX_TIME_DIFF_IN_MS = 30 * 60 * 1000;

    private GeoPoint mLocationUI;

    private long mWeatherTime;

    public WeatherLocation(GeoPoint locationUI) {
        mLocationUI = locationUI;
        mWeatherTime = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof WeatherLocation))
            return false;

        WeatherLocation other = (WeatherLocation)obj;

        if (!getLocationUI().equals(other.getLocationUI())) {
            return false;
        }

        // The absolute value makes the comparison symmetric; for example, times of 10:00 and 10:20
        // are equal in either order.
        long diffTime = Math.abs(getWeatherTime() - other.getWeatherTime());

        return diffTime < MAX_TIME_DIFF_IN_MS;
    }

    public GeoPoint getLocationUI() {
        return mLocationUI;
    }

    @Override
    public int hashCode() {
        // Only the location is hashed, so two instances that equals() treats as the same but whose
        // times differ still share a hash code.
        HashBuilder builder = new HashBuilder();

        builder.append(mLocationUI);
        return builder.toHashCode();
    }

    public void setLocationUI(GeoPoint locationUI) {
        mLocationUI = locationUI;
    }

    public long getWeatherTime() {
        return mWeatherTime;
    }

    public void setWeatherTime(long weatherTime) {
        mWeatherTime = weatherTime;
    }
}
