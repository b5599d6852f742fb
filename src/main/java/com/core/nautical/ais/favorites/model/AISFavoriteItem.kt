/*
 * Holds a saved AIS vessel favorite as a Realm model whose properties are all nullable and mapped
 * by Gson to JSON keys of the same name. Instances are filled by the AISModel.toAISFavoriteItem
 * extension, and the companion object exposes the field names as string constants.
 */
package com.core.nautical.ais.favorites.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmModel as g2_2

/**
 * Realm needs model classes to be open so it can subclass them, and implementing RealmModel
 * (imported as g2_2) marks this class as a Realm model without extending RealmObject.
 */
open class AISFavoriteItem : g2_2 {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("callSign")
    @Expose
    var callSign: String? = null

    @SerializedName("length")
    @Expose
    var length: Double? = null

    @SerializedName("mmsi")
    @Expose
    var mmsi: Long? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("owner")
    @Expose
    var owner: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("brand")
    @Expose
    var brand: String? = null

    @SerializedName("model")
    @Expose
    var model: String? = null

    @SerializedName("countryCode")
    @Expose
    var countryCode: String? = null

    /**
     * Each constant except FLAG_ICON_FIELD_NAME equals the name of a property declared above.
     */
    companion object {
        const val BRAND_FIELD_NAME = "brand"
        const val CALLSIGN_FIELD_NAME = "callSign"
        const val COUNTRY_CODE_FIELD_NAME = "countryCode"
        const val FLAG_ICON_FIELD_NAME = "mFlagIcon"
        const val ID_FIELD_NAME = "id"
        const val LENGTH_FIELD_NAME = "length"
        const val MMSI_FIELD_NAME = "mmsi"
        const val MODEL_FIELD_NAME = "model"
        const val NAME_FIELD_NAME = "name"
        const val OWNER_FIELD_NAME = "owner"
        const val STATUS_FIELD_NAME = "status"
        const val TYPE_FIELD_NAME = "type"
    }
}
