/*
 * Groups the active-track details, map location button and get-started view models, so one
 * implementer supplies all three.
 */
package melmetec

import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel
import com.core.nautical.overlay.viewmodel.GetStartedViewModel
import com.core.nautical.overlay.viewmodel.MapLocationButtonViewModel

interface OverlayViewModels {
    val activeTrackDetailsViewModel: ActiveTrackDetailsViewModel
    val mapLocationButtonViewModel: MapLocationButtonViewModel
    val getStartedViewModel: GetStartedViewModel
}
