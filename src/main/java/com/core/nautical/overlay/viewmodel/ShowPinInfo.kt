/*
 * Builds the detail-panel configuration for a selected map pin and stores it, paired with the pin,
 * in the model's current-pin holder. The branch is chosen by the pin's kind. Dropped, shared,
 * search-result and man-overboard pins are built at once from the model's resource texts and the
 * pin's own data. Harbour, home-harbour and saved-place pins first suspend for the first emission
 * of a use-case flow, then pick a success or error config. Gas-station pins are handed to
 * ShowGasStationPin in a child coroutine whose job is kept on the model.
 */
package com.core.nautical.overlay.viewmodel

import com.core.nautical.common.Result
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.DroppedPinConfig
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin.DroppedPin
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin.GasStation
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin.Harbour
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin.HomeHarbour
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin.ManOverboard
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin.SavedPlace
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin.SearchResult
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.Pin.SharedLocation
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.PinConfig
import com.selvimex.core.android.map.myvr.model.HarbourState
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util.LogLevel
import app.util.log as logAt

/**
 * The CoroutineScope receiver is used only to launch the gas-station job; every other branch runs
 * in the caller's coroutine and may suspend on a lookup.
 */
internal suspend fun CoroutineScope.showPinInfo(model: DroppedPinDetailsViewModel, pin: Pin) {
    when (pin) {
        is DroppedPin -> {
            // The config uses only resource texts, so every dropped pin shows the same panel apart
            // from the pin it is paired with.
            val pinConfig = PinConfig.LocationPinConfig(
                model.res.droppedPinText,
                model.res.savePlaceText, model.res.droppedPinWeatherText,
                model.res.droppedPinWeatherTextColor,
                model.res.droppedPinWeatherIcon
            )

            model._currentPin.value = DroppedPinConfig(pin, pinConfig)
        }
        is SharedLocation -> {
            // The share's name is passed first as it is, even when null. The second argument falls
            // back to the shared-place text when the name is null.
            val pinConfig = PinConfig.SharedLocationPinConfig(
                pin.share.name, pin.share.name ?: model.res.sharedPlaceText,
                model.res.savePlaceText, model.res.droppedPinWeatherText,
                model.res.droppedPinWeatherTextColor,
                model.res.droppedPinWeatherIcon
            )

            model._currentPin.value = DroppedPinConfig(pin, pinConfig)
        }

        is Harbour -> {
            // Only the first emitted result is used, and any later emissions of the flow are
            // ignored. The false argument is passed as given.
            when (val result =
                model.getHarborsMapPointsUseCase.getHarbour(pin.id, false).first()) {
                is Result.Success -> {
                    // The harbour name fills both title fields. The state icon resource is passed
                    // both positionally and as pinIconRes. The full service list goes alongside
                    // the icon list built from its filtered subset.
                    val entity = result.value
                    // Only services that have an icon are shown as service icons
                    val pinConfig = PinConfig.HarbourPinConfig(
                        entity.harbourName, entity.harbourName,
                        model.res.harborInfoText, entity.stateIcon.iconResource,
                        model.toServiceTypeIcon(entity.harbourServices.filter {
                            it.iconId != null
                        }),
                        entity.harbourServices, model.toHarbourTypeText(entity.harbourType),
                        pinIconOffset = listOf(0.0, -20.0),
                        isError = false,
                        pinIconRes = entity.stateIcon.iconResource
                    )
                    model._currentPin.value = DroppedPinConfig(pin, pinConfig)
                }
                is Result.Error -> {
                    // On error the panel is still shown: both titles are the no-internet text, the
                    // icon is 0, the service lists are empty, there is no type text, isError is
                    // set and the default harbour-state icon is used.
                    val pinConfig = PinConfig.HarbourPinConfig(
                        model.res.noInternetText, model.res.noInternetText,
                        model.res.harborInfoText, 0, emptyList(), emptyList(), null,
                        pinIconOffset = listOf(0.0, -20.0),
                        isError = true,
                        pinIconRes = HarbourState.DEFAULT.iconResource
                    )
                    model._currentPin.value = DroppedPinConfig(pin, pinConfig)
                    // Logged after the error config is stored, so the panel update does not depend
                    // on logging.
                    logAt(
                        LogLevel.Error, DroppedPinDetailsViewModel.TAG,
                        "Unable to show harbour dropped pin: ${result.message}"
                    )
                }
            }
        }
        is SearchResult -> {
            // The search-result name fills both title fields.
            val pinConfig = PinConfig.SearchResultPinConfig(
                pin.name, pin.name, model.res.savePlaceText,
                model.res.droppedPinWeatherText,
                model.res.droppedPinWeatherTextColor,
                model.res.droppedPinWeatherIcon
            )

            // This branch uses postValue, while every other branch assigns value directly.
            model._currentPin.postValue(DroppedPinConfig(pin, pinConfig))
        }
        is GasStation -> {
            // launch returns at once, so showPinInfo does not wait for the gas-station pin. The
            // new job replaces the stored reference, and any earlier job is not cancelled here.
            model.gasStationUpdateJob = launch {
                ShowGasStationPin(model, pin).run()
            }
        }
        is HomeHarbour -> {
            // Only cached data is requested. The success value itself is not read; success or
            // error alone selects the texts.
            when (val result = model.homeHarbourUseCase.getGalteTro(GalteTroRepository.Params.CachedOnly).first()) {
                is Result.Success -> {
                    val pinConfig = PinConfig.HomeHarbourPinConfig(
                        model.res.homeHarbourText,
                        model.res.editSavedPlaceText, model.res.droppedPinWeatherText,
                        model.res.droppedPinWeatherTextColor,
                        model.res.droppedPinWeatherIcon
                    )

                    model._currentPin.value = DroppedPinConfig(pin, pinConfig)
                }
                is Result.Error -> {
                    // On error the titles become the no-internet and harbour-info texts instead of
                    // the home-harbour and edit-place texts.
                    val pinConfig = PinConfig.HomeHarbourPinConfig(
                        model.res.noInternetText,
                        model.res.harborInfoText, model.res.droppedPinWeatherText,
                        model.res.droppedPinWeatherTextColor,
                        model.res.droppedPinWeatherIcon
                    )

                    model._currentPin.value = DroppedPinConfig(pin, pinConfig)
                    logAt(
                        LogLevel.Error, DroppedPinDetailsViewModel.TAG,
                        "Unable to show home harbour dropped pin: ${result.message}"
                    )
                }
            }
        }
        is ManOverboard -> {
            // The title is "MOB - " followed by the model's formatter applied to a Date built from
            // model.getTimeStamp(). It is used for both title fields.
            val MAN_OVERBOARD_PATTERN = "MOB - ${model.formatter.format(
                Date(
                    model.getTimeStamp()
                )
            )}"
            val pinConfig = PinConfig.ManOverboardPinConfig(
                MAN_OVERBOARD_PATTERN, MAN_OVERBOARD_PATTERN,
                model.res.manOverBoardText, model.res.manOverboardDeleteText,
                model.res.manOverboardDeleteTextColor
            )

            model._currentPin.value = DroppedPinConfig(pin, pinConfig)
        }
        is SavedPlace -> when (val result = model.userPOIUseCase.getUserPOI(pin.id).first()) {
            is Result.Success -> {
                // The saved place's name comes from the POI looked up by the pin's id and fills
                // both title fields.
                val pinConfig = PinConfig.SavedPlacePinConfig(
                    result.value.name, result.value.name,
                    model.res.editSavedPlaceText,
                    model.res.droppedPinWeatherText,
                    model.res.droppedPinWeatherTextColor,
                    model.res.droppedPinWeatherIcon
                )

                model._currentPin.value = DroppedPinConfig(pin, pinConfig)
            }
            is Result.Error -> {
                // Nothing is stored on error, so the current pin keeps whatever value it had
                // before, unlike the harbour branches.
                logAt(
                    LogLevel.Error, DroppedPinDetailsViewModel.TAG,
                    "Unable to show POI dropped pin: ${result.message}"
                )
            }
        }
    }
}
