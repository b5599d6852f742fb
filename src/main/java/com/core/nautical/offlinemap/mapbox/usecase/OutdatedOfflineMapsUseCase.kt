/*
 * Checks every stored offline region against the current tile version, taking only the first value
 * of each flow, and hands the answer back as an RxJava Single for callers that do not use
 * coroutines.
 */
package com.core.nautical.offlinemap.mapbox.usecase

import com.core.nautical.common.getOrNull
import com.core.nautical.map.tileversion.model.isOutdated
import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle

/** Tells whether any stored offline region was downloaded with an older tile version than the current one. */
class OutdatedOfflineMapsUseCase(
    private val repository: OfflineRegionRepository,
    private val tileVersionUseCase: GetTileVersionUseCase,
) {
    /**
     * Runs on the main dispatcher; with no known tile version it answers false rather than
     * treating regions as outdated.
     */
    fun checkOutdatedMaps(): Single<Boolean> = rxSingle(Dispatchers.Main) {
        val version = tileVersionUseCase.getTileVersion().first().getOrNull() ?: return@rxSingle false
        // A failed or missing region list counts as empty, so the answer is false.
        repository.getRegions().first().getOrNull().orEmpty().any { it.isOutdated(version) }
    }
}
