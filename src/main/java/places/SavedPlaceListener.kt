package places

import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel

/** The host screen that shows a place once it is saved or edited. */
interface SavedPlaceListener {
    fun onSavedPlace(pin: DroppedPinDetailsViewModel.Pin.SavedPlace)
}
