/*
 * Turns repository POI records into UI models exposed as coroutine Flows. getUserPOI and
 * getUserPOIs adapt an RxJava 1 observable from the repository to RxJava 2 with RxJavaInterop,
 * then to a Flow. getUserPOIsFlow maps a Flow of Result that the repository already provides. Each
 * path builds UserPOIUI values through convertLocation, runs its upstream work on the IO
 * dispatcher, and turns thrown exceptions into a Result.failure emission.
 */
package com.core.nautical.poi.usecase

import android.location.Location
import com.core.nautical.common.Result
import com.core.nautical.poi.model.LocationRealm
import com.core.nautical.poi.model.UserPOIUI
import hu.akarnokd.rxjava.interop.RxJavaInterop as ObservableConverter
import dispatchers.IoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.core.nautical.common.getOrNull
import kotlinx.coroutines.rx2.asFlow
import poi.PoiRepository

class GetUserPOIUseCaseFlow(private val poiRepository: PoiRepository) {

    /**
     * Copies only latitude and longitude, so every other Location field keeps its default value.
     */
    private fun convertLocation(realm: LocationRealm) = Location("").apply {
        longitude = realm.longitude
        latitude = realm.latitude
    }

    /**
     * flowOn sits before catch, so the repository call and the mapping run on IO. The downstream
     * catch turns their exceptions into a single failure, after which the flow completes.
     * Exceptions thrown by the collector are not caught here.
     */
    fun getUserPOI(id: String): Flow<Result<UserPOIUI>> = ObservableConverter
        .toV2Observable(poiRepository.getUserPOI(id))
        .asFlow()
        .map {
            Result.success(
                UserPOIUI(
                    uuid = it.uuid,
                    name = it.name,
                    type = it.type,
                    location = convertLocation(it.location),
                    timestamp = it.timestamp,
                    isRemoved = it.isRemoved
                )
            )
        }
        .flowOn(IoDispatchers.io())
        .catch { emit(Result.failure("Failed to retrieve user poi with id: $id", it)) }

    /**
     * When getOrNull gives null on a failure, an empty string is emitted and the flow keeps going.
     */
    fun getPlaceName(id: String) = getUserPOI(id).map { it.getOrNull()?.name.orEmpty() }

    /**
     * Removed entries are excluded at the repository and filtered out again below. For example,
     * three records with one marked isRemoved yield two UI items.
     */
    fun getUserPOIs(): Flow<Result<List<UserPOIUI>>> = ObservableConverter
        .toV2Observable(
            poiRepository.getUserPOIs(
                includeRemoved = false
            )
        )
        .asFlow()
        .map {
            Result.success(
                it
                    .filterNot { poi -> poi.isRemoved }
                    .map { poi ->
                        UserPOIUI(
                            uuid = poi.uuid,
                            name = poi.name,
                            type = poi.type,
                            location = convertLocation(poi.location),
                            timestamp = poi.timestamp,
                            isRemoved = poi.isRemoved
                        )
                    }
            )
        }
        .flowOn(IoDispatchers.io())
        .catch { emit(Result.failure("Failed to retrieve user POIs : ${it.message}", it)) }

    fun getUserPOIsFlow(): Flow<Result<List<UserPOIUI>>> = poiRepository
        .getUserPOIsFlow()
        .map {
            // A repository Error keeps its message and throwable. Only exceptions thrown inside
            // the stream reach catch.
            when (it) {
                is Result.Success -> Result.success(
                    it
                        .value
                        .filterNot { poi -> poi.isRemoved }
                        .map { poi ->
                            UserPOIUI(
                                uuid = poi.uuid,
                                name = poi.name,
                                type = poi.type,
                                location = convertLocation(poi.location),
                                timestamp = poi.timestamp,
                                isRemoved = poi.isRemoved
                            )
                        }
                )

                is Result.Error -> Result.failure(it.message, it.throwable)
            }
        }
        .flowOn(IoDispatchers.io())
        .catch { emit(Result.failure("Failed to retrieve user POIs : ${it.message}", it)) }
}

/**
 * Passes the named arguments to the model constructor by position, in the order uuid, name, type,
 * location, timestamp, isRemoved.
 */
private fun UserPOIUI(uuid: String, name: String, type: Int, location: Location, timestamp: Long, isRemoved: Boolean) =
    com.core.nautical.poi.model.UserPOIUI(uuid, name, type, location, timestamp, isRemoved)
