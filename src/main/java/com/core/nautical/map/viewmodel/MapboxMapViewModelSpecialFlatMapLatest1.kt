/*
 * Selects the annotations the map shows, switching source on each emission from model.vmState:
 * flatMapLatest cancels collection of the previous branch's flow and collects the one picked for
 * the new state's value. NONE and NAVIGATING pass generalViewModel.annotations through, and the
 * other seven states yield a flow holding one freshly built Annotations().
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.annotation.Annotations
import com.core.nautical.map.repository.MapViewModelState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
val map1 = model.vmState
    .flatMapLatest { vmState ->
        when (vmState.value) {
            // The when has no else branch, so it must cover every MapViewModelState value, and any
            // new value needs a branch here.
            MapViewModelState.NONE -> generalViewModel.annotations
            MapViewModelState.EDIT_HOME_HARBOR -> {
                MutableStateFlow(Annotations())
            }
            MapViewModelState.NAVIGATING -> {
                generalViewModel.annotations
            }
            MapViewModelState.EDIT_ROUTE -> {
                MutableStateFlow(Annotations())
            }
            MapViewModelState.EDIT_EXISTING_ROUTE -> {
                MutableStateFlow(Annotations())
            }
            MapViewModelState.MEASURE_DISTANCE -> {
                MutableStateFlow(Annotations())
            }
            MapViewModelState.ANCHOR_GUARD -> {
                MutableStateFlow(Annotations())
            }
            MapViewModelState.MY_TRACK -> {
                MutableStateFlow(Annotations())
            }
            MapViewModelState.CREATE_OFFLINE_MAP -> {
                MutableStateFlow(Annotations())
            }
        }

    }
