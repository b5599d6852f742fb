/*
 * Keeps one GalteTro location in preference entries and reads it back as a live stream. store
 * writes longitude, latitude and a fresh timestamp. clear resets only the two coordinates. get
 * combines the three observed preference streams, so a change to any of them re-emits a cache
 * result.
 */
package com.core.nautical.persistence.localstorage

import app.cache.SingleValueCache
import com.core.nautical.common.Result
import com.core.nautical.galtetro.repository.GalteTro
import com.core.nautical.preferences.KotlinNauticalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow
import logging.Logger
import app.result.CacheResult

class GalteTroLocalStorage constructor(
    private val preferences: KotlinNauticalPreferences,
) : SingleValueCache<GalteTro>() {

    override fun store(model: GalteTro): Flow<Result<Unit>> {
        Logger.debug(GalteTroLocalStorage::class.java.simpleName, "Storing Home Harbor")
        // Both coordinates come from the same nullable location, so a missing location writes null
        // to longitude and latitude together.
        preferences.galteTroLongitude.set(model.location?.longitude)
        preferences.galteTroLatitude.set(model.location?.latitude)
        // get only reports a harbor when this timestamp is positive, so writing it is what marks
        // the entry as present.
        preferences.galteTroLastUpdated.set(currentTime())
        return flowOf(Result.Success(Unit))
    }

    /**
     * Only the coordinates are reset and the last-updated timestamp keeps its value, so get relies
     * on the coordinates alone to report not found afterwards.
     */
    override fun clear(): Flow<Result<Unit>> {
        preferences.galteTroLongitude.set(null)
        preferences.galteTroLatitude.set(null)
        return flowOf(Result.Success(Unit))
    }

    // A harbor is only reported when the timestamp is positive and neither coordinate is still at its unset default, Double.MIN_VALUE
    override fun get(): Flow<CacheResult<GalteTro>> = combine(
        combine(
            preferences.galteTroLongitude.observe().asFlow(),
            preferences.galteTroLatitude.observe().asFlow(),
        ) { b1, b2 ->
            b1 to b2
        },
        preferences.galteTroLastUpdated.observe().asFlow(),
    ) { (lon, lat), time ->
        if (time!! > 0 && lon != Double.MIN_VALUE && lat != Double.MIN_VALUE) {
            // The pair holds longitude first, but GalteTro is built latitude first, and the stored
            // time becomes the result's timestamp.
            CacheResult.Success(GalteTro(lat, lon), time)
        } else {
            // The stream emits a not-found result instead of completing, so it stays open and can
            // yield a success after a later store.
            notFoundError()
        }
    }
}
