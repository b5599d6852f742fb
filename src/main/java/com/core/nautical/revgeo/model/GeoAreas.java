/*
 * An area's name and type, exposed through getters only.
 */
package com.core.nautical.revgeo.model;

public class GeoAreas {
	private String areaName;
	private String areaType;

	public String getAreaName() {
		return areaName;
	}

	public String getAreaType() {
		return areaType;
	}
}
