package boatdata

import androidx.lifecycle.ViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase

/** Fuel screen: the values are already in the preferences; this stamps and uploads the boat data. */
class BoatDataSyncUseCase(
    private val prefs: KotlinNauticalPreferences,
    private val updateBoatDataUseCase: UpdateBoatDataUseCase
) : ViewModel() {
    fun startSync() {
        prefs.draraRoUpdatedPref.set(System.currentTimeMillis())
        updateBoatDataUseCase.update()
    }
}
