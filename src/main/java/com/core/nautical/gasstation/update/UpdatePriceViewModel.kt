/*
 * Loads one fuel station and exposes, for a price-editing screen, which fuel types it offers,
 * their unit labels and their starting prices, then submits the edited prices. onGasStationId must
 * run first: refresh fills data and the three price fields, and every derived LiveData here is
 * mapped from data. onSubmitClicked resolves a display name, sends the prices that pass
 * isWithinLimits, reloads the station and emits PriceSubmittedEvent. Failed loads emit ErrorEvent
 * through a SingleLiveEvent.
 */
package com.core.nautical.gasstation.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.profile.ProfileService
import resources.DrawableIds
import app.util.LogLevel
import app.util.log
import com.core.nautical.common.Result
import com.core.nautical.gasstation.GetGasStationsUseCase
import com.core.nautical.gasstation.repo.FuelStationModel
import com.core.nautical.gasstation.repo.GasStationRepository
import com.core.nautical.gasstation.repo.StationTypeModel
import com.core.nautical.gasstation.repo.isGasStation
import com.core.nautical.overlay.viewmodel.FuelResources
import com.core.nautical.overlay.viewmodel.toCurrencyCode
import com.core.nautical.userdata.firebase.ProfileRepository
import com.core.nautical.utils.SingleLiveEvent
import java.text.DecimalFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UpdatePriceViewModel(
    private val getGasStationsUseCase: GetGasStationsUseCase,
    private val updateGasStationUseCase: UpdateGasStationPriceUseCase,
    private val profileUseCase: ProfileService,
    private val fuelResources: FuelResources
) : ViewModel() {
    /**
     * One-shot outcomes for the screen; ErrorEvent is emitted only when loading a station fails,
     * not when a submit fails.
     */
    sealed class UpdatePriceEvent {
        object PriceSubmittedEvent : UpdatePriceEvent()
        object ErrorEvent : UpdatePriceEvent()
    }

    companion object {
        private val TAG = UpdatePriceViewModel::class.java.simpleName
    }

    /**
     * Formats the starting prices with exactly two decimals in the default locale, for example 1.5
     * becomes "1.50".
     */
    private val twoDecimalFormat = DecimalFormat("0.00")
    /**
     * Source for name, icon and every visibility and unit LiveData, so none of them emits until a
     * station loads.
     */
    private val data: MutableLiveData<FuelStationModel> = MutableLiveData()
    private val events: SingleLiveEvent<UpdatePriceEvent> = SingleLiveEvent()

    fun events(): LiveData<UpdatePriceEvent> = events

    /**
     * Set only by refresh; the editable value lives separately in dieselPrice.
     */
    val dieselInitialPriceText: MutableLiveData<String> = MutableLiveData()
    val dieselVisible = data.map { it.types.contains(StationTypeModel.DIESEL) }
    val dieselUnits =
        data.map { toCurrencyCode(fuelResources, it.currency) + "/" + fuelResources.fuelPriceUnitLiter }
    /**
     * Refresh overwrites this with the stored price, or with null when the station lists no diesel
     * price, discarding any unsent edit.
     */
    var dieselPrice: Double? = null

    val gasolineInitialPriceText: MutableLiveData<String> = MutableLiveData()
    val gasolineVisible: LiveData<Boolean> = data.map { it.types.contains(StationTypeModel.GASOLINE) }
    val gasolineUnits =
        data.map { toCurrencyCode(fuelResources, it.currency) + "/" + fuelResources.fuelPriceUnitLiter }
    var gasolinePrice: Double? = null

    val electricityInitialPriceText: MutableLiveData<String> = MutableLiveData()
    val electricityVisible: LiveData<Boolean> = data.map { it.types.contains(StationTypeModel.ELECTRICITY) }
    val electricityUnits =
        data.map { toCurrencyCode(fuelResources, it.currency) + "/kWh" }
    var electricityPrice: Double? = null

    val name = data.map { it.name }
    val icon = data.map { if (it.isGasStation) DrawableIds.ic_gas_station else DrawableIds.ic_charging_station }

    fun onGasStationId(id: Int) {
        viewModelScope.launch {
            // Loads from the cache; only a successful submit reloads with Retrieve.
            refresh(id, GasStationRepository.Params.Cached)
        }
    }

    fun onSubmitClicked() {
        // Submit does nothing until a station has loaded.
        val fuelStation = data.value ?: return
        viewModelScope.launch {
            val userName = when (val profileResult =
                profileUseCase.fetchProfileDetails(ProfileRepository.Params.Retrieve).first()) {
                is Result.Success -> {
                    // A null or blank given name falls back to the default user name, as does a
                    // profile error.
                    profileResult.value.givenName
                        ?.takeIf { it.isNotBlank() }
                        ?: fuelResources.fuelDefaultUserName
                }
                is Result.Error -> {
                    fuelResources.fuelDefaultUserName
                }
            }
            // Any price failing isWithinLimits is sent as null, so 75.0 or -1.0 is dropped while
            // 3.25 is sent.
            when (val result =
                updateGasStationUseCase.updateGasStation(
                    GasStationRepository.UpdatePrice(
                        id = fuelStation.id,
                        dieselPrice = dieselPrice?.takeIf { isWithinLimits(it) },
                        gasolinePrice = gasolinePrice?.takeIf { isWithinLimits(it) },
                        electricityPrice = electricityPrice?.takeIf { isWithinLimits(it) },
                        updatedBy = userName
                    )
                ).first()) {
                is Result.Success -> {
                    LogLevel.Info.instance.log(
                        TAG,
                        "Fuel price updated for gas station: ${fuelStation.name} (${fuelStation.id})"
                    )
                    // Reloads before emitting, so data and the price fields hold the stored values
                    // by the time the screen reacts.
                    refresh(fuelStation.id, GasStationRepository.Params.Retrieve)
                    events.value = UpdatePriceEvent.PriceSubmittedEvent
                }
                is Result.Error -> {
                    // Submit errors are logged at Info level and emit no event, so the screen gets
                    // no signal.
                    LogLevel.Info.instance.log(
                        TAG,
                        "Failed to update fuel price for: ${fuelStation.name} (${fuelStation.id}), message: ${result.message}"
                    )
                    result.throwable?.printStackTrace()
                }
            }
        }
    }

    // Prices outside the open range (0, 70) are not submitted.
    private fun isWithinLimits(value: Double): Boolean {
        // Both ends fail: 0.0 and 70.0 are rejected, 69.99 passes.
        return value > 0.0 && value < 70.0
    }

    suspend fun refresh(id: Int, params: GasStationRepository.Params) {
        // Takes only the first emission of the flow.
        val gasStation = getGasStationsUseCase.getStation(id, params).first()
        when (gasStation) {
            is Result.Success -> {
                // Set before the prices so the mapped LiveData update for the new station.
                data.value = gasStation.value
                // The first price entry of the matching type wins; a null prices list leaves both
                // the price and its text null.
                dieselPrice = gasStation.value
                    .prices
                    ?.find { it.type == StationTypeModel.DIESEL }
                    ?.price
                dieselInitialPriceText.value = dieselPrice?.let { twoDecimalFormat.format(it) }

                gasolinePrice = gasStation.value
                    .prices
                    ?.find { it.type == StationTypeModel.GASOLINE }
                    ?.price
                gasolineInitialPriceText.value = gasolinePrice?.let { twoDecimalFormat.format(it) }

                electricityPrice = gasStation.value
                    .prices
                    ?.find { it.type == StationTypeModel.ELECTRICITY }
                    ?.price
                electricityInitialPriceText.value = electricityPrice?.let { twoDecimalFormat.format(it) }
            }
            is Result.Error -> {
                LogLevel.Error.instance.log(TAG, "Unable to update gas stations: ${gasStation.message}")
                events.value = UpdatePriceEvent.ErrorEvent
            }
        }
    }
}

/**
 * Returns the receiver itself, so LogLevel.Info.instance is LogLevel.Info.
 */
private val LogLevel.instance get() = this
/**
 * Forwards to the FuelResources extension, taking the resources as the first argument.
 */
private fun toCurrencyCode(res: FuelResources, code: String) = res.toCurrencyCode(code)
