/*
 * Picks the boat icon for the map overlay from the Pro entitlement, the saved boat type and
 * whether the selected map is aerial. Each source is LiveData turned into a flow and combined, so
 * any change reruns boatIconFor and republishes boatIconState. A preferences listener keeps the
 * aerial flag current until onCleared removes it.
 */
package com.core.nautical.overlay.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.core.nautical.boatdetails.BoatTypeFamily
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import prefs.MapPreferences
import maptypes.MapTypes
import kotlinx.coroutines.flow.combine
import nautical.util.BoatTypeResolver

class BoatIconViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val mapPrefs: MapPreferences,
    private val revCatUseCase: RevCatUseCase,
) : ViewModel() {

    /**
     * Has no value until the entitlement flow first emits, and combine waits for it, so
     * boatIconState stays empty until then.
     */
    private val hasPro = revCatUseCase
        .isEntitlementActiveFlow(EntitlementType.Pro.instance.name)
        .asLiveData()

    private val boatType = prefs.boatType.liveData

    /**
     * Seeded from the current map type so combine has an aerial value at once; later changes
     * arrive only through isAerialListener.
     */
    private val isAerialMapType = MutableLiveData(MapTypes.isAerial(mapPrefs.selectedMapType))

    override fun onCleared() {
        super.onCleared()
        mapPrefs.unregisterListener(isAerialListener)
    }

    val boatIconState = hasPro.asFlow()
        .combine(boatType.asFlow()) { boatIcon, type -> Pair(boatIcon, type) }
        .combine(isAerialMapType.asFlow()) { (boatIcon, type), isAerialMapType ->
            val boatTypeFamily = BoatTypeResolver.resolveFromPreferences(prefs)
            boatIconFor(boatTypeFamily, boatIcon, isAerialMapType)
        }.asLiveData()

    // Refreshes the aerial flag whenever the selected map type changes
    private val isAerialListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        val type = mapPrefs.selectedMapType
        if (key == "com.selvimex.core.android.map.SelectedMapTypeKey") {
            isAerialMapType.value = MapTypes.isAerial(type)
        }
    }

    /**
     * Runs after the initializers above, so isAerialListener is already assigned when registered.
     */
    init {
        mapPrefs.registerListener(isAerialListener)
    }

    private fun boatIconFor(
        boatType: BoatTypeFamily?,
        isBoatIcon: Boolean,
        isAerialMapType: Boolean
    ): BoatIconState = when {
        // Without Pro the dot wins over any boat type; with Pro a null or unlisted family falls
        // back to the small boat, and SAILBOAT_WITH_CABIN on an aerial map gives WhiteSailboat.
        !isBoatIcon -> BoatIconState.NoBoatSimpleDot
        boatType == BoatTypeFamily.SMALL_BOAT ->
            if (isAerialMapType) BoatIconState.WhiteSmallBoat else BoatIconState.SmallBoat
        boatType == BoatTypeFamily.DAYCRUISER ->
            if (isAerialMapType) BoatIconState.WhiteDaycruiser else BoatIconState.Daycruiser
        boatType == BoatTypeFamily.MOTORBOAT || boatType == BoatTypeFamily.MOTORBOAT_WITH_CABIN ->
            if (isAerialMapType) BoatIconState.WhiteMotorboatCabin else BoatIconState.MotorboatCabin
        boatType == BoatTypeFamily.SAILBOAT || boatType == BoatTypeFamily.SAILBOAT_WITH_CABIN ->
            if (isAerialMapType) BoatIconState.WhiteSailboat else BoatIconState.Sailboat
        else -> if (isAerialMapType) BoatIconState.WhiteSmallBoat else BoatIconState.SmallBoat
    }
}
