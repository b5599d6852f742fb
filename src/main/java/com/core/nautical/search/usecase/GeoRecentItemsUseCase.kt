/*
 * Passes add, delete and list requests for recent items straight to the repository and returns its
 * Flows unchanged. Each Flow emits a Result wrapping either a string or the item list.
 */
package com.core.nautical.search.usecase

import com.core.nautical.common.Result
import com.core.nautical.search.data.GeoSearchRepository
import com.core.nautical.search.usecase.model.GeoSearchItemModel
import kotlinx.coroutines.flow.Flow as a_2

class GeoRecentItemsUseCase(private val geoSearchRepository: GeoSearchRepository) {

    fun addRecentItem(geoSearchItemModel: GeoSearchItemModel): a_2<Result<String>> =
            geoSearchRepository.addRecentItem(geoSearchItemModel)

    fun deleteRecentItem(id: Int): a_2<Result<String>> =
            geoSearchRepository.removeRecentItem(id)

    fun getRecentList(): a_2<Result<List<GeoSearchItemModel>>> =
            geoSearchRepository.getRecentItems()
}
