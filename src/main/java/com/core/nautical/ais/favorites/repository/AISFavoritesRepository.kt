package com.core.nautical.ais.favorites.repository

import com.core.nautical.ais.favorites.model.AISFavoriteItem
import com.core.nautical.common.Result
import com.core.nautical.realm.RealmProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AISFavoritesRepository {

    /**
     * Upstream errors become Result.failure values, so collectors receive a failure instead of an
     * exception.
     */
    fun getIsFavorite(mmsi: Long?, id: String?) = flow {
        val realmInstance = RealmProvider.getRealm()

        // mmsi takes precedence over id when both are given. With neither, the emitted value is
        // null rather than false.
        val isFavorite = if (mmsi != null) {
            realmInstance.p1(AISFavoriteItem::class.java).h("mmsi", mmsi).k()
        } else if (id != null) {
            realmInstance.p1(AISFavoriteItem::class.java).i("id", id).k()
        } else null
        val result = isFavorite?.let { realmInstance.S0(it) }
        // Closed before emit, so the instance is not held open while the collector handles the
        // value.
        realmInstance.close()
        emit(Result.success(result?.isNotEmpty()))
    }.catch { error ->
        emit(
            Result.failure(
                message = "Failed to get favourite AIS item",
                error = error
            )
        )
    }

    fun getFavoriteItems() = flow {
        val realmInstance = RealmProvider.getRealm()
        val favoriteItems = realmInstance.S0(
            realmInstance.p1(AISFavoriteItem::class.java).t("name").k()
        )
        realmInstance.close()
        emit(Result.success(favoriteItems))
    }.catch { error ->
        emit(
            Result.failure(
                message = "Failed to retrieve favourite AIS items",
                error = error
            )
        )
    }

    fun addFavoriteItem(favoriteItem: AISFavoriteItem) = flow {
        val realmInstance = RealmProvider.getRealm()
        realmInstance.beginTransaction()
        realmInstance.V0(favoriteItem)
        realmInstance.i()
        realmInstance.close()
        emit(Result.success("SUCCESS"))
    }.catch { error ->
        emit(
            Result.failure(
                message = "Failed to add favourite AIS item",
                error = error
            )
        )
    }

    fun removeFavoriteItem(mmsi: Long?, id: String?) = flow {
        val realmInstance = RealmProvider.getRealm()
        realmInstance.beginTransaction()
        // Same key precedence as getIsFavorite. With neither key, the transaction still completes
        // and SUCCESS is emitted with nothing removed.
        val item = if (mmsi != null) {
            realmInstance.p1(AISFavoriteItem::class.java).h("mmsi", mmsi).k()
        } else if (id != null) {
            realmInstance.p1(AISFavoriteItem::class.java).i("id", id).k()
        } else null
        item?.h()
        realmInstance.i()
        realmInstance.close()
        emit(Result.success("SUCCESS"))
    }.catch { error ->
        emit(
            Result.failure(
                message = "Failed to delete favourite AIS item",
                error = error
            )
        )
    }
}
