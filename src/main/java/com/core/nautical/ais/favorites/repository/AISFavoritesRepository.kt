/*
 * Reads and changes the stored AIS favourites in Realm, with each operation as a cold flow that
 * emits a single Result. Each flow opens its own Realm instance from RealmProvider when collected
 * and closes it in a finally block before emitting. Any returned data is therefore a detached
 * copy. Lookups and deletions match on mmsi when it is given and otherwise on id. Any thrown error
 * becomes a Result.failure through the catch operator.
 */
package com.core.nautical.ais.favorites.repository

import com.core.nautical.ais.favorites.model.AISFavoriteItem
import com.core.nautical.common.Result
import com.core.nautical.realm.RealmProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AISFavoritesRepository {

    /**
     * Emits true if any item matches and false if none match. It emits null when both mmsi and id
     * are null, because result stays null. For example, mmsi=null and id="x" queries the id field.
     */
    fun getIsFavorite(mmsi: Long?, id: String?) = flow {
        val realmInstance = RealmProvider.getRealm()

        val result = try {
            val isFavorite = if (mmsi != null) {
                realmInstance.where(AISFavoriteItem::class.java).equalTo("mmsi", mmsi).findAll()
            } else if (id != null) {
                realmInstance.where(AISFavoriteItem::class.java).equalTo("id", id).findAll()
            } else null
            // The results are copied here so the list can still be read after the instance is
            // closed below.
            isFavorite?.let { realmInstance.copyFromRealm(it) }
        } finally {
            realmInstance.close()
        }
        emit(Result.success(result?.isNotEmpty()))
    }.catch { error ->
        emit(
            Result.failure(
                message = "Failed to get favourite AIS item",
                throwable = error
            )
        )
    }

    fun getFavoriteItems() = flow {
        val realmInstance = RealmProvider.getRealm()
        val favoriteItems = try {
            // Items are sorted ascending by name and copied so the caller can use them after the
            // close.
            realmInstance.copyFromRealm(
                realmInstance.where(AISFavoriteItem::class.java).sort("name").findAll()
            )
        } finally {
            realmInstance.close()
        }
        emit(Result.success(favoriteItems))
    }.catch { error ->
        emit(
            Result.failure(
                message = "Failed to retrieve favourite AIS items",
                throwable = error
            )
        )
    }

    fun addFavoriteItem(favoriteItem: AISFavoriteItem) = flow {
        val realmInstance = RealmProvider.getRealm()
        try {
            realmInstance.beginTransaction()
            realmInstance.copyToRealm(favoriteItem)
            realmInstance.commitTransaction()
        } finally {
            // This runs only if copyToRealm or the commit threw, and it rolls back the open
            // transaction before closing. After a successful commit, isInTransaction is false and
            // nothing happens here.
            if (realmInstance.isInTransaction) realmInstance.cancelTransaction()
            realmInstance.close()
        }
        emit(Result.success("SUCCESS"))
    }.catch { error ->
        emit(
            Result.failure(
                message = "Failed to add favourite AIS item",
                throwable = error
            )
        )
    }

    fun removeFavoriteItem(mmsi: Long?, id: String?) = flow {
        val realmInstance = RealmProvider.getRealm()
        try {
            realmInstance.beginTransaction()
            val item = if (mmsi != null) {
                realmInstance.where(AISFavoriteItem::class.java).equalTo("mmsi", mmsi).findAll()
            } else if (id != null) {
                realmInstance.where(AISFavoriteItem::class.java).equalTo("id", id).findAll()
            } else null
            // If both keys are null or nothing matches, nothing is deleted, but the transaction
            // still commits and SUCCESS is emitted.
            item?.deleteAllFromRealm()
            realmInstance.commitTransaction()
        } finally {
            if (realmInstance.isInTransaction) realmInstance.cancelTransaction()
            realmInstance.close()
        }
        emit(Result.success("SUCCESS"))
    }.catch { error ->
        emit(
            Result.failure(
                message = "Failed to delete favourite AIS item",
                throwable = error
            )
        )
    }
}
