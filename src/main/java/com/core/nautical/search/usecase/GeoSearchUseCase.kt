/*
 * Forwards a search phrase and an optional position to the repository and returns its Flow of
 * results unchanged. A null lat or lon is passed through as null.
 */
package com.core.nautical.search.usecase

import com.core.nautical.common.Result
import com.core.nautical.search.data.GeoSearchRepository
import com.core.nautical.search.usecase.model.GeoSearchItemModel
import kotlinx.coroutines.flow.Flow as a_2

class GeoSearchUseCase(private val geoSearchRepository: GeoSearchRepository) {

    fun geoSearch(searchPhrase: String, lat: Double?, lon: Double?): a_2<Result<List<GeoSearchItemModel>>> =
            geoSearchRepository.getResultsForSearchPhrase(searchPhrase, lat, lon)
}
