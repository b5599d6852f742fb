/*
 * Converts imported points into UserPOIRealm objects, one at a time or as a list, giving each its
 * own new LocationRealm.
 */
package app.gpx

import com.core.nautical.poi.model.LocationRealm
import com.core.nautical.poi.model.UserPOIRealm

class NauticalPoiMapper {

    fun toRealm(nauticalPoi: NauticalPOIImported): UserPOIRealm {
        val userPoi = UserPOIRealm()
        userPoi.name = nauticalPoi.name
        userPoi.uuid = nauticalPoi.uuid
        // The point's color value is stored in the type field.
        userPoi.type = nauticalPoi.color
        val locationRealm = LocationRealm()
        locationRealm.latitude = nauticalPoi.lat
        locationRealm.longitude = nauticalPoi.lon
        userPoi.location = locationRealm
        userPoi.timestamp = nauticalPoi.timestamp
        return userPoi
    }

    fun toRealmList(pois: List<NauticalPOIImported>): List<UserPOIRealm> {
        // Sized to the input and filled in order; an empty input gives an empty list.
        val mapped: MutableList<UserPOIRealm> = ArrayList<UserPOIRealm>(pois.size)
        pois.forEach {
            mapped.add(toRealm(it))
        }
        return mapped
    }
}
