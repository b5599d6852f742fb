/*
 * Each collect call formats upstream fixes through a LocationTextCollector, emitting one string
 * per fix, null fixes included.
 */
package com.core.nautical.overlay.viewmodel

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Format Location to display string "lat, lng". */
class LocationTextFlow(private val upstream: Flow<Location?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LocationTextCollector(collector))
    }
}
