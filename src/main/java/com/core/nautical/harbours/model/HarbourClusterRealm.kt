/*
 * Stores one map cluster point in Realm: a coordinate and a size count, keyed by a string id that
 * Realm keeps unique.
 */
package com.core.nautical.harbours.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@Suppress("MemberVisibilityCanBePrivate", "PropertyName")
@RealmClass
open class HarbourClusterRealm: RealmObject {

    var latitude: Double = 0.0

    var longitude: Double = 0.0

    var size: Int = 0

    @PrimaryKey
    @Required
    var myvrId: String = ""

    constructor()

    constructor(myvrId: String,
                latitude: Double,
                longitude: Double,
                size: Int) : this() {
        this.myvrId = myvrId
        this.latitude = latitude
        this.longitude = longitude
        this.size = size
    }

    /**
     * The constants equal the property names, for building Realm queries by string.
     */
    companion object {
        const val MYVR_ID_FIELD_NAME = "myvrId"
        const val LATITUDE_FIELD_NAME = "latitude"
        const val LONGITUDE_FIELD_NAME = "longitude"
        const val SIZE_FIELD_NAME = "size"
    }
}
