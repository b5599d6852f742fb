/*
 * Keeps the latest map center and a slider range in StateFlows that collectors observe. Callers
 * write new values only through the update and reset methods.
 */
package com.core.nautical.weather.usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.map.model.MapCenter

class MapStateHolder {
    data class SliderState(val min: Float, val max: Float, val current: Float)

    private val mutableCenter = MutableStateFlow<MapCenter?>(null)
    val center: StateFlow<MapCenter?> = mutableCenter

    /**
     * The initial value and every reset build a new state with range 0 to 48 and current at 0.
     */
    private fun defaultSliderState() = SliderState(min = 0F, max = 48F, current = 0F)

    private val mutableSliderState = MutableStateFlow(defaultSliderState())
    val sliderState: StateFlow<SliderState> = mutableSliderState

    fun resetSliderState() {
        mutableSliderState.value = defaultSliderState()
    }

    fun updateCenter(center: MapCenter) {
        mutableCenter.value = center
    }

    fun updateSliderState(state: SliderState) {
        // An equal SliderState emits nothing, because StateFlow skips a value equal to the current
        // one.
        mutableSliderState.value = state
    }
}
