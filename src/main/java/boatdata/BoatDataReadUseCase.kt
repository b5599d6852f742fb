/*
 * A view model whose save() first stamps the boat data's change time in the preferences, then asks
 * UpdateBoatDataUseCase to update, and then sets saveCompleted to true.
 */
package boatdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase

/** Owner information screen: uploads the boat data written to the preferences, then reports completion. */
class BoatDataReadUseCase(
    private val prefs: KotlinNauticalPreferences,
    private val updateBoatDataUseCase: UpdateBoatDataUseCase
) : ViewModel() {
    private val completed = MutableLiveData<Boolean>()
    val saveCompleted: LiveData<Boolean> get() = completed

    fun save() {
        prefs.draraRoUpdatedPref.set(System.currentTimeMillis())
        updateBoatDataUseCase.update()
        // LiveData's value setter must run on the main thread, so save() has to be called from
        // there.
        completed.value = true
    }
}
