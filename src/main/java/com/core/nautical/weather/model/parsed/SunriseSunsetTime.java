/*
 * Turns two epoch-millisecond instants into date-times in the device's default time zone when
 * constructed. It then returns them as date-times, as epoch milliseconds, or as the day of the
 * year on which sunrise falls.
 */
package com.core.nautical.weather.model.parsed;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Data class holding sunrise/sunset times in the system default time zone.
 */
public class SunriseSunsetTime {

    private final ZonedDateTime mSunriseTime;
    private final ZonedDateTime mSunsetTime;

    public SunriseSunsetTime(final long sunriseTimeMs,
                             final long sunsetTimeMs) {
        this.mSunriseTime = Instant.ofEpochMilli(sunriseTimeMs).atZone(ZoneId.systemDefault());
        this.mSunsetTime = Instant.ofEpochMilli(sunsetTimeMs).atZone(ZoneId.systemDefault());
    }

    public int getDayOfYear() {
        return mSunriseTime.getDayOfYear();
    }

    public long getSunriseTimeMs() {
        // Goes through whole seconds, so milliseconds are lost: a sunrise passed in as 1500 ms
        // comes back as 1000 ms.
        return mSunriseTime.toEpochSecond() * 1000;
    }

    public long getSunsetTimeMs() {
        return mSunsetTime.toEpochSecond() * 1000;
    }

    public ZonedDateTime getSunriseTime() {
        return mSunriseTime;
    }

    public ZonedDateTime getSunsetTime() {
        return mSunsetTime;
    }
}
