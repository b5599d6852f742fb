/*
 * Supplies the per-type drawables and strings for an entitlement row and builds that row from a
 * RevenueCat Package. Each lookup is an exhaustive when over EntitlementType. toEntitlementItem
 * combines these lookups with the package price, the caller's purchase and renewal flags, and any
 * free trial phase. freeTrialText then turns that trial into a localized sentence.
 */
package com.core.nautical.entitlement.model

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.nautical.entitlement.model.EntitlementListItem.EntitlementItem
import com.core.nautical.entitlement.model.EntitlementType.Hamnguiden
import com.core.nautical.entitlement.model.EntitlementType.MapDenmark
import com.core.nautical.entitlement.model.EntitlementType.MapHydrographica
import com.core.nautical.entitlement.model.EntitlementType.MapSwedenFinland
import com.core.nautical.entitlement.model.EntitlementType.MapSwedenNorway
import com.core.nautical.entitlement.model.EntitlementType.Pro
import com.revenuecat.purchases.Package
import res.DrawableIds
import app.res.StringResources
import app.trial.FreeTrialModel

@DrawableRes
internal fun EntitlementType.badgeIcon(): Int = when (this) {
    Pro -> DrawableIds.ic_pro_badge
    MapDenmark -> DrawableIds.ic_dk_badge
    MapHydrographica -> DrawableIds.ic_se_badge
    MapSwedenFinland -> DrawableIds.ic_se_fi_badge
    MapSwedenNorway -> DrawableIds.ic_se_no_badge
    Hamnguiden -> DrawableIds.hamnguiden_icon
}

/**
 * Gives three ids for Pro, MapHydrographica and Hamnguiden and one id for each other type, keeping
 * the listed order.
 */
@StringRes
internal fun EntitlementType.descriptionIds(): List<Int> = when (this) {
    Pro -> listOf(
        StringResources.subscription_pro_description_1,
        StringResources.subscription_pro_description_2,
        StringResources.subscription_pro_description_3
    )
    MapDenmark -> listOf(
        StringResources.sub_product_dk_description_full
    )
    MapHydrographica -> listOf(
        StringResources.subscription_hydrographica_description_1,
        StringResources.subscription_hydrographica_description_2,
        StringResources.subscription_hydrographica_description_3
    )
    MapSwedenFinland -> listOf(
        StringResources.subscription_nautical_charts_swe_fi_description
    )
    MapSwedenNorway -> listOf(StringResources.subscription_nautical_charts_swe_nor_description)
    Hamnguiden -> listOf(
        StringResources.subscription_hamnguiden_description_1,
        StringResources.subscription_hamnguiden_description_2,
        StringResources.subscription_hamnguiden_description_3
    )
}

/**
 * Exactly the types whose description list has three entries; toEntitlementItem stores this result
 * as hasMore.
 */
internal fun EntitlementType.isProLike(): Boolean =
    this == Pro || this == MapHydrographica || this == Hamnguiden

@DrawableRes
internal fun EntitlementType.subscriptionImage(): Int = when (this) {
    Pro -> DrawableIds.subscription_pro
    MapDenmark -> DrawableIds.subscription_denmark
    MapHydrographica -> DrawableIds.subscription_hydrographica
    MapSwedenFinland -> DrawableIds.subscription_sweden_finland
    MapSwedenNorway -> DrawableIds.subscription_sweden_norway
    Hamnguiden -> DrawableIds.subscription_hamnguiden
}

@StringRes
internal fun EntitlementType.subscriptionTitle(): Int = when (this) {
    Pro -> StringResources.subscription_pro_title
    MapDenmark -> StringResources.subscription_nautical_charts_denmark_title
    MapHydrographica -> StringResources.subscription_buy_hydro_title
    MapSwedenFinland -> StringResources.subscription_nautical_charts_swe_fi_title
    MapSwedenNorway -> StringResources.subscription_nautical_charts_swe_nor_title
    Hamnguiden -> StringResources.subscription_hamnguiden_title
}

/**
 * Presentation fields come from entitlementType, while price and trial come from the package's
 * product. Bought and renewal state are taken from the caller as given and are not compared with
 * the package.
 */
internal fun Package.toEntitlementItem(
    isBought: Boolean,
    willRenew: Boolean,
    entitlementType: EntitlementType
): EntitlementItem {
    val bought = isBought; val autoRenewing = willRenew; val type = entitlementType
    // Walks subscriptionOptions, freeTrial, freePhase and billingPeriod in turn, and a null at any
    // step leaves freeTrialPeriod null. Otherwise the ISO-8601 period text, such as P1W, is
    // wrapped unchanged.
    val freeTrialPeriod = product.subscriptionOptions?.freeTrial?.freePhase?.billingPeriod?.iso8601?.let {
        FreeTrialModel(it)
    }
    return EntitlementItem(
        type = type,
        title = type.subscriptionTitle(),
        price = product.price.formatted,
        description = type.descriptionIds(),
        bought = bought,
        freeTrialPeriod = freeTrialPeriod,
        isAutoRenewing = autoRenewing,
        badgeIcon = type.badgeIcon(),
        hasMore = type.isProLike(),
        headerIcon = type.subscriptionImage()
    )
}

internal fun FreeTrialModel.freeTrialText(resources: Resources): String {
    // Period.parse throws DateTimeParseException on malformed text and folds weeks into days, so
    // P1W gives 7, which fills the message's format argument.
    val days = org.threeten.bp.Period.parse(period).getDays().toString()
    return resources.getString(StringResources.buy_subscription_trial_available, days)
}
