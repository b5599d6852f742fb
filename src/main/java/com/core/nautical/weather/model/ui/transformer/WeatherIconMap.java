/*
 * Maps a numeric weather code and a day/night flag to a drawable resource id. Codes are grouped
 * into Apache Commons ranges, and getWeatherIcon tests the groups in turn and returns the icon of
 * the first group that matches. Only the clear, cloudy and fallback cases look at the day flag.
 */
package com.core.nautical.weather.model.ui.transformer;

import app.res.DrawableIds;

import org.apache.commons.lang3.Range;

public class WeatherIconMap {
	/**
	 * Ranges include both ends: Range.is holds one code and Range.between holds both bounds and
	 * everything between them.
	 */
	static final Range<Integer> WEATHER_CLEAR = Range.is(1);
	static final Range<Integer> WEATHER_CLOUDY = Range.between(2, 3);
	static final Range<Integer> WEATHER_OVERCAST = Range.is(4);
	static final Range<Integer> WEATHER_RAIN_1 = Range.is(5);
	static final Range<Integer> WEATHER_RAIN_2 = Range.between(9, 10);
	static final Range<Integer> WEATHER_RAIN_3 = Range.between(40, 41);
	static final Range<Integer> WEATHER_RAIN_4 = Range.is(46);
	static final Range<Integer> WEATHER_THUNDER_1 = Range.is(6);
	static final Range<Integer> WEATHER_THUNDER_2 = Range.is(11);
	static final Range<Integer> WEATHER_THUNDER_3 = Range.is(14);
	/**
	 * Spans 20 through 34 inclusive, the widest single range here, so codes 20, 27 and 34 all map
	 * to thunder.
	 */
	static final Range<Integer> WEATHER_THUNDER_4 = Range.between(20, 34);
	static final Range<Integer> WEATHER_SLEET_1 = Range.is(7);
	static final Range<Integer> WEATHER_SLEET_2 = Range.is(12);
	static final Range<Integer> WEATHER_SLEET_3 = Range.between(42, 43);
	static final Range<Integer> WEATHER_SLEET_4 = Range.between(47, 48);
	static final Range<Integer> WEATHER_SNOW_1 = Range.is(8);
	static final Range<Integer> WEATHER_SNOW_2 = Range.is(13);
	static final Range<Integer> WEATHER_SNOW_3 = Range.between(44, 45);
	static final Range<Integer> WEATHER_SNOW_4 = Range.between(49, 50);
	static final Range<Integer> WEATHER_FOG = Range.is(15);


	/**
	 * No two ranges share a code, so reordering the checks would not change any result. Codes in
	 * no range, such as 0, 16, 35 or 51, take the last branch. Example: weatherId 3 with day false
	 * falls in the 2-3 cloudy range and returns the moon-with-cloud icon.
	 */
	public static int getWeatherIcon(int weatherId, boolean day) {
		int resourceId;
		if(WEATHER_CLEAR.contains(weatherId)) {
			 resourceId = day ? DrawableIds.ic_weather_sun : DrawableIds.ic_weather_moon;

		} else if(WEATHER_CLOUDY.contains(weatherId)) {
			resourceId = day ? DrawableIds.ic_weather_sun_cloud : DrawableIds.ic_weather_moon_cloud;

		} else if(WEATHER_OVERCAST.contains(weatherId)) {
			// Overcast uses the same cloud icon by day and by night, as do the rain, thunder,
			// sleet, snow and fog branches.
			resourceId = DrawableIds.ic_weather_cloud;

		} else if(WEATHER_RAIN_1.contains(weatherId) || WEATHER_RAIN_2.contains(weatherId) || WEATHER_RAIN_3.contains(weatherId) || WEATHER_RAIN_4.contains(weatherId)) {
			resourceId = DrawableIds.ic_weather_rain;

		} else if(WEATHER_THUNDER_1.contains(weatherId) || WEATHER_THUNDER_2.contains(weatherId) || WEATHER_THUNDER_3.contains(weatherId) || WEATHER_THUNDER_4.contains(weatherId)) {
			resourceId = DrawableIds.ic_weather_thunder;

		} else if(WEATHER_SLEET_1.contains(weatherId) || WEATHER_SLEET_2.contains(weatherId) || WEATHER_SLEET_3.contains(weatherId) || WEATHER_SLEET_4.contains(weatherId)) {
			resourceId = DrawableIds.ic_weather_sleet;

		} else if(WEATHER_SNOW_1.contains(weatherId) || WEATHER_SNOW_2.contains(weatherId) || WEATHER_SNOW_3.contains(weatherId) || WEATHER_SNOW_4.contains(weatherId)) {
			resourceId = DrawableIds.ic_weather_snow;

		} else if(WEATHER_FOG.contains(weatherId)) {
			resourceId = DrawableIds.ic_weather_fog;

		} else {
			// The fallback uses the same icons as the clear branch, so an unknown code is shown as
			// clear sky.
			resourceId = day ? DrawableIds.ic_weather_sun : DrawableIds.ic_weather_moon;
		}

		return resourceId;
	}
}
