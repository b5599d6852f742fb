/*
 * Persists a harbour's contact details in Realm as four strings; it has no primary key, and
 * HarbourRealm holds instances in its contactInformation list.
 */
package com.core.nautical.harbours.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@Suppress("MemberVisibilityCanBePrivate", "PropertyName")
@RealmClass
open class HarbourContactInfoRealm: RealmObject {

    @Required
    var website: String = ""

    @Required
    var email: String = ""

    @Required
    var mainPhoneNumber: String = ""

    @Required
    var secondaryPhoneNumber: String = ""

    constructor()

    constructor(website: String,
                email: String,
                mainPhoneNumber: String,
                secondaryPhoneNumber: String) : this() {
        this.website = website
        this.email = email
        this.mainPhoneNumber = mainPhoneNumber
        this.secondaryPhoneNumber = secondaryPhoneNumber
    }

    companion object {
        const val WEBSITE_FIELD_NAME = "website"
        const val EMAIL_FIELD_NAME = "email"
        const val MAIN_PHONE_NUMBER_FIELD_NAME = "mainPhoneNumber"
        const val SECONDARY_PHONE_NUMBER_FIELD_NAME = "secondaryPhoneNumber"
    }
}
