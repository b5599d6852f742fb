/*
 * Turns harbour data from HarborsRepository into HarbourMapPoint values for a map, mapping each
 * emission of the repository's flows to one result. The list path builds points from HarborModel
 * with only position, state, ids and type. The single-harbour path uses HarborDetailsModel and
 * also builds a display name and a service list with icons. Errors pass through with their message
 * and throwable, except in the one-argument getHarbour, which filters them out.
 */
package com.core.nautical.harbours.usecase

import android.location.Location
import com.core.nautical.common.Result
import com.core.nautical.harbours.model.HarbourType
import com.core.nautical.harbours.model.HarboursServicesUtils
import com.core.nautical.harbours.repository.HarborDetailsModel
import com.core.nautical.harbours.repository.HarborModel
import com.core.nautical.harbours.repository.HarborsRepository
import com.selvimex.core.android.map.myvr.model.HarbourMapPoint
import com.selvimex.core.android.map.myvr.model.HarbourService
import com.selvimex.core.android.map.myvr.model.HarbourState
import harbour.toHarbourState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import com.core.nautical.common.getOrNull

class GetHarborsMapPointsUseCase(
        private val repository: HarborsRepository
) {
    private val servicesUtils = HarboursServicesUtils()

    fun getHarbourMapPoints(params: HarborsRepository.Params): Flow<Result<List<HarbourMapPoint>>> {
        // An error is rebuilt rather than passed on as is, because its result type must change
        // from models to map points.
        return repository.getHarbors(params).map { result ->
            when (result) {
                is Result.Success -> Result.success(result.data.map { harborToMapPoint(it) })
                is Result.Error -> Result.error(result.message, result.throwable)
            }
        }
    }

    fun getSingleHarbourMapPoint(id: Int, refresh: Boolean): Flow<Result<HarbourMapPoint>> {
        return repository.getHarbourDetails(id, refresh)
            .map { result ->
                when (result) {
                    is Result.Success -> Result.success(detailsToMapPoint(result.data))
                    is Result.Error -> Result.error(result.message, result.throwable)
                }
            }
    }

    fun getHarbour(id: Int, refresh: Boolean) = getSingleHarbourMapPoint(id, refresh)

    /**
     * Uses refresh = false, and drops any emission for which getOrNull returns null, so callers
     * only see successfully built points.
     */
    fun getHarbour(id: Int) = getHarbour(id, false).mapNotNull { it.getOrNull() }

    /**
     * Points for the list path get no services, since HarborModel offers no attributes.
     */
    private fun harborToMapPoint(item: HarborModel): HarbourMapPoint {
        val location = Location("")
        location.longitude = item.lon
        location.latitude = item.lat

        return HarbourMapPoint(
            nauticalId = item.myVRId,
            name = "",
            location = location,
            harbourState = item.type.toHarbourState(),
            services = emptyList(),
            id = item.id,
            type = item.type
        )
    }


    private fun detailsToMapPoint(item: HarborDetailsModel): HarbourMapPoint {
        val location = Location("")
        location.longitude = item.lon
        location.latitude = item.lat

        // Null attributes give an empty list. Each attribute string becomes one service whose icon
        // comes from servicesUtils and may be null.
        val services = item.attributes?.map {
            HarbourService(name = it, icon = servicesUtils.getIconForServiceType(it))
        } ?: emptyList()

        return HarbourMapPoint(
            nauticalId = item.myVRId,
            name = if (item.subtitle != null) "${item.name} - ${item.subtitle}" else item.name,
            location = location,
            harbourState = item.type.toHarbourState(),
            services = services,
            id = item.id,
            type = item.type
        )
    }
}

/**
 * Forwards its arguments in this order to the model's constructor, so the named arguments used
 * above must match these parameters.
 */
private fun HarbourMapPoint(nauticalId: String, name: String, location: Location, harbourState: HarbourState, services: List<HarbourService>, id: Int, type: HarbourType) =
    com.selvimex.core.android.map.myvr.model.HarbourMapPoint(nauticalId, name, location, harbourState, services, id, type)

private fun HarbourService(name: String, icon: Int?) = com.selvimex.core.android.map.myvr.model.HarbourService(name, icon)
