/*
 * Turns a forecast's time entries into one TimeDataParsed per instant, sorted with
 * TimeDataParsedComparator. Entries whose from and to are equal and that have a temperature become
 * the base records, keyed by their from string. Interval entries that start at the same from
 * string then supply precipitation and symbol in two passes. The first pass prefers one-hour
 * intervals, and the second takes any remaining interval for instants that still have no
 * precipitation. getParsedWeatherDataList gives normalizeWeatherData a Weatherdata built by its
 * copy constructor, and normalizeWeatherData removes used entries from the time list it receives.
 */
package com.core.nautical.weather.model.ui.transformer;

import com.core.nautical.weather.model.parsed.TimeDataParsed;
import com.core.nautical.weather.model.parsed.TimeDataParsedComparator;
import com.core.nautical.weather.model.rest.Time;
import com.core.nautical.weather.model.rest.Weatherdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public class WeatherDataParser {

    /**
     * Shared by all instances and used only for sorting.
     */
    private static TimeDataParsedComparator TIME_DATA_COMPARATOR = new TimeDataParsedComparator();

    public WeatherDataParser() {

    }

    private List<TimeDataParsed> convertWeatherMapToSortedList(Map<String, TimeDataParsed> weatherMap) {
        // Each record becomes one list element; the map keys only serve to match entries by start
        // time.
        List<TimeDataParsed> parsedList = new ArrayList<>(weatherMap.size());

        for (Map.Entry<String, TimeDataParsed> entry : weatherMap.entrySet()) {
            parsedList.add(entry.getValue());
        }

        Collections.sort(parsedList, TIME_DATA_COMPARATOR);

        return parsedList;
    }

    private Map<String, TimeDataParsed> normalizeWeatherData(Weatherdata weatherData) {
        // Keyed by the raw from string. A later point entry with the same from string replaces the
        // earlier record.
        Map<String, TimeDataParsed> weatherMap = new HashMap<>();

        List<Time> weatherList = weatherData.getProduct().getTime();

        Iterator<Time> iterator = weatherList.iterator();

        while (iterator.hasNext()) {
            Time time = iterator.next();
            // Only point entries, where from equals to, can start a record; intervals stay in the
            // list for the later passes.
            if (!time.getFrom().equals(time.getTo())) {
                continue;
            }

            if (time.getLocation().getTemperature() != null) {
                TimeDataParsed parsed = new TimeDataParsed(time, ZonedDateTime.parse(time.getFrom(), DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneId.systemDefault())));
                weatherMap.put(time.getFrom(), parsed);
                // Removing used point entries leaves the later passes with the interval entries
                // and any point entries that lack a temperature.
                iterator.remove();
            }

        }

        iterator = weatherList.iterator();
        while (iterator.hasNext()) {
            Time time = iterator.next();

            TimeDataParsed parsed = weatherMap.get(time.getFrom());
            // Entries whose start matches no record are ignored in this pass.
            if (parsed == null) {
                continue;
            }

            ZonedDateTime to = ZonedDateTime.parse(time.getTo(), DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneId.systemDefault()));

            // A one-hour interval with precipitation takes priority. For example, an entry from
            // 12:00 to 13:00 fills the precipitation and symbol of the 12:00 record.
            if (ChronoUnit.HOURS.between(parsed.getLocalDateTime(), to) == 1 &&
                    time.getLocation().getPrecipitation() != null) {
                parsed.getLocation().setPrecipitation(time.getLocation().getPrecipitation());
                parsed.getLocation().setSymbol(time.getLocation().getSymbol());
                iterator.remove();
            } else {
                // Any other interval for a record that already holds precipitation is removed, so
                // the fallback pass never sees it.
                if (parsed.getLocation().getPrecipitation() != null) {
                    iterator.remove();
                }
            }
        }

        iterator = weatherList.iterator();
        while (iterator.hasNext()) {
            Time time = iterator.next();

            TimeDataParsed parsed = weatherMap.get(time.getFrom());
            if (parsed == null) {
                continue;
            }

            // Fallback: a remaining interval fills a record whose precipitation is still null.
            // Once one of these intervals sets a non-null value, later intervals for that record
            // are skipped.
            if (parsed.getLocation().getPrecipitation() == null) {
                parsed.getLocation().setPrecipitation(time.getLocation().getPrecipitation());
                parsed.getLocation().setSymbol(time.getLocation().getSymbol());
                iterator.remove();
            }
        }


        return weatherMap;
    }


    /**
     * The single entry point: it normalizes the copy and returns the records in sorted order.
     */
    public List<TimeDataParsed> getParsedWeatherDataList(Weatherdata originalWeatherData) {

        Weatherdata clonedWeatherData = new Weatherdata(originalWeatherData);

        Map<String, TimeDataParsed> weatherMap = normalizeWeatherData(clonedWeatherData);

        return convertWeatherMapToSortedList(weatherMap);
    }
}
