/*
 * Persists one harbour service in Realm as a name and an integer image id that stays -1 until set;
 * HarbourRealm holds these in its services list.
 */
package com.core.nautical.harbours.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@Suppress("MemberVisibilityCanBePrivate", "PropertyName")
@RealmClass
open class HarbourServiceRealm: RealmObject {

    @Required
    var name: String = ""

    var imageId: Int = -1

    constructor()

    constructor(name: String, imageId: Int) : this() {
        this.name = name
        this.imageId = imageId
    }

    companion object {
        const val NAME_FIELD_NAME = "name"
        const val IMAGE_ID_FIELD_NAME = "imageId"
    }
}
