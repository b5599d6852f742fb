/*
 * Builds the day-by-day WeatherUI from a Weatherdata forecast and a location. transform first gets
 * time-sorted, per-instant records from the injected WeatherDataParser. transformWeatherList then
 * groups these records into DayWeatherUI objects by day of year. It adds to each day the sunrise
 * and sunset rows that are still in the future, plus one formatted HourWeatherUI per record, and
 * sorts each day's rows with HourWeatherUIComparator. Sun times come from SunTimesCalculator for
 * the location in the default time zone, and they also decide whether a record gets a day or a
 * night weather icon. mWeatherDataParser must be set by injection before transform is called.
 */
package com.core.nautical.weather.model.ui.transformer;

import com.core.nautical.weather.model.parsed.SunriseSunsetTime;
import com.core.nautical.weather.model.parsed.TimeDataParsed;
import com.core.nautical.weather.model.rest.Time;
import com.core.nautical.weather.model.rest.Weatherdata;
import com.core.nautical.weather.model.ui.DayWeatherUI;
import com.core.nautical.weather.model.ui.HourWeatherUI;
import com.core.nautical.weather.model.ui.WeatherUI;

import res.DrawableIds;
import app.res.StringResources;
import app.support.GeoPoint;

import astronomy.SunTimesCalculator;

import geo.Coordinates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class WeatherDataTransformer {

    /**
     * Produces text such as 14:05, used for both hourly rows and sun rows.
     */
    private static final DateTimeFormatter DATE_HOUR_FORMATTER = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * Full weekday name, two-digit day and standalone month name, such as Monday 03 June, in the
     * JVM default locale.
     */
    private static final DateTimeFormatter DATE_FULL_DAY_FORMATTER = DateTimeFormatter.ofPattern("EEEE dd LLLL");

    /**
     * Rounds to whole degrees, so 12.6 becomes 13 ℃.
     */
    private static final String TEMPERATURE_TEMPLATE = "%.0f ℃";

    /**
     * One decimal place, so 0.44 becomes 0.4 mm, with a dot or a comma as the default locale
     * decides.
     */
    private static final String PRECIPITATION_TEMPLATE = "%.1f mm";

    /**
     * Speed to one decimal, then the direction name; for example, 5.23 and N give 5.2 m/s (N).
     */
    private static final String WIND_SPEED_TEMPLATE = "%1$.1f m/s (%2$s)";

    /**
     * Appended as a second line after a line break, such as 5.2 m/s (N) followed by 9.0 m/s max.
     */
    private static final String MAX_WIND_SPEED_TEMPLATE = "\n%1$.1f m/s max";

    /**
     * Package-private so the Dagger members injector can assign it. It is null until injected.
     */
    WeatherDataParser mWeatherDataParser;

    public WeatherDataTransformer() {
    }

    /**
     * Hands the record's instant, cut to whole seconds, to the calculator in a default-zone
     * Calendar. The calculator's sunrise and sunset for that day are kept as epoch milliseconds.
     */
    private SunriseSunsetTime calculateSunriseSunsetTime(SunTimesCalculator sunriseSunsetCalculator,
                                                         ZonedDateTime date) {

        Calendar sunDate = Calendar.getInstance();

        sunDate.setTimeInMillis(date.toEpochSecond() * 1000);

        Calendar calendarSunrise = sunriseSunsetCalculator.getSunrise(sunDate);
        Calendar calendarSunset = sunriseSunsetCalculator.getSunset(sunDate);

        long sunriseTime = calendarSunrise.getTimeInMillis();
        long sunsetTime = calendarSunset.getTimeInMillis();


        return new SunriseSunsetTime(sunriseTime, sunsetTime);
    }

    /**
     * Sun rows use item type 1 and carry only the hour, the icon and the description; the hour is
     * shown in the default zone.
     */
    private HourWeatherUI getSunriseHourWeather(SunriseSunsetTime sunriseSunsetTime) {
        HourWeatherUI weatherUI = new HourWeatherUI();

        weatherUI.setHour(Instant.ofEpochMilli(sunriseSunsetTime.getSunriseTimeMs())
                .atZone(ZoneId.systemDefault()).format(DATE_HOUR_FORMATTER));
        weatherUI.setWeatherIcon(DrawableIds.weather_sunrise);
        weatherUI.setItemType(1);
        weatherUI.setSunDescription(StringResources.weather_sunrise);

        return weatherUI;
    }

    private HourWeatherUI getSunsetHourWeather(SunriseSunsetTime sunriseSunsetTime) {
        HourWeatherUI weatherUI = new HourWeatherUI();

        weatherUI.setHour(Instant.ofEpochMilli(sunriseSunsetTime.getSunsetTimeMs())
                .atZone(ZoneId.systemDefault()).format(DATE_HOUR_FORMATTER));
        weatherUI.setWeatherIcon(DrawableIds.weather_sunset);
        weatherUI.setItemType(1);
        weatherUI.setSunDescription(StringResources.weather_sunset);

        return weatherUI;
    }

    /**
     * Both bounds are inclusive, so a record exactly at sunrise or sunset counts as day. The sun
     * times passed in are those of the record's own day, computed when that day was opened.
     */
    private boolean isDay(TimeDataParsed data, SunriseSunsetTime sunriseSunsetTime) {
        long sunriseTimeMillis = sunriseSunsetTime.getSunriseTimeMs();
        long sunsetTimeMillis = sunriseSunsetTime.getSunsetTimeMs();

        long timeMs = data.getLocalDateTime().toEpochSecond() * 1000;

        return timeMs >= sunriseTimeMillis && timeMs <= sunsetTimeMillis;

    }

    private void setupHour(HourWeatherUI hourWeatherUI,
                           ZonedDateTime date) {
        hourWeatherUI.setHour(date.format(DATE_HOUR_FORMATTER));
    }

    private void setupPrecipitation(HourWeatherUI hourWeatherUI,
                                    Time time) {
        // Leaves the precipitation null when the record has none.
        if (time.getLocation().getPrecipitation() != null)
            hourWeatherUI.setPrecipitation(String.format(Locale.getDefault(),
                    PRECIPITATION_TEMPLATE, time.getLocation().getPrecipitation().getValue()));
    }

    private void setupTemperature(HourWeatherUI hourWeatherUI,
                                  Time time) {
        // Dereferences the temperature without a check. The parser only keeps records that have a
        // temperature.
        hourWeatherUI.setTemperature(String.format(Locale.getDefault(),
                TEMPERATURE_TEMPLATE,
                time.getLocation().getTemperature().getValue()));

    }

    private void setupWeatherIcon(HourWeatherUI hourWeatherUI,
                                  TimeDataParsed parsed,
                                  SunriseSunsetTime sunriseSunsetTime) {
        // With no symbol, the weather icon stays 0.
        if (parsed.getLocation().getSymbol() == null)
            return;
        hourWeatherUI.setWeatherIcon(WeatherIconMap.getWeatherIcon(parsed.getLocation().getSymbol().getNumber(),
                isDay(parsed, sunriseSunsetTime)));
    }

    private void setupWindDesc(HourWeatherUI hourWeatherUI,
                               Time time) {
        hourWeatherUI.setWindDesc(WindWeatherDataMap.getWindDesc(time));
    }

    private void setupWindIcon(HourWeatherUI hourWeatherUI,
                               Time time) {
        hourWeatherUI.setWindIcon(WindWeatherDataMap.getWindIcon(time));
    }

    private void setupWindIconRotation(HourWeatherUI hourWeatherUI,
                                       Time time) {
        if (time.getLocation().getWindDirection() != null) {
            // Adds 90 to the reported direction without wrapping, so 0 becomes 90 and 270 becomes
            // 360.
            float rotation = (float) time.getLocation().getWindDirection().getDeg() + 90;
            hourWeatherUI.setRotation(rotation);
        }
    }

    private void setupWindSpeed(HourWeatherUI hourWeatherUI,
                                Time time) {
        // Dereferences both wind speed and wind direction, so both must be present in the entry.
        hourWeatherUI.setWindSpeed(String.format(Locale.getDefault(), WIND_SPEED_TEMPLATE,
                time.getLocation().getWindSpeed().getMps(), time.getLocation().getWindDirection().getName()));

        // The area max wind speed takes priority over the wind gust; with neither, only the single
        // line is shown.
        if (time.getLocation().getAreaMaxWindSpeed() != null) {
            hourWeatherUI.setWindSpeed(hourWeatherUI.getWindSpeed() +
                    String.format(Locale.getDefault(), MAX_WIND_SPEED_TEMPLATE,
                            time.getLocation().getAreaMaxWindSpeed().getMps()));
        } else if (time.getLocation().getWindGust() != null) {
            hourWeatherUI.setWindSpeed(hourWeatherUI.getWindSpeed() +
                    String.format(Locale.getDefault(), MAX_WIND_SPEED_TEMPLATE,
                            time.getLocation().getWindGust().getMps()));
        }

    }

    private WeatherUI transformWeatherList(List<TimeDataParsed> weatherList, GeoPoint locationUI) {
        // Starts at -1, which no day of year equals, so the first record always opens a new day.
        int currentDay = -1;

        List<DayWeatherUI> dayWeatherUIList = new ArrayList<>();
        DayWeatherUI dayWeatherUI = null;
        List<HourWeatherUI> hourWeatherUIList = null;

        HourWeatherUIComparator comparator = new HourWeatherUIComparator();


        Coordinates location =
                new Coordinates(locationUI.getLatitude(), locationUI.getLongitude());

        SunTimesCalculator sunriseSunsetCalculator =
                new SunTimesCalculator(location, TimeZone.getDefault());

        SunriseSunsetTime sunriseSunsetTime = null;

        //iterating by parsed weather data
        for (int i = 0; i < weatherList.size(); i++) {
            // Records arrive sorted by time, so all records of one day are consecutive and each
            // day is opened once.
            TimeDataParsed data = weatherList.get(i);

            ZonedDateTime date = data.getLocalDateTime();

            //check if data time is in a new day
            if (currentDay != date.getDayOfYear()) {

                //finish the previous day, if there is one
                if (dayWeatherUI != null) {
                    // The sun rows were added first, and this sort places them among the hour rows
                    // by the rule in HourWeatherUIComparator.
                    Collections.sort(hourWeatherUIList, comparator);
                    dayWeatherUI.setHourWeatherUIList(hourWeatherUIList);
                    dayWeatherUIList.add(dayWeatherUI);
                }

                hourWeatherUIList = new ArrayList<>();
                dayWeatherUI = new DayWeatherUI();

                currentDay = date.getDayOfYear();
                dayWeatherUI.setName(date.format(DATE_FULL_DAY_FORMATTER));

                //calculate sunrise and sunset
                sunriseSunsetTime = calculateSunriseSunsetTime(sunriseSunsetCalculator, data.getLocalDateTime());
                //add sunrise if it is still ahead
                if (System.currentTimeMillis() < sunriseSunsetTime.getSunriseTimeMs())
                    hourWeatherUIList.add(getSunriseHourWeather(sunriseSunsetTime));

                //add sunset if it is still ahead
                if (System.currentTimeMillis() < sunriseSunsetTime.getSunsetTimeMs())
                    hourWeatherUIList.add(getSunsetHourWeather(sunriseSunsetTime));

            }

            // sunriseSunsetTime always holds the current day's times here, because the first
            // record of each day recomputes it before any hour row is built. Sun rows are added
            // only while they are still ahead of the wall clock, so today may have no sunrise row
            // once the sun is up.
            HourWeatherUI hourWeatherUI = new HourWeatherUI();
            // Type 0 marks an hourly forecast row, as opposed to the type 1 sun rows.
            hourWeatherUI.setItemType(0);

            //set time HH:mm
            setupHour(hourWeatherUI, data.getLocalDateTime());

            //setup temperature
            setupTemperature(hourWeatherUI, data);

            //setup wind description
            setupWindDesc(hourWeatherUI, data);

            //setup wind speed
            setupWindSpeed(hourWeatherUI, data);

            //setup precipitation
            setupPrecipitation(hourWeatherUI, data);

            //setup wind icon
            setupWindIcon(hourWeatherUI, data);

            //setup weather icon
            setupWeatherIcon(hourWeatherUI, data, sunriseSunsetTime);

            //setup wind icon rotation
            setupWindIconRotation(hourWeatherUI, data);

            hourWeatherUIList.add(hourWeatherUI);
        }

        //finish the last day as well
        if (dayWeatherUI != null) {
            // Needed because a day is otherwise flushed only when the next day begins, which would
            // drop the final day.
            Collections.sort(hourWeatherUIList, comparator);
            dayWeatherUI.setHourWeatherUIList(hourWeatherUIList);
            dayWeatherUIList.add(dayWeatherUI);
        }

        // An empty record list yields a WeatherUI with an empty day list.
        WeatherUI weatherUI = new WeatherUI();
        weatherUI.setDayWeatherUIs(dayWeatherUIList);
        return weatherUI;
    }

    public WeatherUI transform(Weatherdata data, GeoPoint locationUI) {
        // A NullPointerException is thrown here if the parser was never injected.
        List<TimeDataParsed> parsedList = mWeatherDataParser.getParsedWeatherDataList(data);

        return transformWeatherList(parsedList, locationUI);
    }


}
