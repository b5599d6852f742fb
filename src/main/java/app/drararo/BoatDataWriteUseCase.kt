package app.drararo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase

/** Measurement screen: uploads the boat data written to the preferences, then reports it saved. */
class BoatDataWriteUseCase(
    private val prefs: KotlinNauticalPreferences,
    private val updateBoatDataUseCase: UpdateBoatDataUseCase
) : ViewModel() {
    private val saved = MutableLiveData<Boolean>()

    fun savedEvent(): LiveData<Boolean> = saved

    fun save() {
        prefs.draraRoUpdatedPref.set(System.currentTimeMillis())
        updateBoatDataUseCase.update()
        saved.value = true
    }
}
