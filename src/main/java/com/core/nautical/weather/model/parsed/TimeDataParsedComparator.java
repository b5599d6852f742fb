/*
 * Orders parsed time records by their zoned local date-time, earliest first. The same reference
 * counts as equal, and a null record sorts before any non-null one.
 */
package com.core.nautical.weather.model.parsed;

import java.util.Comparator;

public class TimeDataParsedComparator implements Comparator<TimeDataParsed> {

    @Override
    public int compare(final TimeDataParsed timeDataParsed,
                       final TimeDataParsed otherTimeDataParsed) {
        if (timeDataParsed == otherTimeDataParsed) {
            return 0;
        }
        if (timeDataParsed == null) {
            return -1;
        }
        if (otherTimeDataParsed == null) {
            return 1;
        }
        return timeDataParsed.getLocalDateTime().compareTo(otherTimeDataParsed.getLocalDateTime());
    }
}
