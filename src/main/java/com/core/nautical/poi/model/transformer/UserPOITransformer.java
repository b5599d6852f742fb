/*
 * Copies one Realm point into a UserPOIUI, converting its LocationRealm into an Android Location
 * and passing type as the color.
 */
package com.core.nautical.poi.model.transformer;

import android.location.Location;

import com.core.nautical.poi.model.LocationRealm;
import com.core.nautical.poi.model.UserPOIRealm;
import com.core.nautical.poi.model.UserPOIUI;

import rx.functions.Func1;

public class UserPOITransformer implements Func1<UserPOIRealm, UserPOIUI> {

    @Override
    public UserPOIUI call(UserPOIRealm poi) {
        Location location = new Location("");
        LocationRealm l = poi.getLocation();
        // Without a stored location the coordinates keep Location's defaults of 0.0, 0.0.
        if (l != null) {
            location.setLatitude(l.getLatitude());
            location.setLongitude(l.getLongitude());
        }

        return new UserPOIUI(poi.getUuid(), poi.getName(), poi.getType(), location, poi.getTimestamp(), poi.isRemoved());
    }
}
