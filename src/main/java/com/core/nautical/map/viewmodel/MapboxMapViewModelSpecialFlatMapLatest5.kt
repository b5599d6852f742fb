/*
 * Chooses the marked-location fill layers. While model.vmState's value is NONE, it forwards
 * generalViewModel.markedLocationFillLayers; in each of the other eight states, it emits a single
 * FillLayers with all four arguments null. flatMapLatest cancels the marked-location collection as
 * soon as another state arrives, so none of its updates pass through in those states.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.polygon.FillLayers
import com.core.nautical.map.repository.MapViewModelState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
val map5 = model.vmState
    .flatMapLatest { vmState ->
        when (vmState.value) {
            MapViewModelState.NONE -> {
                generalViewModel.markedLocationFillLayers
            }
            MapViewModelState.EDIT_HOME_HARBOR -> {
                // A new MutableStateFlow is built on each switch; nothing updates it, so it emits
                // its one value and then stays idle until the next state change.
                MutableStateFlow(FillLayers(null, null, null, null))
            }

            MapViewModelState.NAVIGATING -> {
                MutableStateFlow(FillLayers(null, null, null, null))
            }

            MapViewModelState.EDIT_ROUTE -> {
                MutableStateFlow(FillLayers(null, null, null, null))
            }

            MapViewModelState.EDIT_EXISTING_ROUTE -> {
                MutableStateFlow(FillLayers(null, null, null, null))
            }

            MapViewModelState.MEASURE_DISTANCE -> {

                MutableStateFlow(FillLayers(null, null, null, null))
            }

            MapViewModelState.ANCHOR_GUARD -> {
                MutableStateFlow(FillLayers(null, null, null, null))
            }

            MapViewModelState.MY_TRACK -> {
                MutableStateFlow(FillLayers(null, null, null, null))
            }

            MapViewModelState.CREATE_OFFLINE_MAP -> {
                MutableStateFlow(FillLayers(null, null, null, null))

            }
        }
    }
