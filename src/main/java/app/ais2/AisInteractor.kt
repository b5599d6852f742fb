/*
 * Exposes AIS client configuration, vessel lookup inside a map bounding box, text search and
 * location reporting as flows of Result. No state is held here: each call passes its argument to
 * the AISRepository given at construction and returns that repository's flow unchanged.
 */
package app.ais2

import android.location.Location
import com.core.nautical.ais.model.aisplus.AISClientConfigEntity
import com.core.nautical.ais.model.aisplus.AISItemModel
import com.core.nautical.ais.repository.AISRepository
import com.core.nautical.common.Result
import com.mapbox.geojson.BoundingBox
import kotlinx.coroutines.flow.Flow as DataStream

class AisInteractor(private val repository: AISRepository) {
    fun fetchClientConfig(): DataStream<Result<AISClientConfigEntity>> = repository.getClientConfig()

    fun fetchItemsInBox(bbox: BoundingBox): DataStream<Result<AISItemModel>> = repository.getBoatsInBBox(bbox)

    fun searchItems(query: String): DataStream<Result<AISItemModel>> = repository.searchBoats(query)

    /**
     * With no argument, null is forwarded to the repository.
     */
    fun reportLocation(location: Location? = null): DataStream<Result<Unit>> =
        repository.uploadBoatInfoAndLocation(location)
}
