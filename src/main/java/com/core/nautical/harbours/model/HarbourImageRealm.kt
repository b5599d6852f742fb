/*
 * Persists one image URL with its caption in Realm; HarbourRealm keeps these in imagesUrls, and
 * HarbourDetailsImage carries the same two values in Parcelable form.
 */
package com.core.nautical.harbours.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@Suppress("MemberVisibilityCanBePrivate", "PropertyName")
@RealmClass
open class HarbourImageRealm: RealmObject {

    @Required
    var imageUrl: String = ""

    @Required
    var text: String = ""

    constructor()

    constructor(imageUrl: String,
                text: String) : this() {
        this.imageUrl = imageUrl
        this.text = text
    }

    companion object {
        const val IMAGE_URL_FIELD_NAME = "imageUrl"
        const val TEXT_FIELD_NAME = "text"
    }
}
