/*
 * Adapts Android resources and dropped-pin configurations into the inputs of
 * CreateDeepLinkUseCase. One builder reads link-building strings from the Context, and two
 * exhaustive when mappings turn each pin kind into analytics tags and a coordinates type for a
 * shared link.
 */
package com.core.nautical.deeplinking.usecase

import android.content.Context
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import app.res.StringResources

/**
 * Every field is read with getString from this Context's resources at call time, and the Context
 * itself is also handed on as appContext.
 */
fun Context.createShareDeepLinkUseCase() = CreateDeepLinkUseCase.DynamicLinksResources(
    baseWebUrl = getString(StringResources.web_url_deep_link_base),
    deeplinkDomainPrefix = getString(StringResources.deeplink_uri_domain_prefix),
    appleBundleId = getString(StringResources.deeplink_apple_bundle_id),
    appStoreId = getString(StringResources.deeplink_apple_app_store_id),
    fallbackTitleCoordinates = getString(StringResources.share_coordinate_meta_title),
    descriptionCoordinates = getString(StringResources.share_coordinate_meta_description),
    appContext = this,
)

/**
 * Source and campaign are fixed and only medium varies by pin kind; for example a HarbourPinConfig
 * yields android_app, harbor_bottomsheet, share_coords. The when has no else branch, so a new
 * PinConfig subtype will not compile until it is given a medium.
 */
fun DroppedPinDetailsViewModel.PinConfig.toShareDeepLinkSource() =
    CreateDeepLinkUseCase.DeepLinkAnalytics(
        source = "android_app",
        medium =
            when (this) {
                is DroppedPinDetailsViewModel.PinConfig.HarbourPinConfig -> "harbor_bottomsheet"
                is DroppedPinDetailsViewModel.PinConfig.LocationPinConfig -> "droppedpin_bottomsheet"
                is DroppedPinDetailsViewModel.PinConfig.SavedPlacePinConfig -> "places_bottomsheet"
                is DroppedPinDetailsViewModel.PinConfig.SearchResultPinConfig -> "search_bottomsheet"
                is DroppedPinDetailsViewModel.PinConfig.SharedLocationPinConfig -> "shared_location_bottomsheet"
                is DroppedPinDetailsViewModel.PinConfig.GasStationPinConfig -> "fuel_bottomsheet"
                is DroppedPinDetailsViewModel.PinConfig.HomeHarbourPinConfig -> "home_harbour_bottomsheet"
                is DroppedPinDetailsViewModel.PinConfig.ManOverboardPinConfig -> "man_overboard_pin_bottom_sheet"
            },
        campaign = "share_coords",
    )

/**
 * Only harbour, saved-place and man-overboard pins get their own type; the other five pin kinds,
 * including home harbour and search results, fall back to DROPPED_PIN.
 */
fun DroppedPinDetailsViewModel.PinConfig.toCoordinatesType() =
    when (this) {
        is DroppedPinDetailsViewModel.PinConfig.HarbourPinConfig -> CreateDeepLinkUseCase.CoordinatesType.HARBOR
        is DroppedPinDetailsViewModel.PinConfig.LocationPinConfig -> CreateDeepLinkUseCase.CoordinatesType.DROPPED_PIN
        is DroppedPinDetailsViewModel.PinConfig.SavedPlacePinConfig -> CreateDeepLinkUseCase.CoordinatesType.SAVED_PLACE
        is DroppedPinDetailsViewModel.PinConfig.SearchResultPinConfig -> CreateDeepLinkUseCase.CoordinatesType.DROPPED_PIN
        is DroppedPinDetailsViewModel.PinConfig.SharedLocationPinConfig -> CreateDeepLinkUseCase.CoordinatesType.DROPPED_PIN
        is DroppedPinDetailsViewModel.PinConfig.GasStationPinConfig -> CreateDeepLinkUseCase.CoordinatesType.DROPPED_PIN
        is DroppedPinDetailsViewModel.PinConfig.HomeHarbourPinConfig -> CreateDeepLinkUseCase.CoordinatesType.DROPPED_PIN
        is DroppedPinDetailsViewModel.PinConfig.ManOverboardPinConfig -> CreateDeepLinkUseCase.CoordinatesType.MAN_OVERBOARD
    }
