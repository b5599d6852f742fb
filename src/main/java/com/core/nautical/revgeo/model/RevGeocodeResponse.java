/*
 * Wraps a single geocode result, exposed through a getter only.
 */
package com.core.nautical.revgeo.model;

public class RevGeocodeResponse {
	private GeocodeResult geocodeResult;

	public GeocodeResult getGeocodeResult() {
		return geocodeResult;
	}
}
