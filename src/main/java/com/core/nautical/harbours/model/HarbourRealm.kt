/*
 * Persists one harbour in Realm, keyed uniquely by myvrId, with coordinates, name, description, a
 * type name, a timestamp and a bookable flag. Contact details, services and images are held as
 * RealmLists of the sibling Realm classes, so a harbour and its children are read and written as
 * one object graph. The companion's constants give string property names for building queries.
 */
package com.core.nautical.harbours.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@Suppress("MemberVisibilityCanBePrivate", "PropertyName")
@RealmClass
open class HarbourRealm: RealmObject {

    /**
     * Stays -1 when the object comes from the no-argument constructor.
     */
    var id: Int = -1

    @PrimaryKey
    var myvrId: String = ""

    @Required
    var name: String = ""

    @Required
    var description: String = ""

    var contactInformation: RealmList<HarbourContactInfoRealm> = RealmList()

    var services: RealmList<HarbourServiceRealm> = RealmList()

    var imagesUrls: RealmList<HarbourImageRealm> = RealmList()

    var latitude: Double = 0.0

    var longitude: Double = 0.0

    var timestamp: Long = 0

    /**
     * Stored as text; the default equals the name of HarbourType.GUEST_HARBOR.
     */
    var type: String = "GUEST_HARBOR"

    var bookable: Boolean = false

    constructor()

    /**
     * Each list is assigned by reference, so the caller's RealmList instances become this object's
     * fields.
     */
    constructor(id: Int,
                myvrId: String,
                name: String,
                latitude: Double,
                longitude: Double,
                description: String,
                contactInformation: RealmList<HarbourContactInfoRealm>,
                services: RealmList<HarbourServiceRealm>,
                imagesUrls: RealmList<HarbourImageRealm>,
                timestamp: Long,
                type: String,
                bookable: Boolean) : this() {
        this.id = id
        this.myvrId = myvrId
        this.name = name
        this.latitude = latitude
        this.longitude = longitude
        this.description = description
        this.contactInformation = contactInformation
        this.services = services
        this.imagesUrls = imagesUrls
        this.timestamp = timestamp
        this.type = type
        this.bookable = bookable
    }

    companion object {
        const val ID_FIELD_NAME = "id"
        const val MYVR_ID_FIELD_NAME = "myvrId"
        const val NAME_FIELD_NAME = "name"
        const val LATITUDE_FIELD_NAME = "latitude"
        const val LONGITUDE_FIELD_NAME = "longitude"
        const val CONTACT_INFORMATION_FIELD_NAME = "contactInformation"
        const val EMAIL_FIELD_NAME = "email"
        const val PHONE_NUMBER_FIELD_NAME = "phoneNumber"
        const val WEBSITE_FIELD_NAME = "website"
        const val DESCRIPTION_FIELD_NAME = "description"
        const val SERVICES_FIELD_NAME = "services"
        const val IMAGES_URLS_FIELD_NAME = "imagesUrls"
        const val TIMESTAMP_FIELD_NAME = "timestamp"
        const val TYPE_FIELD_NAME = "type"
        const val BOOKABLE_FIELD_NAME = "bookable"
    }
}
