/*
 * Converts an AISModel into an AISFavoriteItem by copying each field in turn, and @file:JvmName
 * sets the Java class name to AISFavoriteItemKt.
 */
@file:JvmName("AISFavoriteItemKt")

package com.core.nautical.ais.favorites.model

import com.core.nautical.ais.model.aisplus.AISModel

fun AISModel.toAISFavoriteItem(): AISFavoriteItem {
    val favoriteItem = AISFavoriteItem()

    favoriteItem.name = this.name
    favoriteItem.callSign = this.callSign
    favoriteItem.length = this.length
    favoriteItem.mmsi = this.mmsi
    favoriteItem.id = this.id
    // A null shipType or navigationStatus leaves type or status null rather than failing.
    favoriteItem.type = this.shipType?.g()
    favoriteItem.owner = this.owner
    favoriteItem.status = this.navigationStatus?.text
    favoriteItem.brand = this.brand
    favoriteItem.model = this.model
    favoriteItem.countryCode = this.countryCode

    return favoriteItem
}
