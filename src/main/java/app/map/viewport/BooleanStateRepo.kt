package app.map.viewport

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BooleanStateRepo {

    /**
     * Starts false; assigning the current value again emits nothing.
     */
    private val mutableState = MutableStateFlow<Boolean>(false)

    // Publicly observed immutable state
    val state: StateFlow<Boolean> get() = mutableState

    // Method to update the state
    fun setState(newType: Boolean) {
        mutableState.value = newType
    }
}
