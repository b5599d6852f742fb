/*
 * Wraps the repository so that callers get the tile version as a flow of Result values without
 * having to choose a retrieval mode.
 */
package com.core.nautical.map.tileversion.usecase

import com.core.nautical.common.Result
import com.core.nautical.map.tileversion.model.TileVersionModel
import com.core.nautical.map.tileversion.repository.TileVersionRepository
import kotlinx.coroutines.flow.Flow as DataStream

class GetTileVersionUseCase(
    private val repo: TileVersionRepository
) {
    fun getTileVersion(): DataStream<Result<TileVersionModel>> {
        // Every call requests the cache-fallback retrieval mode.
        return repo.getTileVersion(TileVersionRepository.Params.RetrieveWithCacheFallback)
    }
}
