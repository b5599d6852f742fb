/*
 * Holds the boat type screen's editing state: brand, model, family and year as LiveData, seeded in
 * init from preferences and from one read of the synced DraraRo record. A preference listener,
 * registered in init and removed in onCleared, copies later preference writes into brand, model
 * and year. Brand and model choices go through selectBoatBrandAndModel, which also keeps the
 * private bundle current. save hands that bundle to the sync store, stamps the update time and
 * fires saveEvent.
 */
package com.core.nautical.boatdetails.type

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import boatsync.BoatSyncStore
import nautical.util.BoatTypeResolver.resolveFromPreferences
import com.core.nautical.boatdetails.BoatTypeFamily
import com.core.nautical.drararo.repository.BoatBrandModelBundle
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.firebase.DraraRo
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Calendar

private fun SyncBoatDataUseCase.observeDraraRo() = getDraraRo()

class DraraRoTypeViewModel(
    val prefs: KotlinNauticalPreferences,
    private val brandModelUseCase: GetBrandModelsUseCase,
    private val updateBoatDataUseCase: UpdateBoatDataUseCase,
    private val syncBoatDataUseCase: SyncBoatDataUseCase,
    private val sendBoatBrandAndModelUseCase: BoatSyncStore,
    private val resources: BoatTypeResources
) : ViewModel() {

    val saveEvent = SingleLiveEvent<Boolean>()

    val brand = MutableLiveData<String>()
    val model = MutableLiveData<String>()

    private val family = MutableLiveData<BoatTypeFamily>()
    val year = MutableLiveData<Int>()

    // True only while brand holds a non-blank string; a null brand yields null, not false.
    val isSaveEnabled = brand.map { it?.isNotBlank() }
    val saveEnabled get() = isSaveEnabled

    // This is the brand and model that save stores. It is replaced only by
    // selectBoatBrandAndModel, so the DraraRo values loaded in getDraraRo never reach it.
    private var bundle: BoatBrandModelBundle

    val selectedBundle: BoatBrandModelBundle
        get() {
            return bundle
        }

    // A new list is built on each read, and each itemId is the family's enum ordinal rather than
    // necessarily the entry's position.
    val typeItems: List<BoatSpinnerItem>
        get() = mutableListOf(
            BoatSpinnerItem.BoatItem(
                BoatTypeFamily.SMALL_BOAT.ordinal,
                resources.smallBoat,
                resources.smallBoatAdditional,
                resources.smallBoatIcon,
                BoatTypeFamily.SMALL_BOAT
            ),
            BoatSpinnerItem.BoatItem(
                BoatTypeFamily.DAYCRUISER.ordinal,
                resources.dayCruiser,
                resources.dayCruiserAdditional,
                resources.dayCruiserIcon,
                BoatTypeFamily.DAYCRUISER
            ),
            BoatSpinnerItem.BoatItem(
                BoatTypeFamily.MOTORBOAT_WITH_CABIN.ordinal,
                resources.motorboat,
                resources.motorboatAdditional,
                resources.motorboatIcon,
                BoatTypeFamily.MOTORBOAT_WITH_CABIN
            ),
            BoatSpinnerItem.BoatItem(
                BoatTypeFamily.SAILBOAT_WITH_CABIN.ordinal,
                resources.sailboat,
                resources.sailboatAdditional,
                resources.sailboatIcon,
                BoatTypeFamily.SAILBOAT_WITH_CABIN
            )
        )

    // Placeholder entry followed by the last 200 years, newest first
    val years: List<BoatSpinnerItem.BoatItem>
        get() {
            val MAX_VALUE = Calendar.getInstance().get(Calendar.YEAR)
            val MIN_VALUE = MAX_VALUE - 200
            val years =
                mutableListOf<BoatSpinnerItem.BoatItem>(BoatSpinnerItem.BoatItem(-1, null, null, null, null))
            // Each itemId equals the entry's index. With current year Y, Y gets itemId 1 and Y−200
            // gets 201, giving 202 entries, with the placeholder at index 0 and itemId −1.
            for (i in MAX_VALUE downTo MIN_VALUE) {
                years.add(
                    BoatSpinnerItem.BoatItem(years.lastIndex + 1, i.toString(), null, null, null)
                )
            }
            return years
        }

    val brandName: String
        get() = brand.value ?: ""

    val modelName: String?
        get() = model.value

    val boatFamily: BoatTypeFamily?
        get() = family.value

    // Copies later preference writes into the LiveData; keys not listed here are ignored.
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "NauticalApplicationPreferences.BoatDetailBrand" -> {
                    brand.value = prefs.boatBrandPref.get()
                }
                "NauticalApplicationPreferences.BoatDetailModel" -> {
                    model.value = prefs.boatDetailModelPref.get()
                }
                "NauticalApplicationPreferences.BoatDetailYear" -> {
                    // A stored year outside the listed range leaves year unchanged.
                    val year =
                        years.firstOrNull { it.value == prefs.boatYearPref.get() }
                    if (year != null) {
                        this@DraraRoTypeViewModel.year.value = year.itemId
                    }
                }
                else -> {
                }
            }
        }


    init {
        prefs.registerListener(preferenceListener)

        getDraraRo()

        brand.value = prefs.boatBrandPref.get()
        model.value = prefs.boatModelPref.get()
        // bundle has no initializer, so it must be assigned here; it starts from the stored brand
        // and model.
        bundle = BoatBrandModelBundle(
            null,
            prefs.boatBrandPref.get(),
            false,
            prefs.boatModelPref.get(),
            false,
            false
        )

        family.value = resolveFromPreferences(prefs)
    }

    private fun getDraraRo(){
        viewModelScope.launch {
            // first() takes one emission and stops collecting, so this reads the synced record
            // once instead of observing it.
            val result = syncBoatDataUseCase.observeDraraRo().first()
            val details: DraraRo? = result.getOrNull()

            // With no details, brand and model become null, and isSaveEnabled becomes null too.
            brand.value = details?.brand
            model.value = details?.model

            // Map preference value (e.g. "1990") to dropdown position (itemId)
            val yearItem = years.firstOrNull { it.value == prefs.boatYearPref.get() }
            if (yearItem != null) {
                year.value = yearItem.itemId
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This undoes the registerListener call in init, so the preferences no longer hold this
        // view model's listener.
        prefs.unregisterListener(preferenceListener)
    }

    val saveEventValue: SingleLiveEvent<Boolean>
        get() = saveEvent

    // Posts true only after the bundle has been passed to the store and an update has been
    // requested.
    fun save() {
        // update local shared pref
        saveDraraRo()

        // notify done
        saveEvent.postValue(true)
    }

    // Brand and model change at once. The model is replaced from a brand lookup only when a brand
    // name is present and isRefreshModel is set. For example, a bundle for brand X with
    // isRefreshModel true first shows its own model. It then shows the first model listed for X,
    // null if X lists none, or an empty string if the lookup returns an Error.
    fun selectBoatBrandAndModel(brandAndModel: BoatBrandModelBundle) {
        bundle = brandAndModel
        brand.value = brandAndModel.brandName
        model.value = brandAndModel.modelName
        val name = brandAndModel.brandName ?: return
        if (!brandAndModel.isRefreshModel) {
            return
        }
        viewModelScope.launch {
            val result = brandModelUseCase.getBrandByName(name).first()
            if (result is Result.Success) {
                val brandItemEntity = result.value
                model.value = brandItemEntity.models?.firstOrNull()?.name
            } else if (result is Result.Error) {
                model.value = ""
            }
            // This runs after either branch, so bundle keeps the model now shown. A result that is
            // neither Success nor Error leaves the model taken from the bundle.
            bundle = brandAndModel.copy(modelName = model.value)
        }
    }

    fun selectBrandAndModel(brandAndModel: BoatBrandModelBundle) = selectBoatBrandAndModel(brandAndModel)

    fun selectFamily(type: BoatTypeFamily) {
        family.value = type
    }

    // Stores bundle rather than the brand and model LiveData values, and stamps the preference
    // update time before requesting a data update.
    private fun saveDraraRo() {
        prefs.draraRoUpdatedPref.set(System.currentTimeMillis())
        sendBoatBrandAndModelUseCase.store(bundle)

        updateBoatDataUseCase.update()
    }

    data class BoatTypeResources(
        val smallBoat: String,
        val smallBoatAdditional: String,
        val dayCruiser: String,
        val dayCruiserAdditional: String,
        val motorboat: String,
        val motorboatAdditional: String,
        val sailboat: String,
        val sailboatAdditional: String,
        val other: String,
        val smallBoatIcon: Drawable?,
        val dayCruiserIcon: Drawable?,
        val motorboatIcon: Drawable?,
        val sailboatIcon: Drawable?
    )
}
