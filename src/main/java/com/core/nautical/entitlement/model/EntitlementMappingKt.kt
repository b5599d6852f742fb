/*
 * Maps entitlement types to RevenueCat offerings, turns strings back into types, and picks the
 * splash key for a locked feature. findOffering finds the offering that sells a type.
 * parseEntitlementType and findEntitlementType resolve a name or slug to a type, and splashKeyFor
 * is a pure lookup. None of these functions keeps state, though findOffering builds a new Gson for
 * each offering it checks.
 */
package com.core.nautical.entitlement.model

import com.core.nautical.entitlement.model.EntitlementFeatureItemType.AnchorGuard
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.AutoRoute
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.Dashboard
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.ExportImportGPX
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.Hamn
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.Harbors
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.Hydro
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.KeepAwake
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.MapAerial
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.MeasureDistance
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.NavigationAids
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.None
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.NorwayFinlandMaps
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.OfflineMap
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.Plotter
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.Routes
import com.core.nautical.entitlement.model.EntitlementFeatureItemType.WindAndWeather
import com.core.nautical.entitlement.model.EntitlementType.Hamnguiden
import com.core.nautical.entitlement.model.EntitlementType.MapDenmark
import com.core.nautical.entitlement.model.EntitlementType.MapHydrographica
import com.core.nautical.entitlement.model.EntitlementType.MapSwedenFinland
import com.core.nautical.entitlement.model.EntitlementType.MapSwedenNorway
import com.core.nautical.entitlement.model.EntitlementType.Pro
import com.google.gson.Gson
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import metadata.OfferingMetadata

// Pro uses the current offering; other types are matched by the entitlements in the offering metadata, then by slug.
internal fun EntitlementType.findOffering(offerings: Offerings): Offering? = when (this) {
    is Pro -> offerings.current
    else -> offerings.all.values.firstOrNull { offering ->
        val metadata = Gson().fromJson(offering.metadata.toString(), OfferingMetadata::class.java)
        // The metadata's string form is read by Gson as OfferingMetadata, and a null entitlements
        // list counts as no match. If no offering matches, the slug is looked up by id, which
        // gives null when the type has no slug or no offering has that id.
        metadata.entitlements?.contains(name) == true
    } ?: slug?.let { offerings.getOffering(it) }
}

/**
 * Strict form of findEntitlementType for callers that need a known type. Any unmatched string
 * throws IllegalArgumentException, and the message includes the input.
 */
internal fun String.parseEntitlementType(): EntitlementType =
    findEntitlementType() ?: throw IllegalArgumentException("Cannot map string: $this to Subscription Type.")

internal fun String.findEntitlementType(): EntitlementType? {
    val proName = Pro.name
    val denmarkName = MapDenmark.name
    val swedenFinlandName = MapSwedenFinland.name
    val swedenNorwayName = MapSwedenNorway.name
    val hydroName = MapHydrographica.name
    val hamnguidenName = Hamnguiden.name

    // Branches are tested top to bottom by equality, so names win over slugs. For example, a
    // string equal to MapDenmark.slug misses all six name checks and returns MapDenmark at its
    // slug branch. Matching is case-sensitive, and a null slug can never match the non-null
    // receiver.
    return when (this) {
        proName -> Pro
        denmarkName -> MapDenmark
        swedenFinlandName -> MapSwedenFinland
        swedenNorwayName -> MapSwedenNorway
        hydroName -> MapHydrographica
        hamnguidenName -> Hamnguiden
        Pro.slug -> Pro
        MapDenmark.slug -> MapDenmark
        MapSwedenFinland.slug -> MapSwedenFinland
        MapSwedenNorway.slug -> MapSwedenNorway
        MapHydrographica.slug -> MapHydrographica
        Hamnguiden.slug -> Hamnguiden
        else -> null
    }
}

/**
 * The when has no else, so adding a subtype to EntitlementFeatureItemType stops compilation until
 * it gets a key here. Some keys are shared: Routes and AutoRoute both give splash_getpro_routes,
 * and three types fall back to the generic splash_getpro. Every Hydro subtype maps to splash_hydro
 * and every Hamn subtype to splash_harbor.
 */
internal fun EntitlementFeatureItemType.splashKeyFor(): String = when (this) {
    is Routes, is AutoRoute -> "splash_getpro_routes"
    is AnchorGuard -> "splash_getpro_anchorguard"
    is Plotter -> "splash_getpro_tracks"
    is Harbors -> "splash_getpro_harbors"
    is KeepAwake -> "splash_getpro_screen_awake"
    is MapAerial -> "splash_getpro_aerialmap"
    is OfflineMap -> "splash_getpro_offlinemaps"
    is Dashboard -> "splash_getpro_dashboard"
    is WindAndWeather -> "splash_getpro_wind"
    is NavigationAids, is NorwayFinlandMaps, is None -> "splash_getpro"
    is ExportImportGPX -> "splash_getpro_gpx"
    is MeasureDistance -> "splash_getpro_measure_dist"
    is Hydro.None, is Hydro.Hydrographica, is Hydro.HydrographicaAerialPhoto -> "splash_hydro"
    is Hamn.HamnguidenBoxes, is Hamn.HamnguidenInfo, is Hamn.HamnguidenAerial, is Hamn.HamnguidenHydro, is Hamn.None ->
        "splash_harbor"
}
