/*
 * Translates harbour service type strings into display resources: one lookup gives a drawable id
 * for the service's icon and the other gives a string resource id for its label. Both lookups read
 * fixed maps built when an instance is constructed, change no state and can be called in any
 * order. Keys must match exactly, including case, and several keys share one resource, so
 * different services can show the same icon or label.
 */
package com.core.nautical.harbours.model

import res.DrawableIds
import app.res.StringResources

/**
 * Takes no arguments, and each instance builds its own copies of both maps when it is created.
 */
class HarboursServicesUtils() {

    /**
     * Several keys point at the same drawable: RESTAURANT, TAVERNA and CAFE_RESTAURANT all give
     * ic_food_resturant_service, and SEPTIC and EMPTYING_OF_SEPTIC_TANK share
     * ic_septic_tank_service. The key sets of this map and the text map differ: GAS appears only
     * here, and FREE_HARBOUR appears only in the text map.
     */
    private val servicesToIconsMap: Map<String, Int> = mapOf(
        "BAKERY" to DrawableIds.ic_bakery_service,
        "BICYCLE_RENTAL" to DrawableIds.ic_bicycle_rental_service,
        "BOAT_RAMP" to DrawableIds.ic_boat_ramp_service,
        "CAFE_RESTAURANT" to DrawableIds.ic_food_resturant_service,
        "CARAVAN" to DrawableIds.ic_caravan_service,
        "COTTAGE" to DrawableIds.ic_cottage_service,
        "CRANE" to DrawableIds.ic_crane_service,
        "DOCKSPOT" to DrawableIds.ic_dockspot_service,
        "DIESEL" to DrawableIds.ic_diesel_service,
        "FRESH_WATER" to DrawableIds.ic_fresh_water_service,
        "FUEL" to DrawableIds.ic_fuel_service,
        "GROCERY_STORE" to DrawableIds.ic_mini_market_service,
        "KAYAK" to DrawableIds.ic_kayak_service,
        "KIOSK" to DrawableIds.ic_kiosk_service,
        "MINI_MARKET" to DrawableIds.ic_mini_market_service,
        "MOORING_BUOY" to DrawableIds.ic_mooring_buoy_service,
        "OUTDOOR_CLOSET" to DrawableIds.ic_outdoor_closet_service,
        "PLAYGROUND" to DrawableIds.ic_playground_service,
        "SAUNA" to DrawableIds.ic_sauna_service,
        "SEPTIC" to DrawableIds.ic_septic_tank_service,
        "SHORE_POWER" to DrawableIds.ic_electricity_service,
        "SHOWER" to DrawableIds.ic_shower_service,
        "TAVERNA" to DrawableIds.ic_food_resturant_service,
        "TOILET" to DrawableIds.ic_wc_toilet_serice,
        "WASHING_MACHINE" to DrawableIds.ic_washing_machine_service,
        "WASTE" to DrawableIds.ic_waste_service,
        "WORKSHOP" to DrawableIds.ic_workshop_service,
        "RESTAURANT" to DrawableIds.ic_food_resturant_service,
        "DRINKING_WATER" to DrawableIds.ic_fresh_water_service,
        "LIQUOR_STORE" to DrawableIds.ic_grocery_shop_service,
        "CAFE" to DrawableIds.ic_kiosk_service,
        "GAS" to DrawableIds.ic_fuel_service,
        "ELECTRICITY" to DrawableIds.ic_electricity_service,
        "LAUNDRY_ROOM" to DrawableIds.ic_washing_machine_service,
        "EMPTYING_OF_SEPTIC_TANK" to DrawableIds.ic_septic_tank_service,
    )

    /**
     * Maps service types to label string ids. RESTAURANT and CAFE reuse the cafe/restaurant label,
     * while LIQUOR_STORE and ELECTRICITY take harbor_attr ids rather than service ids.
     */
    private val servicesToText: Map<String, Int> = mapOf(

        "BAKERY" to StringResources.service_bakery,
        "BICYCLE_RENTAL" to StringResources.service_bicycle_rental,
        "BOAT_RAMP" to StringResources.service_boat_ramp,
        "CAFE_RESTAURANT" to StringResources.service_cafe_restaurant,
        "CARAVAN" to StringResources.service_caravan,
        "COTTAGE" to StringResources.service_cottage,
        "CRANE" to StringResources.service_crane,
        "DOCKSPOT" to StringResources.service_dockspot,
        "DIESEL" to StringResources.service_diesel,
        "FRESH_WATER" to StringResources.service_fresh_water,
        "FUEL" to StringResources.service_fuel,
        "GROCERY_STORE" to StringResources.service_grocery_store,
        "KAYAK" to StringResources.service_kayak,
        "KIOSK" to StringResources.service_kiosk,
        "MINI_MARKET" to StringResources.service_mini_market,
        "MOORING_BUOY" to StringResources.service_mooring_buoy,
        "OUTDOOR_CLOSET" to StringResources.service_outdoor_closet,
        "PLAYGROUND" to StringResources.service_playground,
        "SAUNA" to StringResources.service_sauna,
        "SEPTIC" to StringResources.service_septic,
        "SHORE_POWER" to StringResources.service_shore_power,
        "SHOWER" to StringResources.service_shower,
        "TAVERNA" to StringResources.service_taverna,
        "TOILET" to StringResources.service_toilet,
        "WASHING_MACHINE" to StringResources.service_washing_machine,
        "WASTE" to StringResources.service_waste,
        "WORKSHOP" to StringResources.service_workshop,
        "RESTAURANT" to StringResources.service_cafe_restaurant,
        "DRINKING_WATER" to StringResources.service_fresh_water,
        "LIQUOR_STORE" to StringResources.harbor_attr_liquor_store,
        "CAFE" to StringResources.service_cafe_restaurant,
        "ELECTRICITY" to StringResources.harbor_attr_electricity,
        "LAUNDRY_ROOM" to StringResources.service_washing_machine,
        "EMPTYING_OF_SEPTIC_TANK" to StringResources.service_septic,
       "FREE_HARBOUR" to StringResources.service_free_harbour,
    )

    /**
     * Returns a nullable Int, which is null when the type has no icon entry, as for FREE_HARBOUR
     * or a lowercase "bakery", so callers must handle the missing case.
     */
    fun getIconForServiceType(type: String) = servicesToIconsMap[type]


    /**
     * Unlike the icon lookup, this returns a non-null Int and signals a miss with -1, as for GAS,
     * so callers must check for -1 before using the value as a resource id.
     */
    fun getServiceNameForServiceType(type: String): Int = servicesToText.getOrDefault(type, -1)
}
