/*
 * Defines a search item that Realm can persist and Gson can serialize. Each field is marked
 * @Expose and takes its JSON key from a companion constant, so the key spellings live in one
 * place. The class is open because Realm needs model classes it can subclass.
 */
package com.core.nautical.search.usecase.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmModel as g2_2
import io.realm.RealmObject as m2_2

open class GeoSearchItemModel : m2_2(), g2_2 {

    /**
     * Numeric fields start at zero and nullable strings at null.
     */
    @Expose
    @SerializedName(ID_FIELD_NAME)
    var id: Int = 0

    @Expose
    @SerializedName(TEXT_FIELD_NAME)
    var text: String? = null

    @Expose
    @SerializedName(TYPE_FIELD_NAME)
    var type: String? = null

    @Expose
    @SerializedName(LATITUDE_FIELD_NAME)
    var latitude: Double = 0.0

    @Expose
    @SerializedName(LONGITUDE_FIELD_NAME)
    var longitude: Double = 0.0

    @Expose
    @SerializedName(COUNTRY_FIELD_NAME)
    var country: String? = null

    @Expose
    @SerializedName(DISTANCE_FIELD_NAME)
    var distance: Double = 0.0

    /**
     * Changing one of these values changes the JSON key for that field.
     */
    companion object {
        const val ID_FIELD_NAME = "id"
        const val TEXT_FIELD_NAME = "text"
        const val TYPE_FIELD_NAME = "type"
        const val LATITUDE_FIELD_NAME = "latitude"
        const val LONGITUDE_FIELD_NAME = "longitude"
        const val COUNTRY_FIELD_NAME = "country"
        const val DISTANCE_FIELD_NAME = "distance"
    }
}
