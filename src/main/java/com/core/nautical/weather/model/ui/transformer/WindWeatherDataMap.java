/*
 * Turns the Beaufort force of a forecast Time into resource ids: getWindDesc picks a string
 * resource and getWindIcon a drawable, using the same 0-12 switch. Both return 0 when the force is
 * outside 0-12 or when a link in the time, location and wind speed chain is null, so 0 means no
 * resource was found.
 */
package com.core.nautical.weather.model.ui.transformer;

import com.core.nautical.weather.model.rest.Time;

import app.res.DrawableIds;
import app.res.StringResources;

public class WindWeatherDataMap {
	public static int getWindDesc(Time time) {
		int windResource = 0;

		try {
			// A null anywhere in this chain throws NullPointerException, which the empty catch
			// below turns into the initial 0 result.
			switch(time.getLocation().getWindSpeed().getBeaufort()) {
				case 0: windResource = StringResources.wind_beaufort_0; break;
				case 1: windResource = StringResources.wind_beaufort_1; break;
				case 2: windResource = StringResources.wind_beaufort_2; break;
				case 3: windResource = StringResources.wind_beaufort_3; break;
				case 4: windResource = StringResources.wind_beaufort_4; break;
				case 5: windResource = StringResources.wind_beaufort_5; break;
				case 6: windResource = StringResources.wind_beaufort_6; break;
				case 7: windResource = StringResources.wind_beaufort_7; break;
				case 8: windResource = StringResources.wind_beaufort_8; break;
				case 9: windResource = StringResources.wind_beaufort_9; break;
				case 10: windResource = StringResources.wind_beaufort_10; break;
				case 11: windResource = StringResources.wind_beaufort_11; break;
				case 12: windResource = StringResources.wind_beaufort_12; break;
				// Forces below 0 or above 12 end here; a force of 13, for example, returns 0.
				default: windResource = 0;  break;
			}
		} catch (NullPointerException e) {}


		return windResource;
	}

	public static int getWindIcon(Time time) {
		int windResource = 0;

		try {
			// Same chain and the same cases as getWindDesc, so text and icon stay in step for a
			// given Time; a new force level needs a case in both switches.
			switch(time.getLocation().getWindSpeed().getBeaufort()) {
				case 0: windResource = DrawableIds.wind_beaufort_0; break;
				case 1: windResource = DrawableIds.wind_beaufort_1; break;
				case 2: windResource = DrawableIds.wind_beaufort_2; break;
				case 3: windResource = DrawableIds.wind_beaufort_3; break;
				case 4: windResource = DrawableIds.wind_beaufort_4; break;
				case 5: windResource = DrawableIds.wind_beaufort_5; break;
				case 6: windResource = DrawableIds.wind_beaufort_6; break;
				case 7: windResource = DrawableIds.wind_beaufort_7; break;
				case 8: windResource = DrawableIds.wind_beaufort_8; break;
				case 9: windResource = DrawableIds.wind_beaufort_9; break;
				case 10: windResource = DrawableIds.wind_beaufort_10; break;
				case 11: windResource = DrawableIds.wind_beaufort_11; break;
				case 12: windResource = DrawableIds.wind_beaufort_12; break;
				default: windResource = 0;  break;
			}
		} catch (NullPointerException e) {}


		return windResource;
	}
}
