package boatsync

import app.boat.brand.BoatModelEntity
import app.boat.brand.BrandItemEntity
import com.core.nautical.drararo.repository.BoatBrandModelBundle
import com.core.nautical.drararo.repository.BoatBrandRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Submits a brand or model that the user typed in (not picked from the server's lists) to the server. */
class BoatSyncStore(private val repository: BoatBrandRepository) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun store(bundle: BoatBrandModelBundle) {
        if (!bundle.isBrandManual && !bundle.isModelManual) return
        val models = bundle.modelName?.takeIf { it.isNotBlank() }?.let { listOf(BoatModelEntity(null, it)) }
        scope.launch { repository.sendBrandAndModelData(BrandItemEntity(bundle.brandId, bundle.brandName, models)).collect() }
    }
}
