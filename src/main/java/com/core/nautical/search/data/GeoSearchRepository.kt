package com.core.nautical.search.data

import com.core.nautical.common.Result
import com.core.nautical.realm.RealmProvider
import com.core.nautical.search.data.rest.GeoSearchService
import com.core.nautical.search.data.rest.IGeoSearchService
import com.core.nautical.search.entity.GeoSearchLocation
import com.core.nautical.search.usecase.model.GeoSearchItemModel
import com.core.nautical.utils.mapRetrofitErrorToResult
import dispatchers.IoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow

class GeoSearchRepository(
    private val geoSearchService: GeoSearchService
) {
    /**
     * Built on first use, not at construction.
     */
    private val service by lazy { geoSearchService.createService()}

    /**
     * Stores search results in a mapping by id
     * Key: Id of the GeoSearchLocation
     * Value: The GeoSearchLocation
     */
    private var lastSearchResults: Map<Int, GeoSearchLocation> = mapOf()

    /**
     * Retrieve search Results from the server
     */
    fun getResultsForSearchPhrase(searchPhrase: String, latitude: Double?, longitude: Double?): Flow<Result<List<GeoSearchItemModel>>> {
        // Latitude is passed before longitude, and a missing coordinate is sent as 0.0 rather than
        // omitted. Failures become an error Result instead of ending the flow with an exception.
        return service.geoSearch(searchPhrase, latitude ?: 0.0, longitude ?: 0.0).let { observable ->
            observable.map { Result.success(it) }.mapRetrofitErrorToResult()
        }.asFlow()
            .catch { emit(Result.Error("Failed to retrieve Search Results", it)) }
            .flowOn(IoDispatchers.io)
    }

    /**
     * Stores the result of a specific search result
     */
    fun setSearchResult(searchResult: GeoSearchLocation) {
        // Replaces the whole map, so only the most recent result is ever held.
        lastSearchResults = mapOf(Pair(searchResult.id, searchResult))
    }

    /**
     * Retrieve recent search items from local database
     */
    fun getRecentItems(): Flow<Result<List<GeoSearchItemModel>>> = flow<Result<List<GeoSearchItemModel>>> {
        val realm = RealmProvider.getRealm()

        // copyFromRealm detaches the results so they stay readable after the realm is closed
        // below. Items are sorted by ascending id.
        val recentSearchItems = try {
            realm.copyFromRealm(
                realm.where(GeoSearchItemModel::class.java).sort("id").findAll()
            )
        } finally {
            realm.close()
        }

        emit(Result.success(recentSearchItems))
    }.catch {
        emit(Result.error("Failed to retrieve recent items", it))
    }

    /**
     * remove a recently added place from the local database
     */
    fun removeRecentItem(id: Int): Flow<Result<String>> = flow<Result<String>> {
        val realm = RealmProvider.getRealm()

        try {
            realm.beginTransaction()
            // Removes every row with this id; if none match, it still emits success.
            realm.where(GeoSearchItemModel::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
            realm.commitTransaction()
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }

        emit(Result.success("SUCCESS"))
    }.catch {
        emit(Result.error("Failed to delete recent items", it))
    }

    /**
     * Add a recently used item to local database
     */
    fun addRecentItem(geoSearchItemModel: GeoSearchItemModel): Flow<Result<String>> = flow<Result<String>> {
        val realm = RealmProvider.getRealm()

        try {
            realm.beginTransaction()
            // An item whose primary key already exists is overwritten rather than added twice.
            realm.insertOrUpdate(geoSearchItemModel)
            realm.commitTransaction()
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }

        emit(Result.success("SUCCESS"))
    }.catch {
        emit(Result.error("Failed to add recent items", it))
    }
}
