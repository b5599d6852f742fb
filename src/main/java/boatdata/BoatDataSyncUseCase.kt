package boatdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase

/** Fuel screen: the values are already in the preferences; this stamps and uploads the boat data, then reports it. */
class BoatDataSyncUseCase(
    private val prefs: KotlinNauticalPreferences,
    private val updateBoatDataUseCase: UpdateBoatDataUseCase
) : ViewModel() {
    private val synced = MutableLiveData<Boolean>()
    val syncEvent: LiveData<Boolean> get() = synced

    fun startSync() {
        prefs.draraRoUpdatedPref.set(System.currentTimeMillis())
        updateBoatDataUseCase.update()
        synced.value = true
    }
}
