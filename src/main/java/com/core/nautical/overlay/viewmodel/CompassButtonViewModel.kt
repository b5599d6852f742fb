package com.core.nautical.overlay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.viewport.BooleanStateUseCase
import app.map.viewport.ViewportFollowUseCase
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.repository.ViewportTransitionState
import com.core.nautical.map.repository.ViewportTransitionState.*
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CompassButtonViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val mapboxMapBoundsUseCase: BooleanStateUseCase,
    private val mapboxMapViewportUseCase: ViewportFollowUseCase,
    private val viewModelScope: CoroutineScope,
    private val revCatUseCase: RevCatUseCase
) {

    private val _buttonState = MutableLiveData<CompassButtonState>()

    private val events = SingleLiveEvent<CompassButtonEvent>()

    private var currentAngle: Double = 0.0

    val buttonState: LiveData<CompassButtonState> get() = _buttonState

    init {
        viewModelScope.launch {
            mapboxMapBoundsUseCase.state
                .combine(mapboxMapViewportUseCase.state) { isWithinBounds, state ->
                    // Compute what the LockMode & icon visibility should be
                    val type = if (isWithinBounds) {
                        state.toCompassButtonType()
                    } else {
                        // Outside the bounds no lock type is shown, whatever the viewport state.
                        CompassButtonType.NONE
                    }

                    // Set the updated UI state each time a change occurs
                    setCompassButtonState(
                        CompassButtonState(
                            lockType = type,
                            cornerImageVisible = type.toCornerImageVisibility(),
                            angle = null
                        )
                    )
                }.collect()
        }
    }

    fun events(): LiveData<CompassButtonEvent> {
        return events
    }

    private fun hasPro(): Boolean {
        return revCatUseCase.isEntitlementActive(EntitlementType.Pro.instance.name)
    }

    private fun isWithinBounds(): Boolean = mapboxMapBoundsUseCase.state.value

    private fun setCompassButtonEvent(type: CompassButtonType) {
        // Emit an event for the change type that the CompassButton should display & associated UI
        events.postValue(CompassButtonEvent(type))

        // Publish the new viewport state that the map needs to now apply
        mapboxMapViewportUseCase.setState(type.toViewportTransitionState())
    }

    private fun setCompassButtonState(state: CompassButtonState) {
        // Update the UI state of the Compass Button -> Including LockMode and bitmap rotation (north up rotation)
        _buttonState.value = state
    }

    private fun ViewportTransitionState.toCompassButtonType(): CompassButtonType {
        return when (this) {
            IDLE -> CompassButtonType.NONE
            FOLLOW -> CompassButtonType.FOLLOW
            BEARING_NORTH -> CompassButtonType.NORTH_UP
            FOLLOW_WITH_BEARING_NORTH -> CompassButtonType.NORTH_UP_AND_FOLLOW
            FOLLOW_WITH_ROTATION -> CompassButtonType.HEAD_UP
            FOLLOW_WITH_ROTATION_AND_PITCH -> CompassButtonType.HEAD_UP_AND_PITCH
        }
    }

    /**
     * The corner image is shown only for the head-up types.
     */
    private fun CompassButtonType.toCornerImageVisibility(): Boolean {
        return when (this) {
            CompassButtonType.NONE -> false
            CompassButtonType.FOLLOW -> false
            CompassButtonType.NORTH_UP, CompassButtonType.NORTH_UP_AND_FOLLOW -> false
            CompassButtonType.HEAD_UP -> true
            CompassButtonType.HEAD_UP_AND_PITCH -> true
        }
    }

    private fun CompassButtonType.toViewportTransitionState(): ViewportTransitionState {
        return when (this) {
            CompassButtonType.NONE -> IDLE
            CompassButtonType.FOLLOW -> FOLLOW
            CompassButtonType.NORTH_UP -> BEARING_NORTH
            CompassButtonType.NORTH_UP_AND_FOLLOW -> FOLLOW_WITH_BEARING_NORTH
            CompassButtonType.HEAD_UP -> FOLLOW_WITH_ROTATION
            CompassButtonType.HEAD_UP_AND_PITCH -> FOLLOW_WITH_ROTATION_AND_PITCH
        }
    }

    /**
     * When the CompassButton is clicked, picks the next lock type and publishes it.
     */
    fun onCompassButtonClicked() {

        // Update the state of the of the button -> use current (owned) MapType and what the current rotation is to control the view behaviour
        val currentAngle = this.currentAngle
        // This is null until the combined flows first emit, and then falls through to the
        // bounds-only branches.
        val lockType = buttonState.value?.lockType

        // If the user does not hold a pro subscript, handle simplistic case.
        val newMapType = when {
            // Without Pro every click gives NORTH_UP, whatever the bounds or current lock.
            !hasPro() -> {
                CompassButtonType.NORTH_UP
            }

            // Map is within bounds -> action the state change
            isWithinBounds() && lockType == CompassButtonType.NORTH_UP_AND_FOLLOW -> {
                CompassButtonType.HEAD_UP_AND_PITCH
            }

            isWithinBounds() && lockType == CompassButtonType.HEAD_UP_AND_PITCH -> {
                CompassButtonType.NORTH_UP_AND_FOLLOW
            }

            // The exact 0.0 match means any leftover rotation from onRotationChanged sends NONE to
            // NORTH_UP_AND_FOLLOW instead of head-up.
            isWithinBounds() && currentAngle == 0.0 && lockType == CompassButtonType.NONE -> {
                CompassButtonType.HEAD_UP_AND_PITCH
            }

            isWithinBounds() && currentAngle == 0.0 && lockType == CompassButtonType.FOLLOW -> {
                CompassButtonType.HEAD_UP_AND_PITCH
            }

            // Any other in-bounds case, such as a non-zero angle or NORTH_UP, returns to north-up
            // with follow.
            isWithinBounds() -> {
                CompassButtonType.NORTH_UP_AND_FOLLOW
            }

            else -> {
                // With Pro but out of bounds, only north-up is offered, since following applies
                // only in bounds.
                CompassButtonType.NORTH_UP
            }
        }

        // set Map state
        setCompassButtonEvent(newMapType)
    }

    fun onMapRotationGestureStarted() {
        // As the gesture is changing the map rotation & location -> update the state of the icon
        val type = if (isWithinBounds() && hasPro()) CompassButtonType.FOLLOW else CompassButtonType.NONE
        val newState = CompassButtonState(
            lockType = type,
            cornerImageVisible = type.toCornerImageVisibility(),
            angle = null
        )
        setCompassButtonState(newState)
        setCompassButtonEvent(type)
    }

    fun onRotationChanged(currentAngle: Double) {
        this.currentAngle = currentAngle
        // As the gesture is rotating the map -> update the angle of the compass
        _buttonState.value?.lockType?.let { lockType ->
            val newState = CompassButtonState(
                lockType = lockType,
                cornerImageVisible = lockType.toCornerImageVisibility(),
                angle = (-currentAngle).toFloat()
            )
            setCompassButtonState(newState)
        }
    }

    data class CompassButtonState(
        val lockType: CompassButtonType,
        val cornerImageVisible: Boolean,
        val angle: Float?,
    )

    data class CompassButtonEvent(
        val newButtonType: CompassButtonType,
    )

    enum class CompassButtonType {
        NONE,
        FOLLOW,
        NORTH_UP,
        NORTH_UP_AND_FOLLOW,
        HEAD_UP,
        HEAD_UP_AND_PITCH
    }

}
