/*
 * Turns a reverse-geocoding response into an AddressUI whose single string joins the street
 * address and the city as "street, city", using only the first feature of the result. Street and
 * city each come from the first geo area that has the matching type tag and a name ListUtils
 * reports as non-empty. When a needed part of the response is missing, transform catches the
 * resulting NullPointerException or IndexOutOfBoundsException and returns null.
 */
package com.core.nautical.weather.model.ui.transformer;

import com.core.nautical.revgeo.model.Features;
import com.core.nautical.revgeo.model.GeoAreas;
import com.core.nautical.revgeo.model.RevGeocodeResponse;
import com.core.nautical.weather.model.ui.AddressUI;

import io.ListUtils;

import java.util.List;

public class RevGeoCodeDataToAdressUITransformer {

    public static final String STREET_TAG = "STREET";
    public static final String CITY_TAG = "CITY";

    public RevGeoCodeDataToAdressUITransformer() {
    }

    /**
     * Null areas are skipped, and so are matching areas with an empty name, so a later match can
     * still be used. Returns null when no area fits.
     */
    private String extractGeoAreaFromTag(List<GeoAreas> geoAreas, String tag) {

        for (GeoAreas geoArea : geoAreas) {
            if (geoArea == null)
                continue;

            if (tag.equals(geoArea.getAreaType())) {
                if (!ListUtils.isNotEmpty(geoArea.getAreaName()))
                    continue;

                return geoArea.getAreaName();
            }
        }

        return null;
    }

    private String getCityName(Features features) {
        String cityName = extractGeoAreaFromTag(features.getGeoAreas(), CITY_TAG);

        return cityName;

    }

    /**
     * The house number is appended only when a street name exists. With no STREET area but a
     * non-empty street id, the feature's own name stands in as the street. Example: street "Main"
     * and number "5" give "Main 5"; with no number, the street is returned as it is.
     */
    private String getStreetAddress(Features features) {

        String address = extractGeoAreaFromTag(features.getGeoAreas(), STREET_TAG);
        String number = features.getStreetNumber();

        if (ListUtils.isNotEmpty(number)) {

            if (ListUtils.isEmpty(address)) {
                if (ListUtils.isNotEmpty(features.getStreetId())) {
                    address = features.getName();
                }

            }

            if (ListUtils.isNotEmpty(address)) {
                address = address + " " + number;
            }
        }
        return address;
    }

    /**
     * Examples: ("Main 5", "Oslo") gives "Main 5, Oslo", (null, "Oslo") gives "Oslo", ("Main 5",
     * null) gives "Main 5", and when both are empty the result is null.
     */
    private String mergeAddress(String street, String city) {

        if (ListUtils.isEmpty(street) && ListUtils.isEmpty(city))
            return null;

        String address = street;

        if (!ListUtils.isNotEmpty(address))
            address = "";

        if (ListUtils.isNotEmpty(address) && ListUtils.isNotEmpty(city)) {
            address += ", " + city;
        } else if (ListUtils.isNotEmpty(city)) {
            address = city;
        }

        return address;
    }

    public AddressUI transform(RevGeocodeResponse responseData) {
        try {
            // Only the first feature is used. An empty feature list throws
            // IndexOutOfBoundsException, which is caught below.
            Features features = responseData.getGeocodeResult().getFeatures().get(0);

            String street = getStreetAddress(features);
            String city = getCityName(features);


            String address = mergeAddress(street, city);

            // An AddressUI is still returned when the merged address is null.
            return new AddressUI(address);

        } catch (NullPointerException | IndexOutOfBoundsException ex) {

        }

        return null;
    }
}
