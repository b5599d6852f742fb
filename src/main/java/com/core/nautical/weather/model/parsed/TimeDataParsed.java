/*
 * Builds a subclass instance of a REST time record by copying its datatype, from, location and to
 * values, and attaches a zoned local date-time. That date-time is the key the comparator in this
 * package sorts on, and its setter can replace it later.
 */
package com.core.nautical.weather.model.parsed;

import com.core.nautical.weather.model.rest.Time;

import org.threeten.bp.ZonedDateTime;

/**
 * Wraps Time data class to provide {@link ZonedDateTime} field
 * accessible from application.
 */

public class TimeDataParsed  extends Time {

    private ZonedDateTime mLocalDateTime;

    public TimeDataParsed(final Time time, final ZonedDateTime localDateTime) {
        this.datatype = time.getDatatype();
        this.from = time.getFrom();
        this.location = time.getLocation();
        this.to = time.getTo();
        this.mLocalDateTime = localDateTime;
    }

    public ZonedDateTime getLocalDateTime() {
        return mLocalDateTime;
    }

    public void setLocalDateTime(ZonedDateTime mLocalDateTime) {
        this.mLocalDateTime = mLocalDateTime;
    }
}
