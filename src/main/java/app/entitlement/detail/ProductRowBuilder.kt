/*
 * Turns the paywall resource bundle from createPaywall into ordered row lists for an entitlement
 * detail screen, with one builder each for Hamnguiden, Hydrographica and the market-specific Pro
 * screens. Each builder splits its feature list by comparing feature codes with the selected
 * feature type. A match becomes the image header, the other items become feature rows in list
 * order, and disclaimer rows close the list. buildPricingText supplies every header's price line
 * from the entitlement's bought state and trial period. buildRows sends Pro requests through
 * selectRowsForMarket, which picks the set of restricted features by market; each call builds a
 * fresh list.
 */
package app.entitlement.detail

import android.content.Context
import com.core.nautical.entitlement.entitlementdetail.viewmodel.DisclaimerEntitlementDetailItem as ActionRow
import com.core.nautical.entitlement.entitlementdetail.viewmodel.EntitlementDetailItem
import com.core.nautical.entitlement.entitlementdetail.viewmodel.ImageAndTextEntitlementDetailItem as FeatureRow
import com.core.nautical.entitlement.entitlementdetail.viewmodel.HeaderEntitlementDetailItem as HeaderItem
import com.core.nautical.entitlement.entitlementdetail.viewmodel.HeaderTextEntitlementDetailItem as HeaderTextItem
import app.market.isFinland
import app.market.isSweden
import app.res.R
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementListItem.EntitlementItem
import com.core.nautical.market.AppMarket
import org.threeten.bp.Period

/**
 * Gives the code every builder compares in its partition; matching the selected feature goes by
 * this code, while the market filters compare whole feature types.
 */
private fun EntitlementFeatureItemType.getFeatureCode() = featureCode
/**
 * Equality checks that selectRowsForMarket uses to pick the Swedish or Finnish Pro builder.
 */
private fun AppMarket.isSweden() = this == AppMarket.Sweden
private fun AppMarket.isFinland() = this == AppMarket.Finland

/**
 * Public entry for the Hamnguiden screen; it takes no market or callback because its only action
 * row is the store disclaimer, built with null in every trailing slot.
 */
fun buildHamnguidenRows(
    resources: EntitlementDetailResources,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
): List<EntitlementDetailItem> = buildHamnguidenRowsCore(resources, entitlement, featureType)

/**
 * Builds rows from hydroResources through buildHydrographicaRowsCore.
 */
fun buildHydrographicaRows(
    resources: EntitlementDetailResources,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
): List<EntitlementDetailItem> = buildHydrographicaRowsCore(resources, entitlement, featureType)

/**
 * Public entry for the Pro screen; launchCustomerService is passed unchanged into the 201L action
 * row of whichever market builder runs and is not invoked while the rows are built.
 */
fun buildRows(
    resources: EntitlementDetailResources,
    appMarket: AppMarket,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
    launchCustomerService: () -> Unit,
): List<EntitlementDetailItem> = selectRowsForMarket(resources, appMarket, entitlement, featureType, launchCustomerService)

/**
 * Reads hamnguidenResources. The header comes from the matching
 * item when there is one. Feature rows keep the resource list's order, minus the matched items.
 * For example, the 4 hamnguiden items with HamnguidenInfo selected give 1 header, 3 feature rows
 * and 1 disclaimer (5 rows).
 */
private fun buildHamnguidenRowsCore(
    resources: EntitlementDetailResources,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
): List<EntitlementDetailItem> {
    val items =
        buildList {
            // If featureType is null, each item's code is compared with null, so an item matches
            // only if its own code is null; otherwise nothing matches and the text-only header is
            // chosen. When several items share the selected code, only the first becomes the
            // header and the rest appear in neither part of the list.
            val (currentDetailItems, otherDetailItems) =
                resources.hamnguidenResources.items.partition {
                    it.featureType.getFeatureCode() == featureType?.getFeatureCode()
                }

            // Computed once before the branch so both header kinds carry the same price line.
            val priceText =
                buildPricingText(
                    resources.hamnguidenResources.headerTitleDescriptionFreeTrial,
                    resources.hamnguidenResources.headerTitleDescription,
                    resources.hamnguidenResources.headerSubscribed,
                    entitlement,
                )

            add(
                if (currentDetailItems.isNotEmpty()) {
                    HeaderItem(
                        101L,
                        resources.hamnguidenResources.headerTitle,
                        priceText,
                        currentDetailItems.first().imageRes,
                        currentDetailItems.first().title,
                        currentDetailItems.first().description,
                    )
                } else {
                    // Fallback when no item matched: the header shows title and price over
                    // Hamnguiden's own background color and overlay instead of a feature image.
                    HeaderTextItem(
                        101L,
                        resources.hamnguidenResources.headerTitle,
                        priceText,
                        resources.hamnguidenResources.backgroundColor,
                        resources.hamnguidenResources.overlay,
                    )
                },
            )

            // Each feature row takes the item's feature code as its first argument; row order
            // follows hamnguidenResources.items with the matched items removed.
            addAll(
                otherDetailItems.map { item ->
                    FeatureRow(item.featureType.getFeatureCode(), item)
                },
            )
            // The closing disclaimer text comes from proResources even on this screen; the three
            // nulls sit where the Pro 201L row passes its link text, link color and
            // customer-service callback.
            add(ActionRow(202L, resources.proResources.playStoreSubscriptionDisclaimer, null, null, null))
        }
    return items
}

/**
 * Picks one of three format strings by fixed priority: bought first, then trial, then plain
 * subscription. A bought entitlement gets boughtFormat even when it also has a trial period, and a
 * null entitlement fails both checks, so subscribeFormat is formatted with a null price.
 */
private fun buildPricingText(
    trialFormat: String,
    subscribeFormat: String,
    boughtFormat: String,
    entitlement: EntitlementItem?,
): String {
    // Read once so the null check and the Period.parse call below see the same value.
    val freeTrialPeriod = entitlement?.freeTrialPeriod
    // Period.parse reads an ISO-8601 period: "P7D" gives 7, "P1W" is stored as 7 days and also
    // gives 7, but "P1M" gives 0 because getDays ignores months. Malformed text throws
    // DateTimeParseException out of whichever builder called this.
    return when {
        // entitlement is smart-cast to non-null here because the safe call compared equal to true.
        entitlement?.isBought == true -> boughtFormat.format(entitlement.price)
        // The trial format gets two arguments: first the value from
        // Period.parse(freeTrialPeriod.days).getDays(), then the price. The other two formats get only the
        // price. Every string passed as trialFormat must take its placeholders in that order.
        freeTrialPeriod != null -> trialFormat.format(Period.parse(freeTrialPeriod.days).getDays(), entitlement?.price)
        else -> subscribeFormat.format(entitlement?.price)
    }
}

/**
 * Builds detail rows from the hydro resources, showing the selected feature as header.
 */
private fun buildHydrographicaRowsCore(
    resources: EntitlementDetailResources,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
): List<EntitlementDetailItem> {
    val items =
        buildList {
            // With featureType Hydrographica, and if the three codes differ, the three items from
            // createPaywall split into one header item and two feature rows (auto routing and
            // aerial photos). Adding the disclaimer gives 4 rows.
            val (currentDetailItems, otherDetailItems) =
                resources.hydroResources.items.partition {
                    it.featureType.getFeatureCode() == featureType?.getFeatureCode()
                }

            val priceText =
                buildPricingText(
                    resources.hydroResources.headerTitleDescriptionFreeTrial,
                    resources.hydroResources.headerTitleDescription,
                    resources.hydroResources.headerSubscribed,
                    entitlement,
                )

            add(
                if (currentDetailItems.isNotEmpty()) {
                    HeaderItem(
                        101L,
                        resources.hydroResources.headerTitle,
                        priceText,
                        currentDetailItems.first().imageRes,
                        currentDetailItems.first().title,
                        currentDetailItems.first().description,
                    )
                } else {
                    // Unlike the Hamnguiden fallback, no background color is passed; only the
                    // overlay is named, so the skipped header parameters take their defaults.
                    HeaderTextItem(
                        101L,
                        resources.hydroResources.headerTitle,
                        priceText,
                        overlayImageRes = resources.hydroResources.overlay,
                    )
                },
            )

            addAll(
                otherDetailItems.map { item ->
                    FeatureRow(item.featureType.getFeatureCode(), item)
                },
            )
            // Hydrographica ends with the store disclaimer only; the 201L customer-service row is
            // added only by the Pro builders.
            add(ActionRow(202L, resources.proResources.playStoreSubscriptionDisclaimer, null, null, null))
        }
    return items
}

/**
 * Runs for every market other than Sweden and Finland. It has the same shape as the Swedish and
 * Finnish builders and differs only in restrictedFeatureTypes, which here removes wind and weather
 * and the Norway/Finland maps from the feature rows.
 */
private fun buildProRowsOtherMarkets(
    resources: EntitlementDetailResources,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
    launchCustomerService: () -> Unit,
): List<EntitlementDetailItem> {
    val restrictedFeatureTypes =
        setOf(
            EntitlementFeatureItemType.WindAndWeather,
            EntitlementFeatureItemType.NorwayFinlandMaps,
        )
    val items =
        buildList {
            // The partition runs before the restriction filter, so a restricted type passed as
            // featureType still becomes the header; the filter only removes feature rows. Matching
            // uses feature codes, while the filter compares the types themselves.
            val (currentDetailItems, allDetailItems) =
                resources.proResources.proDetailItems.partition {
                    it.featureType.getFeatureCode() == featureType?.getFeatureCode()
                }

            // With the 13 Pro items, featureType Dashboard and distinct codes: 1 header, then 12
            // other items minus WindAndWeather and NorwayFinlandMaps leaves 10 feature rows, then
            // 2 action rows, for 13 rows in all.
            val otherDetailItems = allDetailItems.filter { it.featureType !in restrictedFeatureTypes }

            val priceText =
                buildPricingText(
                    resources.proResources.proDetailHeaderTitleDescriptionFreeTrial,
                    resources.proResources.proDetailHeaderTitleDescription,
                    resources.proResources.proDetailHeaderSubscribed,
                    entitlement,
                )

            add(
                if (currentDetailItems.isNotEmpty()) {
                    HeaderItem(
                        101L,
                        resources.proResources.proDetailHeaderTitle,
                        priceText,
                        currentDetailItems.first().imageRes,
                        currentDetailItems.first().title,
                        currentDetailItems.first().description,
                    )
                } else {
                    // Text-only header for when no Pro item's code equals the selected one; only
                    // the overlay is set by name.
                    HeaderTextItem(
                        101L,
                        resources.proResources.proDetailHeaderTitle,
                        priceText,
                        overlayImageRes = resources.proResources.proOverlay,
                    )
                },
            )

            addAll(
                otherDetailItems.map { item ->
                    FeatureRow(item.featureType.getFeatureCode(), item)
                },
            )
            // Added only by the Pro builders. It carries proDisclaimerContent, proDisclaimerLink,
            // proLinkColor and the launchCustomerService callback that came in through buildRows.
            add(
                ActionRow(
                    201L,
                    resources.proResources.proDisclaimerContent,
                    resources.proResources.proDisclaimerLink,
                    resources.proResources.proLinkColor,
                    launchCustomerService,
                ),
            )
            // The store disclaimer always comes last, after the customer-service row.
            add(ActionRow(202L, resources.proResources.playStoreSubscriptionDisclaimer, null, null, null))
        }

    return items
}

/**
 * Only dispatches; every branch receives the same four arguments, and the choice of builder
 * decides which feature types are filtered out.
 */
private fun selectRowsForMarket(
    resources: EntitlementDetailResources,
    appMarket: AppMarket,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
    launchCustomerService: () -> Unit,
): List<EntitlementDetailItem> =
    when {
        // Sweden is checked before Finland. Any market that is neither gets buildProRowsOtherMarkets.
        appMarket.isSweden() -> buildProRowsSweden(resources, entitlement, featureType, launchCustomerService)
        appMarket.isFinland() -> buildProRowsFinland(resources, entitlement, featureType, launchCustomerService)
        else -> buildProRowsOtherMarkets(resources, entitlement, featureType, launchCustomerService)
    }

/**
 * Builds Pro detail rows without the wind and weather, aerial photo and Norway/Finland map features.
 */
private fun buildProRowsFinland(
    resources: EntitlementDetailResources,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
    launchCustomerService: () -> Unit,
): List<EntitlementDetailItem> {
    // Finland drops the most feature rows. With featureType Dashboard, the 12 other items lose
    // three, giving 1 header, 9 feature rows and 2 action rows (12 rows).
    val restrictedFeatureTypes =
        setOf(
            EntitlementFeatureItemType.WindAndWeather,
            EntitlementFeatureItemType.MapAerial,
            EntitlementFeatureItemType.NorwayFinlandMaps,
        )
    val items =
        buildList {
            // As in the other Pro builders, the selected item is taken out before filtering, so a
            // Finnish request for MapAerial still shows the aerial-photo item as its header.
            val (currentDetailItems, allDetailItems) =
                resources.proResources.proDetailItems.partition {
                    it.featureType.getFeatureCode() == featureType?.getFeatureCode()
                }

            val otherDetailItems = allDetailItems.filter { it.featureType !in restrictedFeatureTypes }

            val priceText =
                buildPricingText(
                    resources.proResources.proDetailHeaderTitleDescriptionFreeTrial,
                    resources.proResources.proDetailHeaderTitleDescription,
                    resources.proResources.proDetailHeaderSubscribed,
                    entitlement,
                )

            add(
                if (currentDetailItems.isNotEmpty()) {
                    HeaderItem(
                        101L,
                        resources.proResources.proDetailHeaderTitle,
                        priceText,
                        currentDetailItems.first().imageRes,
                        currentDetailItems.first().title,
                        currentDetailItems.first().description,
                    )
                } else {
                    HeaderTextItem(
                        101L,
                        resources.proResources.proDetailHeaderTitle,
                        priceText,
                        overlayImageRes = resources.proResources.proOverlay,
                    )
                },
            )

            addAll(
                otherDetailItems.map { item ->
                    FeatureRow(item.featureType.getFeatureCode(), item)
                },
            )
            add(
                ActionRow(
                    201L,
                    resources.proResources.proDisclaimerContent,
                    resources.proResources.proDisclaimerLink,
                    resources.proResources.proLinkColor,
                    launchCustomerService,
                ),
            )
            add(ActionRow(202L, resources.proResources.playStoreSubscriptionDisclaimer, null, null, null))
        }

    return items
}

private fun buildProRowsSweden(
    resources: EntitlementDetailResources,
    entitlement: EntitlementItem?,
    featureType: EntitlementFeatureItemType?,
    launchCustomerService: () -> Unit,
): List<EntitlementDetailItem> {
    // Sweden removes only wind and weather, so it keeps aerial photos and the Norway/Finland maps.
    // With featureType Dashboard that gives 1 header, 11 feature rows and 2 action rows (14 rows).
    val restrictedFeatureTypes =
        setOf(
            EntitlementFeatureItemType.WindAndWeather,
        )
    val items =
        buildList {
            val (currentDetailItems, otherRows) =
                resources.proResources.proDetailItems.partition {
                    it.featureType.getFeatureCode() == featureType?.getFeatureCode()
                }

            val otherDetailItems = otherRows.filter { it.featureType !in restrictedFeatureTypes }

            val priceText =
                buildPricingText(
                    resources.proResources.proDetailHeaderTitleDescriptionFreeTrial,
                    resources.proResources.proDetailHeaderTitleDescription,
                    resources.proResources.proDetailHeaderSubscribed,
                    entitlement,
                )

            add(
                if (currentDetailItems.isNotEmpty()) {
                    HeaderItem(
                        101L,
                        resources.proResources.proDetailHeaderTitle,
                        priceText,
                        currentDetailItems.first().imageRes,
                        currentDetailItems.first().title,
                        currentDetailItems.first().description,
                    )
                } else {
                    HeaderTextItem(
                        101L,
                        resources.proResources.proDetailHeaderTitle,
                        priceText,
                        overlayImageRes = resources.proResources.proOverlay,
                    )
                },
            )

            addAll(
                otherDetailItems.map { item ->
                    FeatureRow(item.featureType.getFeatureCode(), item)
                },
            )
            add(
                ActionRow(
                    201L,
                    resources.proResources.proDisclaimerContent,
                    resources.proResources.proDisclaimerLink,
                    resources.proResources.proLinkColor,
                    launchCustomerService,
                ),
            )
            add(ActionRow(202L, resources.proResources.playStoreSubscriptionDisclaimer, null, null, null))
        }

    return items
}

/**
 * Reads every string, drawable id and color the builders need from this Context and bundles them
 * into three screen groups plus three button strings. Each call rebuilds the whole bundle. The
 * list order set here is the feature-row order the builders show.
 */
fun Context.createPaywall(): EntitlementDetailResources {
    val hydroTitle = getString(R.string.buy_hydro_title)
    // Hydro, Pro and Hamnguiden all use this string as their trial format, so it must accept the
    // days value first and the price second, as buildPricingText supplies them.
    val hydroHeaderPriceFreeTrial = getString(R.string.subscription_price_trial_available)
    val hydroHeaderPriceNoTrial = getString(R.string.subscription_price_no_trial)
    // Becomes boughtFormat and is formatted with the price alone.
    val hydroPriceSubscribed = getString(R.string.become_pro_subscribed_label)

    val hydroItemOne =
        EntitlementDetail(
            R.drawable.hydrografica_subscription,
            getString(R.string.buy_hydro_feature_hydro_title),
            getString(R.string.buy_hydro_feature_hydro_text),
            EntitlementFeatureItemType.Hydro.Hydrographica,
        )
    // AutoRoute also appears in the Pro list with a different image and text; which version is
    // shown depends only on which builder reads it.
    val hydroItemTwo =
        EntitlementDetail(
            R.drawable.refined_auto_routing,
            getString(R.string.buy_hydro_feature_hydro_routes_title),
            getString(R.string.buy_hydro_feature_hydro_routes_text),
            EntitlementFeatureItemType.AutoRoute,
        )

    val hydroItemThree =
        EntitlementDetail(
            R.drawable.aerial_photos,
            getString(R.string.buy_hydro_feature_hydro_aerial_title),
            getString(R.string.buy_hydro_feature_hydro_aerial_text),
            EntitlementFeatureItemType.Hydro.HydrographicaAerialPhoto,
        )

    // This order fixes the Hydrographica feature-row order.
    val hydroTitleDescriptionItems = listOf(hydroItemOne, hydroItemTwo, hydroItemThree)
    // The same products-disclaimer string goes to all three groups; resources.getString and
    // getString both read this Context's resources.
    val hydroEntitlementDetail =
        EntitlementDetailHydro(
            hydroTitle,
            hydroHeaderPriceFreeTrial,
            hydroHeaderPriceNoTrial,
            hydroPriceSubscribed,
            hydroTitleDescriptionItems,
            resources.getString(R.string.menu_product_subscriptions_disclaimer),
            R.drawable.subscription_header_overlay,
        )
    // Pro fetches the same three price strings as Hydro again.
    val proTitle = getString(R.string.buy_pro_title)
    val proHeaderPriceFreeTrial = getString(R.string.subscription_price_trial_available)
    val proHeaderPriceNoTrial = getString(R.string.subscription_price_no_trial)
    val proPriceSubscribed = getString(R.string.become_pro_subscribed_label)

    val proItemOne =
        EntitlementDetail(
            R.drawable.automatic_routeplanning,
            getString(R.string.buy_pro_feature_route_title),
            getString(R.string.buy_pro_feature_route_text),
            EntitlementFeatureItemType.AutoRoute,
        )

    val proItemTwo =
        EntitlementDetail(
            R.drawable.dashboard,
            getString(R.string.buy_pro_feature_instruments_title),
            getString(R.string.buy_pro_feature_instruments_text),
            EntitlementFeatureItemType.Dashboard,
        )

    // Listed for every market, but all three Pro builders filter it out of the feature rows, so it
    // can reach the screen only as the header.
    val proItemThree =
        EntitlementDetail(
            R.drawable.wind_and_weather,
            getString(R.string.buy_pro_feature_wind_title),
            getString(R.string.buy_pro_feature_wind_text),
            EntitlementFeatureItemType.WindAndWeather,
        )

    val proItemFour =
        EntitlementDetail(
            R.drawable.navigation_aids,
            getString(R.string.buy_pro_feature_lock_course_title),
            getString(R.string.buy_pro_feature_lock_course_text),
            EntitlementFeatureItemType.NavigationAids,
        )

    val proItemFive =
        EntitlementDetail(
            R.drawable.information_and_booking_ports,
            getString(R.string.buy_pro_feature_harbors_title),
            getString(R.string.buy_pro_feature_harbors_text),
            EntitlementFeatureItemType.Harbors,
        )

    // MapAerial is filtered out only in Finland.
    val proItemSix =
        EntitlementDetail(
            R.drawable.aerial_photos,
            getString(R.string.buy_pro_feature_aerial_title),
            getString(R.string.buy_pro_feature_aerial_text),
            EntitlementFeatureItemType.MapAerial,
        )

    val proItemSeven =
        EntitlementDetail(
            R.drawable.offline_maps_subscription,
            getString(R.string.buy_pro_feature_ofline_maps_title),
            getString(R.string.buy_pro_feature_offline_maps_text),
            EntitlementFeatureItemType.OfflineMap,
        )

    val proItemEight =
        EntitlementDetail(
            R.drawable.follow_your_previous_tracks,
            getString(R.string.buy_pro_feature_trace_plotter_title),
            getString(R.string.buy_pro_feature_trace_plotter_text),
            EntitlementFeatureItemType.Routes,
        )

    // NorwayFinlandMaps is kept as a feature row only in Sweden.
    val proItemNine =
        EntitlementDetail(
            R.drawable.maps_for_norway_and_finland,
            getString(R.string.buy_pro_feature_no_fi_maps_title),
            getString(R.string.buy_pro_feature_no_fi_maps_text),
            EntitlementFeatureItemType.NorwayFinlandMaps,
        )

    val proItemTen =
        EntitlementDetail(
            R.drawable.anchor_guard,
            getString(R.string.buy_pro_feature_anchor_guard_title),
            getString(R.string.buy_pro_feature_anchor_guard_text),
            EntitlementFeatureItemType.AnchorGuard,
        )

    val proItemEleven =
        EntitlementDetail(
            R.drawable.keep_screen_awake,
            getString(R.string.buy_pro_feature_screen_lock_title),
            getString(R.string.buy_pro_feature_screen_lock_text),
            EntitlementFeatureItemType.KeepAwake,
        )

    val proItemTwelve =
        EntitlementDetail(
            R.drawable.export_and_import_gpx,
            getString(R.string.buy_pro_feature_gpx_title),
            getString(R.string.buy_pro_feature_gpx_text),
            EntitlementFeatureItemType.ExportImportGPX,
        )

    val proItemThirteen =
        EntitlementDetail(
            R.drawable.measure_distance,
            getString(R.string.buy_pro_feature_measure_dist_title),
            getString(R.string.buy_pro_feature_measure_dist_text),
            EntitlementFeatureItemType.MeasureDistance,
        )

    // Thirteen items; the row counts worked out in the Pro builders are taken from this list.
    val proTitleDescriptionItems =
        listOf(
            proItemOne,
            proItemTwo,
            proItemThree,
            proItemFour,
            proItemFive,
            proItemSix,
            proItemSeven,
            proItemEight,
            proItemNine,
            proItemTen,
            proItemEleven,
            proItemTwelve,
            proItemThirteen,
        )
    // Only the Pro group gets a disclaimer, a read-more string and a link color, on top of the
    // shared products disclaimer and overlay.
    val proEntitlementDetail =
        EntitlementDetailPro(
            proTitle,
            proHeaderPriceFreeTrial,
            proHeaderPriceNoTrial,
            proPriceSubscribed,
            proTitleDescriptionItems,
            getString(R.string.subscription_details_disclaimer),
            getString(R.string.subscription_details_disclaimer_read_more),
            getColor(R.color.skippo_system_blue),
            resources.getString(R.string.menu_product_subscriptions_disclaimer),
            R.drawable.subscription_header_overlay,
        )

    val hamnTitle = getString(R.string.buy_hamnguiden_title)
    val hamnHeaderPriceFreeTrial = getString(R.string.subscription_price_trial_available)
    // Hamnguiden's no-trial format is a title string rather than the shared no-trial price string.
    // buildPricingText still formats it with the price, and String.format ignores any argument the
    // string has no placeholder for.
    val hamnHeaderPriceNoTrial = getString(R.string.buy_hamnguiden_small_title)
    val hamnPriceSubscribed = getString(R.string.become_pro_subscribed_label)

    val hamnItemOne =
        EntitlementDetail(
            R.drawable.hamn_boxes,
            getString(R.string.buy_hamnguiden_boxes_title),
            getString(R.string.buy_hamnguiden_boxes_text),
            EntitlementFeatureItemType.Hamn.HamnguidenBoxes,
        )

    val hamnItemTwo =
        EntitlementDetail(
            R.drawable.hamn_info,
            getString(R.string.buy_hamnguiden_info_title),
            getString(R.string.buy_hamnguiden_info_text),
            EntitlementFeatureItemType.Hamn.HamnguidenInfo,
        )

    val hamnItemThree =
        EntitlementDetail(
            R.drawable.hamn_aerial_photos,
            getString(R.string.buy_hamnguiden_aerial_title),
            getString(R.string.buy_hamnguiden_aerial_text),
            EntitlementFeatureItemType.Hamn.HamnguidenAerial,
        )

    val hamnItemFour =
        EntitlementDetail(
            R.drawable.hamn_hydro_maps,
            getString(R.string.buy_hamnguiden_hydro_title),
            getString(R.string.buy_hamnguiden_hydro_text),
            EntitlementFeatureItemType.Hamn.HamnguidenHydro,
        )

    // This order fixes the Hamnguiden feature-row order.
    val hamnTitleDescriptionItems = listOf(hamnItemOne, hamnItemTwo, hamnItemThree, hamnItemFour)
    // Hamnguiden alone gets a header background color and the light overlay, both of which its
    // text-only fallback header passes on.
    val hamnEntitlementDetail =
        EntitlementDetailHamnguiden(
            hamnTitle,
            hamnHeaderPriceFreeTrial,
            hamnHeaderPriceNoTrial,
            hamnPriceSubscribed,
            hamnTitleDescriptionItems,
            resources.getString(R.string.menu_product_subscriptions_disclaimer),
            getColor(R.color.hamnguiden_header_bg),
            R.drawable.subscription_header_overlay_light,
        )

    // Bundles the three groups with the bought, no-trial and trial button strings, in that
    // positional order.
    return EntitlementDetailResources(
        hydroEntitlementDetail,
        proEntitlementDetail,
        hamnEntitlementDetail,
        resources.getString(R.string.bought_subscription_button_title),
        getString(R.string.buy_subscription_no_trial),
        getString(R.string.buy_subscription_trial_available),
    )
}
