package savedplaces

import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import places.SavedPlaceListener

/** Shows a saved place on the map, also when it was just saved or edited. */
interface SavedPlacesHost : SavedPlaceListener {
    fun showSavedPlace(savedPlace: DroppedPinDetailsViewModel.Pin.SavedPlace)
    override fun onSavedPlace(pin: DroppedPinDetailsViewModel.Pin.SavedPlace) = showSavedPlace(pin)
}
