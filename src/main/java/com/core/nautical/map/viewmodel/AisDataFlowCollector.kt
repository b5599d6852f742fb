/*
 * Converts each AIS result into exactly one list emitted downstream.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.ais.model.aisplus.AISItemModel
import com.core.nautical.ais.model.aisplus.AISModel
import com.core.nautical.common.Result
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.FlowCollector

class AisDataFlowCollector(val downstream: FlowCollector<List<AISModel>>):FlowCollector<Result<AISItemModel>> {

    override suspend fun emit(value: Result<AISItemModel>) {
        // On success, aisPlus entries whose id equals the signed-in Firebase user's uid are
        // dropped and the ais entries are appended unfiltered. Any other result emits an empty
        // list, which clears what downstream shows.
        val result = when (value) {
            is Result.Success -> {
                value.value.aisPlus.filter { xy ->
                    xy.id != FirebaseAuth.getInstance().uid
                } + value.value.ais
            }

            else -> emptyList<AISModel>()
        }
        downstream.emit(result)
    }
}
