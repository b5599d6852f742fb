/*
 * Keeps the latest fix and the last few fixes in LiveData exposed as Flows; addLocation feeds
 * both, and the list is capped by count on write and filtered by age on read.
 */
package com.core.nautical.location.usecase

import android.location.Location
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecentLocationsUseCase {
    private val latestLocation = MutableLiveData<Location?>(null)
    private val latestLocationFlow = latestLocation.asFlow()

    private val recentLocationsData = MutableLiveData<List<Location>>(emptyList())
    private val recentLocationsFlow = recentLocationsData.asFlow().map {
        keepRecentLocations(it)
    }

    private fun keepRecentLocations(list: List<Location>): List<Location> {
        // Recent means under two minutes old on the monotonic boot clock, checked each time the
        // list is emitted rather than when it was added.
        return list.filter { currentElapsedRealtimeNanos() - it.elapsedRealtimeNanos < RECENT_INTERVAL_NANOS }
    }

    private fun currentElapsedRealtimeNanos(): Long {
        return SystemClock.elapsedRealtimeNanos()
    }

    fun getLatestLocationFlow(): Flow<Location?> = latestLocationFlow

    fun getRecentLocationsFlow(): Flow<List<Location>> = recentLocationsFlow

    fun addLocation(location: Location?) {
        latestLocation.value = location
        val currentList = recentLocationsData.value.orEmpty()
        // Null clears the history; otherwise the three newest remain, so [a,b,c] plus d becomes
        // [b,c,d].
        val newList = when (location) {
            null -> emptyList()
            else -> (currentList + location).takeLast(DEFAULT_RECENT_MAX_SIZE)
        }
        recentLocationsData.value = newList
    }

    companion object {
        // 2 minutes, expressed in nanoseconds
        private const val RECENT_INTERVAL_NANOS = 1_000_000_000L * 60 * 2

        private const val DEFAULT_RECENT_MAX_SIZE = 3
    }
}
