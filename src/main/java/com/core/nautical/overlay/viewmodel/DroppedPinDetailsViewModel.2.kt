package com.core.nautical.overlay.viewmodel

import android.content.Context
import android.widget.ImageView
import app.res.ColorRes
import res.DrawableIds
import app.res.StringResources
import app.util.showImageResource

// Shows the distinct icons in the given views in order; views without a matching icon receive null.
fun List<DroppedPinDetailsViewModel.ServiceTypeIcon>.setServiceIcons(tint: Int, vararg views: ImageView) {
    // Repeated icons keep only their first entry. For example, icons A, A, B across three views
    // give A, B, then null in the third view.
    val icons = distinctBy { it.icon }
    // Icons beyond the number of views are dropped, so callers pass as many views as icons they
    // want shown.
    views.forEachIndexed { index, view -> view.showImageResource(icons.getOrNull(index)?.icon, tint) }
}

/**
 * Strings are read from this Context's resources at call time, so they follow its current locale.
 * Button labels use uppercase(), which is locale-invariant.
 */
fun Context.toDroppedPinDetailsResources() = DroppedPinDetailsViewModel.DroppedPinDetailsResources(
    nauticalMilesAbbr = getString(StringResources.nautical_miles_abbreviated),
    durationFormatMin = getString(StringResources.duration_format_minutes),
    durationFormatHrMin = getString(StringResources.duration_format),
    droppedPinTitle = getString(StringResources.dropped_pin_title),
    droppedPinHeaderDefault = getString(StringResources.shared_coordinate_default_header),
    buttonSavePlace = getString(StringResources.save_place_title).uppercase(),
    buttonSaveEmergency = getString(StringResources.mob_bottom_sheet_call_112_button).uppercase(),
    buttonEditPlace = getString(StringResources.edit_place_title).uppercase(),
    buttonCreateRoute = getString(StringResources.menu_create_route).uppercase(),
    attrNatural = getString(StringResources.harbor_attr_natural_harbor),
    attrGuest = getString(StringResources.harbor_attr_guest_harbor),
    fuelResources = toFuelResources(),
    buttonViewDetails = getString(StringResources.harbor_bottom_sheet_view_details_button).uppercase(),
    noInternetText = getString(StringResources.harbor_bottom_sheet_no_internet_connection),
    shareButtonTitle = getString(StringResources.home_harbor_title),
    deleteButtonTitle = getString(StringResources.man_overboard_delete_button_title),
    deleteButtonTitleColor = getColor(ColorRes.red),
    weatherButtonTitle = getString(StringResources.dropped_pin_weather),
    weatherButtonTitleColor = getColor(ColorRes.skippo_system_blue),
    weatherButtonIconDrawable = DrawableIds.ic_weather_sunny_with_cloud
)

/**
 * Every string is read from this Context at call time. The result is also embedded in the
 * dropped-pin resources.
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
