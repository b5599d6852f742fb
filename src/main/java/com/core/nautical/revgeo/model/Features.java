/*
 * Holds one feature from a reverse-geocode result: identifiers, names, address parts, map and
 * route points, a scale and its geo areas. The municipality and postal-area getters look up a name
 * in geoAreas by area type. All other members plainly get or set a field.
 */
package com.core.nautical.revgeo.model;

import androidx.annotation.NonNull;

import app.support.CollectionUtils;
import com.core.nautical.search.data.rest.model.MapPoint;
import com.core.nautical.search.data.rest.model.RoutePoint;

import java.util.Iterator;
import java.util.List;

public class Features {
	private String country;
	private List<GeoAreas> geoAreas;
	private String geoType;
	private String id;
	private MapPoint mapPoint;
	private String municipalityId;
	private String name;
	private String postcode;
	private String regionId;
	private RoutePoint routePoint;
	private int scale;
	private String shortName;
	private String streetId;
	private String streetNumber;
	private String type;
	/**
	 * These are the area-type values that getArea compares against GeoAreas.getAreaType.
	 */
	private final String POSTAL_AREA_TYPE_NAME = "POSTAL";
	private final String MUNICIPALITY_AREA_TYPE_NAME = "MUNICIPALITY";


	/**
	 * This method retrieves the name of the geo area with type areaType, otherwise returns
	 * an empty string.
	 *
	 * @param areaType
	 * 		of GeoArea to retrieve.
	 *
	 * @return name of the GeoArea with type areaType, otherwise an empty string.
	 */
	@NonNull
	private String getArea(@NonNull String areaType){
		// A null or empty geoAreas list skips the loop and gives "". The first entry whose type
		// matches wins, so for [{POSTAL,"A"},{MUNICIPALITY,"B"},{MUNICIPALITY,"C"}],
		// getMunicipality returns "B".
		if (CollectionUtils.isNotEmpty(geoAreas)) {
			Iterator<GeoAreas> iterator = geoAreas.iterator();
			while (iterator.hasNext()) {
				GeoAreas eachGeoArea = iterator.next();
				// The call is made on areaType, which is non-null, so an entry with a null area
				// type simply fails to match instead of throwing.
				if (areaType.equals(eachGeoArea.getAreaType())) {
					return eachGeoArea.getAreaName();
				}
			}

		}
		// A missing area gives "" rather than null, so callers of getMunicipality and
		// getPostalArea can use the result without a null check.
		return "";
	}

	public String getMunicipality() {
		return getArea(MUNICIPALITY_AREA_TYPE_NAME);
	}

	public String getPostalArea() {
		return getArea(POSTAL_AREA_TYPE_NAME);
	}

	public String getCountry() {
		return country;
	}

	/**
	 * This returns the stored list itself, so changes the caller makes to it change what getArea
	 * searches.
	 */
	public List<GeoAreas> getGeoAreas() {
		return geoAreas;
	}

	public String getGeoType() {
		return geoType;
	}

	public String getId() {
		return id;
	}

	public MapPoint getMapPoint() {
		return mapPoint;
	}

	public String getMunicipalityId() {
		return municipalityId;
	}

	public String getName() {
		return name;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getRegionId() {
		return regionId;
	}

	public RoutePoint getRoutePoint() {
		return routePoint;
	}

	public int getScale() {
		return scale;
	}

	public String getShortName() {
		return shortName;
	}

	public String getStreetId() {
		return streetId;
	}

	public String getStreetNumber() {
		return streetNumber;
	}

	public String getType() {
		return type;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setGeoAreas(List<GeoAreas> geoAreas) {
		this.geoAreas = geoAreas;
	}

	public void setGeoType(String geoType) {
		this.geoType = geoType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMapPoint(MapPoint mapPoint) {
		this.mapPoint = mapPoint;
	}

	public void setMunicipalityId(String municipalityId) {
		this.municipalityId = municipalityId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public void setRoutePoint(RoutePoint routePoint) {
		this.routePoint = routePoint;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setStreetId(String streetId) {
		this.streetId = streetId;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public void setType(String type) {
		this.type = type;
	}
}
