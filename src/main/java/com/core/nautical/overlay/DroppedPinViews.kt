/*
 * Fills a dropped-pin detail card from a PinConfig. bindAs picks a per-variant binder by the
 * config's type. Each binder writes the title and left-button text and its own content, then calls
 * setBottomVisibilityAs last to decide which generic rows and which sub-layout (harbour or fuel)
 * stay visible. Only the harbour binder fills service icons and the overflow label, hides its
 * buttons on error, and reports completion to the optional listener. unbindAs clears the texts and
 * resets the harbour views.
 */
package com.core.nautical.overlay

import app.ui.binding.DroppedPinBinding2 as DroppedPinBinding
import app.res.StringResources
import app.util.setLeftDrawableRes
import app.util.setVisible
import com.core.nautical.gasstation.repo.StationTypeModel
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel.PinConfig
import com.core.nautical.overlay.viewmodel.setServiceIcons

/**
 * The listener is passed only to the harbour binder; every other variant ignores it, so a caller
 * waiting on onBindingFinished hears back only for harbour pins.
 */
fun DroppedPinBinding.bindAs(
    pin: DroppedPinDetailsViewModel.PinConfig,
    listener: BindingFinishedListener? = null
) {
    when (pin) {
        is PinConfig.HomeHarbourPinConfig -> bindAsHomeHarbour(pin)
        is PinConfig.GasStationPinConfig -> bindAsGasStation(pin)
        is PinConfig.HarbourPinConfig -> bindAsHarbour(pin, listener)
        is PinConfig.LocationPinConfig -> bindAsLocationPin(pin)
        is PinConfig.SavedPlacePinConfig -> bindAsSavedPlace(pin)
        is PinConfig.SearchResultPinConfig -> bindAsSearchResult(pin)
        is PinConfig.SharedLocationPinConfig -> bindAsSharedLocation(pin)
        is PinConfig.ManOverboardPinConfig -> bindAsManOverboard(pin)
    }
}

private fun DroppedPinBinding.bindAsLocationPin(config: PinConfig.LocationPinConfig) {
    with(config) {
        titleText.text = title
        droppedPinSavePlace.text = leftButtonText
        droppedPinCenterLink.setLeftDrawableRes(centerBottomLinkLeftIcon)
        droppedPinCenterLink.setTextColor(centerBottomLinkTextColor)
        droppedPinCenterLink.text = centerBottomLinkText
        setBottomVisibilityAs(config)
    }
}

private fun DroppedPinBinding.bindAsHarbour(config: PinConfig.HarbourPinConfig, listener: BindingFinishedListener?) {
    titleText.text = config.title
    droppedPinSavePlace.text = config.leftButtonText
    harbourBinding.root.setVisible(true)
    // Slots are passed from the fourth to the first, with an 8 dp icon margin; how icons are
    // placed into them is left to setServiceIcons.
    setServiceIcons(
        iconServices = config.iconServices,
        serviceIconMarginDp = 8,
        harbourBinding.droppedPinService4,
        harbourBinding.droppedPinService3,
        harbourBinding.droppedPinService2,
        harbourBinding.droppedPinService1
    )

    // Services that do not fit into the four icon slots
    val notShownServices = config.services.size - config.iconServices.size.coerceAtMost(4)
    // At most four icons count as shown. For example, 7 services and 5 icon services give 7 - 4 =
    // 3, so the label reads "+ 3" above the postfix string. A result of zero or less hides the
    // label.
    harbourBinding.droppedPinHarborServicesOverflow.setVisible(notShownServices > 0)
    // The text is written even when the label is hidden, so it never keeps a stale count from an
    // earlier pin.
    harbourBinding.droppedPinHarborServicesOverflow.text = "+ $notShownServices \n${root.resources.getString(StringResources.harbor_services_number_postfix)}"
    // The services list is shown only when at least one icon exists, regardless of the overflow
    // count.
    harbourBinding.droppedPinServicesList.setVisible(config.iconServices.isNotEmpty())
    // An error config hides both action buttons and the bottom link, leaving only the title and
    // the service area.
    harbourBinding.droppedPinButtonLeft.setVisible(!config.isError)
    harbourBinding.droppedPinButtonRight.setVisible(!config.isError)
    harbourBinding.droppedPinButtonLeft.text = config.leftButtonText
    harbourBinding.droppedPinBottomLink.setVisible(!config.isError)
    // This runs after the content is written. For harbour pins it hides the generic route, save
    // and center-link rows in favour of the harbour sub-layout.
    setBottomVisibilityAs(config)
    // Called last, so a listener sees the views fully bound, visibility included.
    listener?.onBindingFinished()
}

fun DroppedPinBinding.bindAsHomeHarbour(config: PinConfig.HomeHarbourPinConfig) {
    titleText.text = config.title
    droppedPinSavePlace.text = config.leftButtonText
    droppedPinCenterLink.setLeftDrawableRes(config.centerBottomLinkLeftIcon)
    droppedPinCenterLink.setTextColor(config.centerBottomLinkTextColor)
    droppedPinCenterLink.text = config.centerBottomLinkText
    setBottomVisibilityAs(config)
}

private fun DroppedPinBinding.bindAsSavedPlace(config: PinConfig.SavedPlacePinConfig) {
    titleText.text = config.title
    droppedPinSavePlace.text = config.leftButtonText
    droppedPinCenterLink.setLeftDrawableRes(config.centerBottomLinkLeftIcon)
    droppedPinCenterLink.setTextColor(config.centerBottomLinkTextColor)
    droppedPinCenterLink.text = config.centerBottomLinkText
    setBottomVisibilityAs(config)
}

private fun DroppedPinBinding.bindAsSearchResult(config: PinConfig.SearchResultPinConfig) {
    titleText.text = config.title
    droppedPinSavePlace.text = config.leftButtonText
    droppedPinCenterLink.setLeftDrawableRes(config.centerBottomLinkLeftIcon)
    droppedPinCenterLink.setTextColor(config.centerBottomLinkTextColor)
    droppedPinCenterLink.text = config.centerBottomLinkText
    setBottomVisibilityAs(config)
}

private fun DroppedPinBinding.bindAsSharedLocation(config: PinConfig.SharedLocationPinConfig) {
    titleText.text = config.title
    droppedPinSavePlace.text = config.leftButtonText
    droppedPinCenterLink.setLeftDrawableRes(config.centerBottomLinkLeftIcon)
    droppedPinCenterLink.setTextColor(config.centerBottomLinkTextColor)
    droppedPinCenterLink.text = config.centerBottomLinkText
    setBottomVisibilityAs(config)
}

fun DroppedPinBinding.bindAsManOverboard(config: PinConfig.ManOverboardPinConfig) {
    titleText.text = config.title
    droppedPinSavePlace.text = config.leftButtonText
    // Unlike the other variants, the icon comes from setLeftDrawableRes's default argument, and
    // the text colour comes from deleteTextColor rather than a center-link colour.
    droppedPinCenterLink.setLeftDrawableResWithDefault()
    droppedPinCenterLink.setTextColor(config.deleteTextColor)
    droppedPinCenterLink.text = config.centerBottomLinkText
    setBottomVisibilityAs(config)
}

fun DroppedPinBinding.bindAsGasStation(config: PinConfig.GasStationPinConfig) {
    titleText.text = config.title
    droppedPinSavePlace.text = config.leftButtonText
    // Each fuel group is shown only if its type is in info.types. Its price is the first matching
    // entry, or "-" when none exists, so a visible group can still show "-".
    fuelBinding.fuelDieselGroup.setVisible(config.info.types.contains(StationTypeModel.DIESEL))
    val dieselPrice = config.info.prices.firstOrNull { it.type == StationTypeModel.DIESEL }
    fuelBinding.dieselPriceText.text = dieselPrice?.priceText ?: "-"
    fuelBinding.fuelGasolineGroup.setVisible(config.info.types.contains(StationTypeModel.GASOLINE))
    val gasolinePrice = config.info.prices.firstOrNull { it.type == StationTypeModel.GASOLINE }
    fuelBinding.gasolinePriceText.text = gasolinePrice?.priceText ?: "-"
    fuelBinding.fuelElectricityGroup.setVisible(config.info.types.contains(StationTypeModel.ELECTRICITY))
    val electricityPrice = config.info.prices.firstOrNull { it.type == StationTypeModel.ELECTRICITY }
    fuelBinding.electricityPriceText.text = electricityPrice?.priceText ?: "-"
    fuelBinding.updatedByText.text = config.info.updatedByLabel
    setBottomVisibilityAs(config)
}

/**
 * Every branch sets all five views, so nothing shown by a previously bound pin stays visible. Home
 * harbour, man overboard and all other variants give the same result. Harbour hides the three
 * generic rows and shows its sub-layout. Gas station hides only the center link and shows the fuel
 * sub-layout.
 */
fun DroppedPinBinding.setBottomVisibilityAs(pin: PinConfig) {
    when (pin) {
        is PinConfig.HomeHarbourPinConfig -> {
            droppedPinCreateRoute.setVisible(true)
            droppedPinSavePlace.setVisible(true)
            droppedPinCenterLink.setVisible(true)
            harbourBinding.root.setVisible(false)
            fuelBinding.root.setVisible(false)
        }
        is PinConfig.HarbourPinConfig -> {
            droppedPinCreateRoute.setVisible(false)
            droppedPinSavePlace.setVisible(false)
            droppedPinCenterLink.setVisible(false)
            harbourBinding.root.setVisible(true)
            fuelBinding.root.setVisible(false)
        }
        is PinConfig.GasStationPinConfig -> {
            droppedPinCreateRoute.setVisible(true)
            droppedPinSavePlace.setVisible(true)
            droppedPinCenterLink.setVisible(false)
            harbourBinding.root.setVisible(false)
            fuelBinding.root.setVisible(true)
        }
        is PinConfig.ManOverboardPinConfig -> {
            droppedPinCreateRoute.setVisible(true)
            droppedPinSavePlace.setVisible(true)
            droppedPinCenterLink.setVisible(true)
            harbourBinding.root.setVisible(false)
            fuelBinding.root.setVisible(false)
        }

        else -> {
            droppedPinCreateRoute.setVisible(true)
            droppedPinSavePlace.setVisible(true)
            droppedPinCenterLink.setVisible(true)
            harbourBinding.root.setVisible(false)
            fuelBinding.root.setVisible(false)
        }
    }
}

/**
 * Clears the title and save texts and hides the harbour buttons, overflow label and services list,
 * while leaving the harbour root visible. The fuel sub-layout, center link and route row are not
 * touched here.
 */
private fun DroppedPinBinding.unbind() {
    titleText.text = ""
    droppedPinSavePlace.text = ""
    harbourBinding.root.setVisible(true)
    harbourBinding.droppedPinButtonLeft.setVisible(false)
    harbourBinding.droppedPinButtonRight.setVisible(false)
    harbourBinding.droppedPinHarborServicesOverflow.setVisible(false)
    harbourBinding.droppedPinHarborServicesOverflow.text = ""
    harbourBinding.droppedPinServicesList.setVisible(false)
}

/**
 * Public entry point; it only delegates to the private unbind.
 */
fun DroppedPinBinding.unbindAs() {
    unbind()
}
private fun android.widget.TextView.setLeftDrawableResWithDefault() = setLeftDrawableRes()
/**
 * Adapts the list-receiver setServiceIcons from the viewmodel package to the named-argument call
 * used in bindAsHarbour, spreading the slot views through unchanged.
 */
private fun setServiceIcons(iconServices: List<DroppedPinDetailsViewModel.ServiceTypeIcon>, serviceIconMarginDp: Int, vararg views: android.widget.ImageView) = iconServices.setServiceIcons(serviceIconMarginDp, *views)
