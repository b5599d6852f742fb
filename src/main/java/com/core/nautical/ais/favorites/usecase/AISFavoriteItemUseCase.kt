package com.core.nautical.ais.favorites.usecase

import com.core.nautical.ais.favorites.model.AISFavoriteItem
import com.core.nautical.ais.favorites.repository.AISFavoritesRepository
import javax.inject.Inject

/**
 * Runs the following business logic around ais Favorite items:
 * - adding favorite AIS objects
 * - deleting favorite AIS objects
 * - querying favorite AIS objects
 */
class AISFavoriteItemUseCase @Inject constructor(private val repository: AISFavoritesRepository) {

    /**
     * Passes straight through to the repository; no checks are made here.
     */
    fun addFavoriteItem(aisFavoriteItem: AISFavoriteItem) =
        repository.addFavoriteItem(aisFavoriteItem)

    fun getAISFavoriteItems() = repository.getFavoriteItems()

    /**
     * An item may be identified by id or by key; both default to null and are forwarded to the
     * repository unchanged.
     */
    fun getIsFavorite(id: Long? = null, key: String? = null) = repository.getIsFavorite(id, key)

    fun removeFavoriteItem(id: Long? = null, key: String? = null) =
        repository.removeFavoriteItem(id, key)

}
