/*
 * Connects MapOverlayViewModel to Android. One helper maps the view model's SheetState onto a
 * BottomSheetBehavior state constant, and the other gathers the overlay's resource groups from a
 * Context.
 */
package com.core.nautical.overlay.viewmodel

import android.content.Context
import android.view.View
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel.SheetState.Collapsed
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel.SheetState.Expanded
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel.SheetState.HalfExpanded
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel.SheetState.Hidden
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun <T : View> BottomSheetBehavior<T>.changeState(newState: MapOverlayViewModel.SheetState) {
    // This when has no else branch, so it must cover every SheetState. Adding a state to
    // SheetState needs a matching branch here.
    state = when (newState) {
        Collapsed -> BottomSheetBehavior.STATE_COLLAPSED
        HalfExpanded -> BottomSheetBehavior.STATE_HALF_EXPANDED
        Expanded -> BottomSheetBehavior.STATE_EXPANDED
        Hidden -> BottomSheetBehavior.STATE_HIDDEN
    }
}

fun Context.toMapOverlayResources() = MapOverlayViewModel.MapOverlayResources(
    activeTrackResources = toActiveTrackResources(),
    droppedPinResources = toDroppedPinDetailsResources(),
    navigationResources = toNavigationDetailsResources()
)
