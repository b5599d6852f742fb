/*
 * Drives the details bottom sheet for a map pin. showPin turns a Pin into a PinConfig of display
 * texts and flags, and publishes both through currentPin. The button handlers read that pin and
 * emit DroppedPinEvent commands after Pro-entitlement or login checks. The user's position, pushed
 * in through onUserLocationUpdate, is combined with the current pin to compute distance and
 * bearing, which feed the distance/time and bearing/fuel texts merged into pinDescription. Gas
 * station pins stay live: a child coroutine keeps rewriting currentPin from the station flow until
 * another pin or clearPin cancels it. Top-level helpers build the resource bundle from a Context
 * and format fuel prices and currencies.
 */
package com.core.nautical.overlay.viewmodel

import android.location.Location
import android.content.Context
import android.widget.ImageView
import app.res.ColorRes as AppColorRes
import res.DrawableIds
import app.res.StringResources
import app.util.showImageResource
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.auth.AuthSessionImpl
import app.galtetro.domain.GalteTroInteractor
import app.route.core.DistanceBearing
import app.route.core.VincentyCalculator
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import app.ui.action.EditPlaceAction
import app.ui.action.HarborInfoAction
import app.ui.action.HarborServicesAction
import app.ui.action.MeasureDistanceAction
import app.ui.action.SavePlaceItemAction
import app.ui.action.ShareCoordinatesAction
import app.ui.action.UpdateFuelPriceAction
import app.ui.action.WeatherAction
import app.ui.action.CreateRouteAction
import app.time.DurationFormatter
import app.util.CoordinateFormatter
import app.util.LogLevel
import app.util.Units
import app.util.log
import com.core.nautical.common.Result
import com.core.nautical.deeplinking.model.DeepLinkModel
import com.core.nautical.deeplinking.usecase.CreateDeepLinkUseCase
import com.core.nautical.deeplinking.usecase.toCoordinatesType
import com.core.nautical.deeplinking.usecase.toShareDeepLinkSource
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.gasstation.GetGasStationsUseCase
import com.core.nautical.gasstation.toFilteredPrices
import com.selvimex.core.android.map.myvr.model.HarbourMapPoint
import harbour.toHarbourState
import com.core.nautical.gasstation.repo.FuelPriceModel
import com.core.nautical.gasstation.repo.FuelStationModel
import com.core.nautical.gasstation.repo.StationTypeModel
import com.core.nautical.harbours.model.HarbourType
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.route.usecase.CreateRouteUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.selvimex.core.android.map.myvr.model.HarbourService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every coroutine here runs in the injected viewModelScope, and several of them assign LiveData
 * values with setValue, which Android only allows on the main thread, so that scope must dispatch
 * on the main thread. The res bundle supplies every user-facing string, colour and icon, which
 * keeps the class free of Context lookups.
 */
class DroppedPinDetailsViewModel(
    private val viewModelScope: CoroutineScope,
    private val prefs: KotlinNauticalPreferences,
    private val analytics: ActionListener,
    private val loginState: AuthSessionImpl,
    private val createRouteUseCase: CreateRouteUseCase,
    val userPOIUseCase: GetUserPOIUseCaseFlow,
    val getHarborsMapPointsUseCase: GetHarborsMapPointsUseCase,
    private val createDeepLinkUseCase: CreateDeepLinkUseCase,
    val getGasStationsUseCase: GetGasStationsUseCase,
    val homeHarbourUseCase: GalteTroInteractor,
    private val revCatUseCase: RevCatUseCase,
    val res: DroppedPinDetailsViewModel.DroppedPinDetailsResources,
) {

    /**
     * TAG labels log lines. MIN_SPEED_FOR_DURATION is compared against Location.speed, which
     * Android reports in metres per second.
     */
    companion object {
        val TAG = DroppedPinDetailsViewModel::class.java.simpleName
        /**
         * Below 1 m/s no travel time is shown, because the speed is dropped to null before
         * formatting. This also keeps distance / speed from blowing up for a drifting or stopped
         * boat.
         */
        const val MIN_SPEED_FOR_DURATION = 1f
    }

    /**
     * Wraps one drawable resource per harbour service so that setServiceIcons can de-duplicate by
     * icon.
     */
    data class ServiceTypeIcon(
        @DrawableRes val icon: Int,
    )

    /**
     * One row of the fuel table: the station type and its already formatted price, for example a
     * number with currency and a "/l" or "/kWh" suffix from toPriceText.
     */
    data class FuelPrice(
        val type: StationTypeModel,
        val priceText: String,
    )

    /**
     * Fuel details for a gas station pin. updatedByLabel is null when the station has no
     * lastUpdated timestamp (see toUpdatedByLabel).
     */
    data class FuelInfo(
        val types: List<StationTypeModel>,
        val prices: List<FuelPrice>,
        val updatedByLabel: String?
    )

    /**
     * Base of the per-kind sheet settings. The base holds what the view reads for any pin, and
     * each subclass fixes the flags. Only LocationPinConfig sets panMapToCenterPin to false.
     * showLocationPinMapIcon is true only for SearchResult, Location and SharedLocation. Only
     * HarbourPinConfig supplies pinIconRes and pinIconOffset; all others pass null.
     * showLocationPinMapIcon is a var, so it can be changed after construction.
     */
    sealed class PinConfig(
        open val locationName: String?,
        open val title: String,
        var showLocationPinMapIcon: Boolean,
        val panMapToCenterPin: Boolean,
        val pinTypeSubtitle: String?,
        @DrawableRes open val pinIconRes: Int? = null,
        open val pinIconOffset: List<Double>? = null,
    ) {

        /**
         * Home harbour has no locationName and no subtitle; its texts come from res in showPin.
         */
        data class HomeHarbourPinConfig(
            override val title: String,
            val leftButtonText: String,
            val centerBottomLinkText: String,
            @ColorRes val centerBottomLinkTextColor: Int,
            @DrawableRes val centerBottomLinkLeftIcon: Int,
        ) : PinConfig(
            title = title,
            locationName = null,
            showLocationPinMapIcon = false,
            pinTypeSubtitle = null,
            panMapToCenterPin = true,
            pinIconRes = null,
            pinIconOffset = null,
        )

        /**
         * Harbour sheet. pinTypeSubtitle is taken from harbourType, so the guest or natural
         * harbour text is put in front of the coordinates by positionText. isError defaults to
         * false and is never set by showPin.
         */
        data class HarbourPinConfig(
            override val locationName: String,
            override val title: String,
            val leftButtonText: String,
            @DrawableRes val harbourIcon: Int,
            val iconServices: List<ServiceTypeIcon>,
            val services: List<HarbourService>,
            val harbourType: String?, //Guest harbour, natural harbour
            val isError: Boolean = false,
            @DrawableRes override val pinIconRes: Int,
            override val pinIconOffset: List<Double>,
        ) : PinConfig(
            title = title,
            locationName = locationName,
            showLocationPinMapIcon = false,
            pinTypeSubtitle = harbourType,
            panMapToCenterPin = true,
            pinIconRes = pinIconRes,
            pinIconOffset = pinIconOffset,
        )

        /**
         * Search hits carry the hit's name as locationName and show the generic location pin icon
         * on the map.
         */
        data class SearchResultPinConfig(
            override val locationName: String,
            override val title: String,
            val leftButtonText: String,
            val centerBottomLinkText: String,
            @ColorRes val centerBottomLinkTextColor: Int,
            @DrawableRes val centerBottomLinkLeftIcon: Int,
        ) : PinConfig(
            title = title,
            locationName = locationName,
            showLocationPinMapIcon = true,
            pinTypeSubtitle = null,
            panMapToCenterPin = true,
            pinIconRes = null,
            pinIconOffset = null,
        )

        /**
         * Man-overboard sheet. The bottom link is the delete link, coloured with deleteTextColor,
         * and onWeatherClicked treats a tap on it as deletion.
         */
        data class ManOverboardPinConfig(
            override val locationName: String,
            override val title: String,
            val leftButtonText: String,
            val centerBottomLinkText: String,
            @ColorRes val deleteTextColor: Int,
        ) : PinConfig(
            title = title,
            locationName = locationName,
            showLocationPinMapIcon = false,
            pinTypeSubtitle = null,
            panMapToCenterPin = true,
            pinIconRes = null,
            pinIconOffset = null,
        )

        /**
         * Saved places show the stored place name. Their left button edits rather than saves.
         */
        data class SavedPlacePinConfig(
            override val locationName: String,
            override val title: String,
            val leftButtonText: String,
            val centerBottomLinkText: String,
            @ColorRes val centerBottomLinkTextColor: Int,
            @DrawableRes val centerBottomLinkLeftIcon: Int,
        ) : PinConfig(
            title = title,
            locationName = locationName,
            showLocationPinMapIcon = false,
            pinTypeSubtitle = null,
            panMapToCenterPin = true,
            pinIconRes = null,
            pinIconOffset = null,
        )

        /**
         * Plain dropped pin. It is the only config that does not pan the map to centre the pin,
         * and it has no locationName.
         */
        data class LocationPinConfig(
            override val title: String,
            val leftButtonText: String,
            val centerBottomLinkText: String,
            @ColorRes val centerBottomLinkTextColor: Int,
            @DrawableRes val centerBottomLinkLeftIcon: Int,
        ) : PinConfig(
            title = title,
            locationName = null,
            showLocationPinMapIcon = true,
            pinTypeSubtitle = null,
            panMapToCenterPin = false,
            pinIconRes = null,
            pinIconOffset = null,
        )

        /**
         * Shared coordinates. locationName is nullable, and showPin always passes null.
         */
        data class SharedLocationPinConfig(
            override val locationName: String?,
            override val title: String,
            val leftButtonText: String,
            val centerBottomLinkText: String,
            @ColorRes val centerBottomLinkTextColor: Int,
            @DrawableRes val centerBottomLinkLeftIcon: Int,
        ) : PinConfig(
            title = title,
            locationName = locationName,
            showLocationPinMapIcon = true,
            pinTypeSubtitle = null,
            panMapToCenterPin = true,
            pinIconRes = null,
            pinIconOffset = null,
        )

        /**
         * Gas station sheet. It is rebuilt on every emission of the station flow, so info always
         * reflects the latest prices.
         */
        data class GasStationPinConfig(
            override val locationName: String,
            override val title: String,
            val leftButtonText: String,
            val info: FuelInfo,
        ) : PinConfig(
            title = title,
            locationName = locationName,
            showLocationPinMapIcon = false,
            pinTypeSubtitle = null,
            panMapToCenterPin = true,
            pinIconRes = null,
            pinIconOffset = null,
        )
    }

    /**
     * Pairs the raw pin (location, ids) with its display config. Click handlers read the pin, and
     * the view reads the config.
     */
    data class DroppedPinConfig(
        val pin: Pin,
        val config: PinConfig,
    )

    /**
     * Holds null when no sheet is shown. It is written by showPin, by the gas station collector,
     * and nulled by clearPin.
     */
    val _currentPin = MutableLiveData<DroppedPinConfig?>(null)
    val currentPin: LiveData<DroppedPinConfig?> = _currentPin

    /**
     * DecimalFormat uses the default locale, so the separator may be a comma, e.g. "1,5" instead
     * of "1.5".
     */
    private val oneDecimalFormat = DecimalFormat("0.0")
    private val twoDecimalFormat = DecimalFormat("0.00")
    /**
     * Pattern "d/M/yy" gives day and month without leading zeros and a two-digit year. It is used
     * only for the fuel "updated by" label.
     */
    private val dayMonthYearFormatter = DateTimeFormatter.ofPattern("d/M/yy", Locale.getDefault())

    /**
     * Child coroutine that collects one station's updates. It stays non-null until
     * clearGasStationJob cancels it.
     */
    var gasStationUpdateJob: Job? = null

    /**
     * The latest showPin coroutine. It is cancelled before each new one, so a slow lookup for an
     * older pin cannot overwrite a newer one.
     */
    private var showPinJob: Job? = null

    /**
     * Starts as null, so distance-based texts are empty until onUserLocationUpdate supplies a fix.
     */
    private val userPosition = MutableLiveData<Location?>(null)

    /**
     * Filled as a side effect of the positionText mapping, so it only updates while positionText
     * has an active observer.
     */
    var locationStr: String? = null

    /**
     * The kind of pin shown in the sheet. Each kind carries its location plus the ids its handlers
     * need, for example the harbour id for details or the saved-place ids for editing.
     */
    sealed class Pin(open val location: Location) {

        data class SearchResult(
            override val location: Location,
            val name: String,
            val id: String,
        ) : Pin(location)

        data class SharedLocation(
            override val location: Location,
            val share: DeepLinkModel.CoordinateDeepLink,
        ) : Pin(location)

        data class DroppedPin(
            override val location: Location,
        ) : Pin(location)

        data class HomeHarbour(
            override val location: Location,
        ) : Pin(location)

        data class ManOverboard(
            override val location: Location,
        ) : Pin(location)

        data class SavedPlace(
            override val location: Location,
            val id: String,
            val myvrId: Int,
        ) : Pin(location)

        data class GasStation(
            override val location: Location,
            val name: String,
            val id: Int,
        ) : Pin(location)

        /**
         * showPin is not read by this class; the harbour sheet is built from id alone.
         */
        data class Harbour(
            override val location: Location,
            val id: Int,
            val showPin: Boolean,
        ) : Pin(location)
    }

    /**
     * One-shot commands for the host UI, emitted only through the events SingleLiveEvent by the
     * click handlers.
     */
    sealed class DroppedPinEvent {
        data class EditHomeHarbour(val location: Location) : DroppedPinEvent()
        data class CreateRouteFromHome(val location: Location) : DroppedPinEvent()
        data class SavePlace(val location: Location, val existingId: String?, val existingMyVRId: Int?) : DroppedPinEvent()
        data class CreateRoute(val location: Location) : DroppedPinEvent()
        data class MeasureFrom(val location: Location) : DroppedPinEvent()
        data class ShowWeather(val location: Location) : DroppedPinEvent()
        data class ShareLocation(val shortLink: String) : DroppedPinEvent()
        data class ShowHarbourDetails(val id: Int) : DroppedPinEvent()
        data class UpdateFuelPrice(val id: Int) : DroppedPinEvent()
        data class RequiresPro(val featureType: EntitlementFeatureItemType) : DroppedPinEvent()
        data object CollapseDroppedPin : DroppedPinEvent()
        object RequiresLogin : DroppedPinEvent()
        data object CallEmergencyManOverboard : DroppedPinEvent()
        object ShowSetSpeed : DroppedPinEvent()
    }

    /**
     * Only the first emission is awaited, after which the coroutine finishes. Later entitlement
     * checks use isEntitlementActive and the flow behind showProBadge.
     */
    init {
        viewModelScope.launch {
            // Refresh the PRO entitlement status.
            revCatUseCase.fetchCurrentResultFlow().first()
        }
    }

    /**
     * Exposed read-only through events(); all handlers write to it with postValue.
     */
    private val events = SingleLiveEvent<DroppedPinEvent>()

    /**
     * True while the Pro entitlement is inactive, so the badge advertises Pro to non-subscribers.
     */
    val showProBadge: LiveData<Boolean> = revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.name).asLiveData()
        .map { isPro -> !isPro }

    /**
     * distInfo is null whenever either the pin or the position is null. Neither text builder then
     * has a distance to work with.
     */
    data class PositionToPinInfo(
        val pin: DroppedPinConfig?,
        val position: Location?,
        val distInfo: DistanceBearing?,
    )

    /**
     * Distance and optional travel time from the user to the pin. It is null when no distance can
     * be computed, which also hides the container through pinDistTimeContainerVisible.
     */
    private val distanceTimeText: LiveData<TimeDistanceText?> = positionToPointInfo(
        pin = currentPin.asFlow(),
        position = userPosition.asFlow(),
    ).map { pinInfo ->
        val distInfo = pinInfo.distInfo ?: return@map null
        /**
         * A position without speed, or with speed below 1 m/s, yields null, and
         * formatDistanceTimeText then leaves the time out.
         */
        val speed = pinInfo.position?.speed?.takeIf { it >= MIN_SPEED_FOR_DURATION }
        formatDistanceTimeText(distInfo.distance, speed)
    }.asLiveData()

    data class BearingFuelText(
        val bearing: String?,
        val fuel: String?,
    )

    /**
     * Combines its own positionToPointInfo stream with the stored boat fuel consumption, so the
     * estimate updates when either the pin, the position or the preference changes.
     */
    private val bearingFuelText = combine(
        positionToPointInfo(
            pin = currentPin.asFlow(),
            position = userPosition.asFlow(),
        ),
        prefs.boatFuelConsumption.liveData.asFlow(),
    ) { pinInfo, selectedBoat ->
        val distInfo = pinInfo.distInfo
        // The preference value goes in as fuelPrice and is used as litres per nautical mile. For
        // example, 2.5 over 9260 m (5 nm) gives "12.50 l".
        formatBearingFuelText(
            fuelPrice = selectedBoat,
            distInfo = distInfo,
        )
    }.asLiveData()

    /**
     * Joins the non-null parts in the order distance, time, bearing, fuel, separated by " • ".
     * With no pin or no position every part is null, so the result is an empty string.
     */
    val pinDescription: LiveData<String> = combine(
        distanceTimeText.asFlow(),
        bearingFuelText.asFlow(),
    ) { distTime, bearingFuel ->
        listOfNotNull(distTime?.distance, distTime?.time, bearingFuel.bearing, bearingFuel.fuel)
            .joinToString(" \u2022 ")
    }.asLiveData()

    /**
     * Coordinates of the pin, with the config's subtitle in front when there is one, e.g. the
     * guest harbour text, a space, then the formatted coordinates. It is null when no pin is
     * shown.
     */
    val positionText: LiveData<String?> = currentPin.map {
        locationStr = it?.pin?.location?.let { fullPosition -> CoordinateFormatter.formatLocation(fullPosition) }
        val subheading = it?.config?.pinTypeSubtitle
        subheading?.let { "$subheading $locationStr" } ?: locationStr
    }

    val pinSetSpeedVisible: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Visible exactly when a distance text exists, i.e. both a pin and a user position are known.
     */
    val pinDistTimeContainerVisible: LiveData<Boolean> = distanceTimeText.map { distTime -> distTime != null }

    /**
     * Used only to stamp the man-overboard sheet with the time it was shown, as day, short month,
     * year, hour and minute.
     */
    val formatter = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())

    /**
     * Builds the config for the given pin and publishes it. Station pins are the exception: they
     * publish from a live collector instead, and the first value appears only when the station
     * flow emits.
     */
    fun showPin(pin: Pin) {
        // Runs before the coroutine starts so that a running station collector cannot overwrite a
        // newly shown pin of another type. A station pin replacing another station keeps the old
        // job here; cancelling the previous showPin coroutine below also stops its collector.
        clearCurrentPinJob(pin)
        // Cancelling the previous coroutine also cancels a station collector launched inside it,
        // because that collector is its child. It also drops a suspended place-name or harbour
        // lookup for an older pin.
        showPinJob?.cancel()
        showPinJob = viewModelScope.launch {
            // Most branches only read res. SavedPlace and Harbour suspend on first() of their
            // lookup flow before the config can be built.
            val config: PinConfig = when (pin) {
                is Pin.DroppedPin -> PinConfig.LocationPinConfig(
                    title = res.droppedPinText,
                    leftButtonText = res.savePlaceText,
                    centerBottomLinkText = res.droppedPinWeatherText,
                    centerBottomLinkTextColor = res.droppedPinWeatherTextColor,
                    centerBottomLinkLeftIcon = res.droppedPinWeatherIcon,
                )
                is Pin.SearchResult -> PinConfig.SearchResultPinConfig(
                    locationName = pin.name,
                    title = res.droppedPinText,
                    leftButtonText = res.savePlaceText,
                    centerBottomLinkText = res.droppedPinWeatherText,
                    centerBottomLinkTextColor = res.droppedPinWeatherTextColor,
                    centerBottomLinkLeftIcon = res.droppedPinWeatherIcon,
                )
                is Pin.SharedLocation -> PinConfig.SharedLocationPinConfig(
                    locationName = null,
                    title = res.sharedPlaceText,
                    leftButtonText = res.savePlaceText,
                    centerBottomLinkText = res.droppedPinWeatherText,
                    centerBottomLinkTextColor = res.droppedPinWeatherTextColor,
                    centerBottomLinkLeftIcon = res.droppedPinWeatherIcon,
                )
                is Pin.SavedPlace -> PinConfig.SavedPlacePinConfig(
                    locationName = userPOIUseCase.getPlaceName(pin.id).first(),
                    title = res.savePlaceText,
                    leftButtonText = res.editSavedPlaceText,
                    centerBottomLinkText = res.droppedPinWeatherText,
                    centerBottomLinkTextColor = res.droppedPinWeatherTextColor,
                    centerBottomLinkLeftIcon = res.droppedPinWeatherIcon,
                )
                is Pin.HomeHarbour -> PinConfig.HomeHarbourPinConfig(
                    title = res.homeHarbourText,
                    leftButtonText = res.editSavedPlaceText,
                    centerBottomLinkText = res.droppedPinWeatherText,
                    centerBottomLinkTextColor = res.droppedPinWeatherTextColor,
                    centerBottomLinkLeftIcon = res.droppedPinWeatherIcon,
                )
                is Pin.ManOverboard -> PinConfig.ManOverboardPinConfig(
                    locationName = formatter.format(Date(getTimeStamp())),
                    title = res.manOverBoardText,
                    leftButtonText = res.manOverBoardText,
                    centerBottomLinkText = res.manOverboardDeleteText,
                    deleteTextColor = res.manOverboardDeleteTextColor,
                )
                is Pin.Harbour -> {
                    // Takes the first emitted harbour only, so later changes to the harbour are
                    // not reflected while the sheet is open.
                    val harbour = getHarborsMapPointsUseCase.getHarbour(pin.id).first()
                    // Service icons and the subtitle are derived here. Services without an icon id
                    // are dropped by toServiceTypeIcon, and a null harbour type gives no subtitle.
                    PinConfig.HarbourPinConfig(
                        locationName = harbour.name,
                        title = res.harborInfoText,
                        leftButtonText = res.createRouteText,
                        harbourIcon = harbour.icon,
                        iconServices = toServiceTypeIcon(harbour.services),
                        services = harbour.services,
                        harbourType = harbour.type?.let { toHarbourTypeText(it) },
                        pinIconRes = harbour.pinIcon,
                        pinIconOffset = harbour.pinIconOffset,
                    )
                }
                is Pin.GasStation -> {
                    // Keep the shown station's fuel prices up to date.
                    clearGasStationJob()
                    // The plain launch here resolves to the showPin coroutine's scope, so the
                    // collector is a child of showPinJob and is cancelled with it. The job is also
                    // kept in gasStationUpdateJob so that clearPin or a non-station pin can stop
                    // it.
                    gasStationUpdateJob = launch {
                        // Every emission replaces the whole pin config. Prices are filtered by
                        // toFilteredPrices and formatted by toPriceText, and the label is rebuilt
                        // with each emission.
                        getGasStationsUseCase.observeStation(pin.id).collect { station ->
                            _currentPin.value = DroppedPinConfig(
                                pin,
                                PinConfig.GasStationPinConfig(
                                    locationName = pin.name,
                                    title = pin.name,
                                    leftButtonText = res.createRouteText,
                                    info = FuelInfo(
                                        types = station.types,
                                        prices = station.toFilteredPrices().map { FuelPrice(it.type, toPriceText(it)) },
                                        updatedByLabel = toUpdatedByLabel(station),
                                    ),
                                ),
                            )
                        }
                    }
                    // Skips the shared assignment below. The outer coroutine still stays active as
                    // long as its child collector runs.
                    return@launch
                }
            }
            // Reached for every non-station pin once any lookup has returned.
            _currentPin.value = DroppedPinConfig(pin, config)
        }
    }

    /**
     * Hides the sheet first, then stops station updates so that the collector cannot bring the pin
     * back.
     */
    fun clearPin() {
        this._currentPin.value = null
        clearGasStationJob()
    }

    /**
     * Leaves the collector running when the next pin is also a station. That case is handled by
     * the showPinJob cancel and the clearGasStationJob call inside the station branch.
     */
    private fun clearCurrentPinJob(pin: Pin) {
        if (pin !is Pin.GasStation) {
            clearGasStationJob()
        }
    }

    /**
     * Nulling the field after cancel lets later calls see that no collector is running.
     */
    private fun clearGasStationJob() {
        gasStationUpdateJob?.cancel()
        gasStationUpdateJob = null
    }

    /**
     * Pro users get a route event: from home when the pin is the home harbour, otherwise to the
     * pin's location. Others get a RequiresPro event for AutoRoute. Each path logs a button click
     * with a different button name.
     */
    fun onCreateRouteClicked() {
        val currentPin = currentPin.value ?: return
        val pin = currentPin.pin

        if (revCatUseCase.isEntitlementActive(EntitlementType.Pro.name)) {
            analytics.onAnalyticsEvent(AnalyticsEvent.ButtonClick(buttonName = CreateRouteAction, analyticsSource = pin.toAnalyticsSource(), type = "button"))

            if (pin is Pin.HomeHarbour) {
                events.postValue(DroppedPinEvent.CreateRouteFromHome(pin.location))
            } else {
                events.postValue(DroppedPinEvent.CreateRoute(pin.location))
            }
        } else {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = "get_pro",
                    analyticsSource = pin.toAnalyticsSource(),
                    buttonType = "Create Route",
                    type = "button",
                ),
            )
            events.postValue(DroppedPinEvent.RequiresPro(EntitlementFeatureItemType.AutoRoute))
        }
    }

    /**
     * Does nothing unless the shown pin is a gas station. Logged-in users are sent to update that
     * station's price, and others are asked to log in.
     */
    fun onUpdateFuelPriceClicked() {
        val currentPin = currentPin.value ?: return
        val gasStationPin = currentPin.pin as? Pin.GasStation ?: return

        if (loginState.isLoggedIn()) {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = UpdateFuelPriceAction,
                    analyticsSource = currentPin.pin.toAnalyticsSource(),
                    type = "link",
                ),
            )
            events.postValue(DroppedPinEvent.UpdateFuelPrice(gasStationPin.id))
        } else {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = "create_account_goto",
                    analyticsSource = currentPin.pin.toAnalyticsSource(),
                    buttonType = "Update price",
                    type = "button",
                ),
            )
            events.postValue(DroppedPinEvent.RequiresLogin)
        }
    }

    /**
     * Ignored for every pin except the home harbour.
     */
    fun onHomeHarbourEditClick() {
        val currentPin = currentPin.value ?: return

        if (currentPin.pin is Pin.HomeHarbour) {
            events.postValue(DroppedPinEvent.EditHomeHarbour(currentPin.pin.location))
        }
    }

    /**
     * The branch order matters. Home harbour and man overboard are handled before the login check,
     * so neither needs an account. For man overboard the left button is the emergency call.
     */
    fun onSavePlaceClicked() {
        val pinData = currentPin.value ?: return
        val pin = pinData.pin
        if (pin is Pin.HomeHarbour) {
            // Home harbour acts like a special saved place item.
            events.postValue(DroppedPinEvent.EditHomeHarbour(pin.location))
        } else if (pin is Pin.ManOverboard) {
            // Place a call to emergency services.
            events.postValue(DroppedPinEvent.CallEmergencyManOverboard)
        } else if (loginState.isLoggedIn()) {
            // Non-null only for saved places, so SavePlace carries the existing id and myvrId when
            // editing and nulls when creating a new place.
            val pinLocation = (pin as? Pin.SavedPlace)
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = if (pin is Pin.SavedPlace) EditPlaceAction else SavePlaceItemAction,
                    analyticsSource = pin.toAnalyticsSource(),
                    type = "button",
                ),
            )
            events.postValue(DroppedPinEvent.SavePlace(pin.location, pinLocation?.id, pinLocation?.myvrId))
        } else {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = "create_account_goto",
                    analyticsSource = pin.toAnalyticsSource(),
                    buttonType = pin.toAnalyticsSavedPlaceDesc(),
                    type = "button",
                ),
            )
            events.postValue(DroppedPinEvent.RequiresLogin)
        }
    }

    /**
     * Same Pro gate as route creation, but the event starts a distance measurement from the pin's
     * location.
     */
    fun onMeasureFromClicked() {
        val pin = currentPin.value?.pin ?: return

        if (revCatUseCase.isEntitlementActive(EntitlementType.Pro.name)) {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = MeasureDistanceAction,
                    analyticsSource = pin.toAnalyticsSource(),
                    type = "icon",
                ),
            )
            events.postValue(DroppedPinEvent.MeasureFrom(pin.location))
        } else {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = "get_pro",
                    analyticsSource = pin.toAnalyticsSource(),
                    buttonType = "Measure distance",
                    type = "icon",
                ),
            )
            events.postValue(DroppedPinEvent.RequiresPro(EntitlementFeatureItemType.MeasureDistance))
        }
    }

    /**
     * Either a Pro entitlement or a login is enough to open the speed setting. It does not depend
     * on any pin being shown.
     */
    fun onSetSpeedClicked() {
        if (revCatUseCase.isEntitlementActive(EntitlementType.Pro.name) || loginState.isLoggedIn()) {
            events.postValue(DroppedPinEvent.ShowSetSpeed)
        } else {
            events.postValue(DroppedPinEvent.RequiresLogin)
        }
    }

    /**
     * For a man-overboard pin this link is the delete link, so the stored coordinates are cleared
     * and the sheet collapses. Every other pin opens the weather for its location.
     */
    fun onWeatherClicked() {
        val currentPin = currentPin.value ?: return
        val pin = currentPin.pin

        if (pin is Pin.ManOverboard) {
            deleteManOverboardPin()
            events.postValue(DroppedPinEvent.CollapseDroppedPin)
        } else {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = WeatherAction,
                    analyticsSource = currentPin.pin.toAnalyticsSource(),
                    type = "link",
                ),
            )
            events.postValue(DroppedPinEvent.ShowWeather(pin.location))
        }
    }

    /**
     * Emits the same event as onHarbourDetailsClicked; the two differ only in the logged button
     * name and type.
     */
    fun onHarbourServicesClicked() {
        val pin = currentPin.value ?: return
        val harbourPin = pin.pin as? Pin.Harbour ?: return

        analytics.onAnalyticsEvent(
            AnalyticsEvent.ButtonClick(
                buttonName = HarborServicesAction,
                analyticsSource = pin.pin.toAnalyticsSource(),
                type = "icon",
            ),
        )
        events.postValue(DroppedPinEvent.ShowHarbourDetails(harbourPin.id))
    }

    fun onHarbourDetailsClicked() {
        val pin = currentPin.value ?: return
        val harbourPin = pin.pin as? Pin.Harbour ?: return

        analytics.onAnalyticsEvent(
            AnalyticsEvent.ButtonClick(
                buttonName = HarborInfoAction,
                analyticsSource = pin.pin.toAnalyticsSource(),
                type = "link",
            ),
        )
        events.postValue(DroppedPinEvent.ShowHarbourDetails(harbourPin.id))
    }

    /**
     * Captures the pin before launching, so the link is built for the pin shown at tap time even
     * if it changes meanwhile.
     */
    fun onShareClicked() {
        val currentPin = currentPin.value ?: return
        viewModelScope.launch {
            analytics.onAnalyticsEvent(
                AnalyticsEvent.ButtonClick(
                    buttonName = ShareCoordinatesAction,
                    analyticsSource = currentPin.pin.toAnalyticsSource(),
                    type = "icon",
                ),
            )
            createLinkForSharing(currentPin)
        }
    }

    /**
     * Sharing goes through the coordinates-link path below.
     */
    private suspend fun createLinkForSharing(pin: DroppedPinConfig) {
        createLinkForSharingWithFirebaseDynamicLink(pin)
    }

    private suspend fun createLinkForSharingWithAppsFlyer(pin: DroppedPinConfig) {
        val params = CreateDeepLinkUseCase.DeepLinkParams.Coordinates(
            name = pin.config.locationName,
            lon = pin.pin.location.longitude,
            lat = pin.pin.location.latitude,
            campaign = "share_coords",
            analytics = pin.config.toShareDeepLinkSource(),
            coordinatesType = pin.config.toCoordinatesType(),
        )
        val result = createDeepLinkUseCase.createAppsFlyerLink(params).first()

        if (result is Result.Success) {
            log(LogLevel.Debug, TAG, "Generated a shortened share link: ${result.value}")
            events.postValue(DroppedPinEvent.ShareLocation(result.value))
        } else if (result is Result.Error) {
            log(LogLevel.Error, TAG, "Failed to generate share link: ${result.message}")
            result.throwable?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    /**
     * Builds the link from the pin's name, coordinates and config-derived analytics and type. Only
     * the first result of the flow is used. On success the short link is posted as a ShareLocation
     * event. A missing short link or an error only logs, and errors also go to Crashlytics when a
     * throwable is attached, so the user gets no event in those cases.
     */
    private suspend fun createLinkForSharingWithFirebaseDynamicLink(pin: DroppedPinConfig) {
        val params = CreateDeepLinkUseCase.DeepLinkParams.Coordinates(
            name = pin.config.locationName,
            lon = pin.pin.location.longitude,
            lat = pin.pin.location.latitude,
            campaign = "share_coords",
            analytics = pin.config.toShareDeepLinkSource(),
            coordinatesType = pin.config.toCoordinatesType(),
        )
        val result = createDeepLinkUseCase.createCoordinatesLink(params).first()

        if (result is Result.Success) {
            log(LogLevel.Debug, TAG, "Generated a shortened share link: ${result.value.shortLink}")
            result.value.shortLink?.toString()?.let {
                events.postValue(DroppedPinEvent.ShareLocation(it))
            } ?: run {
                log(LogLevel.Error, TAG, "Missing shortened share link.")
            }
        } else if (result is Result.Error) {
            log(LogLevel.Error, TAG, "Failed to generate share link: ${result.message}")
            result.throwable?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    fun onCleared() {
    }

    /**
     * Read-only view of the one-shot event stream for the host to observe.
     */
    fun events(): LiveData<DroppedPinEvent> = events

    /**
     * Feeds userPosition. A null location empties the distance, time, bearing and fuel texts.
     */
    fun onUserLocationUpdate(location: Location?) {
        this.userPosition.value = location
    }

    @VisibleForTesting
    internal fun toHarbourTypeText(type: HarbourType): String {
        return when (type) {
            HarbourType.GUEST_HARBOR -> res.guestHarbourText
            HarbourType.NATURAL_HARBOR -> res.naturalHarbourText
        }
    }

    @VisibleForTesting
    internal fun toServiceTypeIcon(list: List<HarbourService>): List<ServiceTypeIcon> {
        return list.mapNotNull { service ->
            service.iconId?.let { ServiceTypeIcon(it.toInt()) }
        }
    }

    /**
     * Formats the price with two decimals, places the currency through toPriceTextWithCurrency,
     * and appends "/kWh" for electricity or "/l" for any other type. For example, EUR 1.8 gives
     * the euro sign followed by 1.80/l.
     */
    fun toPriceText(model: FuelPriceModel): String {
        return if (model.type == StationTypeModel.ELECTRICITY) {
            String.format(
                Locale.getDefault(),
                toPriceTextWithCurrency(res.fuel, model.currency, twoDecimalFormat.format(model.price)),
            ) + "/kWh"
        } else {
            String.format(
                Locale.getDefault(),
                toPriceTextWithCurrency(res.fuel, model.currency, twoDecimalFormat.format(model.price)),
            ) + "/l"
        }
    }

    /**
     * Builds the date in the system time zone, then the updated-by phrase and the user. A blank or
     * null updatedBy falls back to the default user name, and a missing timestamp gives no label
     * at all.
     */
    fun toUpdatedByLabel(model: FuelStationModel): String? {
        return if (model.lastUpdated != null) {
            val date = dayMonthYearFormatter.format(Instant.ofEpochMilli(model.lastUpdated).atZone(ZoneId.systemDefault()))
            val updatedBy = if (!model.updatedBy.isNullOrBlank()) model.updatedBy else res.fuel.fuelDefaultUserName
            "$date ${res.fuel.fuelUpdatedBy} $updatedBy"
        } else {
            null
        }
    }

    internal fun getTimeStamp(): Long = System.currentTimeMillis()

    @VisibleForTesting
    internal fun formatDistanceTimeText(distance: Float, speed: Float?): TimeDistanceText {
        val distanceText = oneDecimalFormat.format(Units.metersToNauticalMiles(distance)) + " " + res.nmAbbreviated

        val timeText = speed?.let {
            val duration = Duration.ofSeconds((distance / speed).toLong())
            duration.toDurationString()
        }

        return TimeDistanceText(time = timeText, distance = distanceText)
    }

    /**
     * The bearing text is present whenever a distance exists. The fuel text also needs a positive
     * consumption, so a null or zero preference hides it.
     */
    private fun formatBearingFuelText(fuelPrice: Float?, distInfo: DistanceBearing?): BearingFuelText {
        val bearingText = distInfo?.let { CoordinateFormatter.formatBearing(distInfo.bearing) }
        val fuelText = if (fuelPrice != null && fuelPrice > 0f && distInfo != null) {
            val cost = fuelPrice * Units.metersToNauticalMiles(distInfo.distance)
            twoDecimalFormat.format(cost) + " l"
        } else {
            null
        }
        return BearingFuelText(
            bearing = bearingText,
            fuel = fuelText,
        )
    }

    /**
     * Durations of one hour or more use the hours-and-minutes format; shorter ones use the
     * minutes-only format.
     */
    private fun Duration.toDurationString(): String? {
        return DurationFormatter.format(
            toMillis(),
            if (toHours() > 0L) res.durationFormatString else res.minuteFormatString,
            false,
        )
    }

    /**
     * Button type logged when an anonymous user taps the save button: editing for saved places,
     * saving for every other pin.
     */
    private fun Pin.toAnalyticsSavedPlaceDesc(): String {
        return when (this) {
            is Pin.SavedPlace -> "Edit place"
            else -> "Save place"
        }
    }

    /**
     * Analytics source per pin kind. The when is exhaustive over the sealed Pin class, so a new
     * pin kind must be added here.
     */
    private fun Pin.toAnalyticsSource(): String {
        return when (this) {
            is Pin.SharedLocation -> "shared_location_bottomsheet"
            is Pin.DroppedPin -> "droppedpin_bottomsheet"
            is Pin.HomeHarbour -> "home_harbour_bottomsheet"
            is Pin.SavedPlace -> "places_bottomsheet"
            is Pin.GasStation -> "fuel_bottomsheet"
            is Pin.Harbour -> "harbor_bottomsheet"
            is Pin.ManOverboard -> "man_overboard_pin_bottom_sheet"
            is Pin.SearchResult -> "search_bottomsheet"
        }
    }

    /**
     * Clearing both stored coordinates removes the man-overboard position; the sheet itself is
     * collapsed by the caller.
     */
    private fun deleteManOverboardPin() {
        prefs.manOverBoardLat.set(null)
        prefs.manOverBoardLong.set(null)
    }

    /**
     * Emits again whenever either input changes, once both have emitted at least once. Each caller
     * gets its own combined stream, so distance is computed separately for each derived text.
     */
    private fun positionToPointInfo(
        pin: Flow<DroppedPinConfig?>,
        position: Flow<Location?>,
    ): Flow<PositionToPinInfo> {
        return combine(pin, position) { config, location ->
            PositionToPinInfo(
                config,
                location,
                if (config != null && location != null) bearingDistanceToPoint(location, config.pin.location) else null,
            )
        }
    }

    /**
     * Distance and bearing from the user's position to the pin. A new calculator is created for
     * each call, and the distance is treated as metres by the text builders.
     */
    private fun bearingDistanceToPoint(from: Location, to: Location): DistanceBearing {
        return VincentyCalculator().calculateBearingAndDistance(
            from.latitude,
            from.longitude,
            to.latitude,
            to.longitude,
        )
    }

    /**
     * Either part may be null. Time is null when speed is missing or too low.
     */
    data class TimeDistanceText(val time: String?, val distance: String?)

    /**
     * Strings are already resolved, and colours come in as resolved colour values from
     * Context.getColor (see toDroppedPinDetailsResources).
     */
    data class DroppedPinDetailsResources(
        val nmAbbreviated: String,
        val minuteFormatString: String,
        val durationFormatString: String,
        val droppedPinText: String,
        val sharedPlaceText: String,
        val savePlaceText: String,
        val manOverBoardText: String,
        val editSavedPlaceText: String,
        val createRouteText: String,
        val naturalHarbourText: String,
        val guestHarbourText: String,
        val fuel: FuelResources,
        val harborInfoText: String,
        val noInternetText: String,
        val homeHarbourText: String,
        val manOverboardDeleteText: String,
        @ColorRes val manOverboardDeleteTextColor: Int,
        val droppedPinWeatherText: String,
        @ColorRes val droppedPinWeatherTextColor: Int,
        @DrawableRes val droppedPinWeatherIcon: Int,
    )
}

// Shows the distinct icons in the given views in order; views without a matching icon receive null.
fun List<DroppedPinDetailsViewModel.ServiceTypeIcon>.setServiceIcons(tint: Int, vararg views: ImageView) {
    // Duplicate icons are removed first, keeping first-occurrence order. For icons [A, B, A, C]
    // and four views, the views show A, B, C and null.
    val icons = distinctBy { it.icon }
    views.forEachIndexed { index, view -> view.showImageResource(icons.getOrNull(index)?.icon, tint) }
}

/**
 * Resolves every string and colour from the Context once. Button labels are uppercased here, so
 * the view model never changes case itself.
 */
fun Context.toDroppedPinDetailsResources() = DroppedPinDetailsViewModel.DroppedPinDetailsResources(
    nmAbbreviated = getString(StringResources.nautical_miles_abbreviated),
    minuteFormatString = getString(StringResources.duration_format_minutes),
    durationFormatString = getString(StringResources.duration_format),
    droppedPinText = getString(StringResources.dropped_pin_title),
    sharedPlaceText = getString(StringResources.shared_coordinate_default_header),
    savePlaceText = getString(StringResources.save_place_title).uppercase(),
    manOverBoardText = getString(StringResources.mob_bottom_sheet_call_112_button).uppercase(),
    editSavedPlaceText = getString(StringResources.edit_place_title).uppercase(),
    createRouteText = getString(StringResources.menu_create_route).uppercase(),
    naturalHarbourText = getString(StringResources.harbor_attr_natural_harbor),
    guestHarbourText = getString(StringResources.harbor_attr_guest_harbor),
    fuel = toFuelResources(),
    harborInfoText = getString(StringResources.harbor_bottom_sheet_view_details_button).uppercase(),
    noInternetText = getString(StringResources.harbor_bottom_sheet_no_internet_connection),
    homeHarbourText = getString(StringResources.home_harbor_title),
    manOverboardDeleteText = getString(StringResources.man_overboard_delete_button_title),
    manOverboardDeleteTextColor = getColor(AppColorRes.red),
    droppedPinWeatherText = getString(StringResources.dropped_pin_weather),
    droppedPinWeatherTextColor = getColor(AppColorRes.skippo_system_blue),
    droppedPinWeatherIcon = DrawableIds.ic_weather_sunny_with_cloud
)

/**
 * Currency names, the updated-by phrase, the litre unit and the fallback user name used in fuel
 * labels.
 */
fun Context.toFuelResources() = FuelResources(
    currencySEK = getString(StringResources.currency_sek),
    currencyNOK = getString(StringResources.currency_nok),
    currencyDKK = getString(StringResources.currency_dkk),
    currencyEUR = getString(StringResources.currency_eur),
    fuelUpdatedBy = getString(StringResources.fuel_updated_by),
    fuelPriceUnitLiter = getString(StringResources.fuel_price_unit_liter),
    fuelDefaultUserName = getString(StringResources.fuel_default_user_name)
)

// Unknown currency codes fall back to SEK.
fun FuelResources.toCurrencyCode(currencyCode: String) =
    when (currencyCode) {
        "SEK" -> this.currencySEK
        "NOK" -> this.currencyNOK
        "DKK" -> this.currencyDKK
        "EUR" -> this.currencyEUR
        else -> this.currencySEK
    }

// The euro sign precedes the price; the other currencies follow it.
fun FuelResources.toPriceTextWithCurrency(currencyCode: String, price: String) =
    when (currencyCode) {
        "SEK" -> "$price ${this.currencySEK}"
        "NOK" -> "$price ${this.currencyNOK}"
        "DKK" -> "$price ${this.currencyDKK}"
        "EUR" -> "${this.currencyEUR}$price"
        else -> "$price ${this.currencySEK}"
    }

/**
 * Short aliases used by showPin when building the harbour config. pinIcon is derived from the
 * harbour type through its harbour state, and pinIconOffset is the fixed pair 0.0, -20.0.
 */
private val HarbourMapPoint.name get() = harbourName
private val HarbourMapPoint.icon get() = stateIcon.iconResource
private val HarbourMapPoint.services get() = harbourServices
private val HarbourMapPoint.type: HarbourType? get() = harbourType
private val HarbourMapPoint.pinIcon get() = harbourType.toHarbourState().iconResource
private val HarbourMapPoint.pinIconOffset get() = listOf(0.0, -20.0)

/**
 * The JVM name avoids a clash with the extension function above, which compiles to a static method
 * with the same parameter types in this file's class.
 */
@JvmName("toPriceTextWithCurrencyOf")
fun toPriceTextWithCurrency(f: FuelResources, c: String, p: String) = f.toPriceTextWithCurrency(c, p)
