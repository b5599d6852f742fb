package profile2

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import res.ColorResources
import res.DrawableIds
import app.res.StringResources

/**
 * Loads the strings, colors and drawables the Profile Boat tab needs into a single value.
 */
fun Context.createProfileBoatTabResources(): ProfileBoatTabResources = ProfileBoatTabResources(
    tabTitle = getString(StringResources.profile_my_boat_title),
    dataMissing = getString(StringResources.profile_boat_details_missing),
    boatTypeMissingTitle = getString(StringResources.profile_my_boat_add_boat_more),
    galteTroTitle = getString(StringResources.profile_my_home_harbor),
    galteTroMissingTitle = getString(StringResources.profile_my_home_harbor_missing),
    fuelUsageTitle = getString(StringResources.profile_boat_detail_fuel_blank),
    fuelUsageAtTitle = getString(StringResources.profile_boat_detail_fuel_1),
    fuelUsageUnitLabel = getString(StringResources.profile_boat_detail_fuel_2),
    unitFuelConsumption = getString(StringResources.unit_fuel),
    skippoBlackColor = getColor(ColorResources.skippo_brand_black),
    skippoColorType1 = getColor(ColorResources.skippo_system_type01),
    boatTypeSmallIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_small_boat),
    boatTypeMotorboatIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_motorboat),
    boatTypeDayCruiserIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_day_cruiser),
    boatTypeSailBoatIcon = AppCompatResources.getDrawable(this, DrawableIds.ic_sail_boat)
)
