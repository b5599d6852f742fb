/*
 * Steps through three tooltip phases and publishes one event per step for TooltipsFragment to
 * render. postState takes the phase just finished, nextState picks the following one, and the
 * matching event is set on liveEvent; after End it emits NavigateToNext. The last emitted event is
 * also the only record of progress, which getCurrentState maps back to a phase.
 */
package com.core.nautical.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.utils.SingleLiveEvent
import javax.inject.Inject

class TooltipsViewModel @Inject constructor(private val preferences: KotlinNauticalPreferences) :
    ViewModel() {
    private val liveEvent = SingleLiveEvent<TooltipEvent>()

    // Start -> Middle -> End, then null once every tooltip was shown
    private fun nextState(currentState: Phase?): Phase? =
        when {
            currentState == null -> Phase.Start
            currentState === Phase.Start -> Phase.Middle
            currentState === Phase.Middle -> Phase.End
            else -> null
        }

    /**
     * NavigateToNext or no value maps to null, so a further postState(getCurrentState()) starts
     * again at the speed tooltip.
     */
    fun getCurrentState(): Phase? =
        when {
            liveEvent.value === TooltipEvent.ShowSpeedTooltip -> Phase.Start
            liveEvent.value === TooltipEvent.ShowCogTooltip -> Phase.Middle
            liveEvent.value === TooltipEvent.ShowStartTooltip -> Phase.End
            else -> null
        }

    fun postState(previous: Phase?) {
        val next = nextState(previous)
        when {
            next === Phase.Start -> liveEvent.setValue(TooltipEvent.ShowSpeedTooltip)
            next === Phase.Middle -> liveEvent.setValue(TooltipEvent.ShowCogTooltip)
            next === Phase.End -> liveEvent.setValue(TooltipEvent.ShowStartTooltip)
            else -> liveEvent.setValue(TooltipEvent.NavigateToNext)
        }
    }

    fun events(): LiveData<TooltipEvent> {
        return liveEvent
    }

    /**
     * Runs at construction, so the speed tooltip event is already set before the fragment first
     * observes.
     */
    init {
        // always initial state
        postState(null)
    }

    sealed class Phase {
        object Start : Phase()
        object Middle : Phase()
        object End : Phase()
    }

    sealed class TooltipEvent {
        object NavigateToNext : TooltipEvent()
        object ShowSpeedTooltip : TooltipEvent()
        object ShowCogTooltip : TooltipEvent()
        object ShowStartTooltip : TooltipEvent()
    }
}
