/*
 * Builds navigation directions for leaving the auto-route screen. It offers one pop action made
 * from a resource id plus a set of global actions, each delegating to the matching NavDirections2
 * factory and passing its arguments through unchanged. The class holds no state, and its private
 * constructor leaves only the static methods usable.
 */
package com.core.nautical.autorouting;

import android.location.Location;

import androidx.annotation.NonNull;

import com.core.nautical.ais.model.aisplus.AISModelCompact;
import com.core.nautical.entitlement.model.EntitlementFeatureItemType;

import app.res.NavDirections2;
import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AutoRouteDraraRoFragmentDirections {
  /**
   * Private so the class cannot be instantiated; every member is a static factory.
   */
  private AutoRouteDraraRoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAutoRouteDraraRoFragmentPop() {
    // ActionOnlyNavDirections carries just the action id, so its argument Bundle is empty.
    return new ActionOnlyNavDirections(ResourceIds.action_autoRouteDraraRoFragment_pop);
  }

  @NonNull
  public static NavDirections2.AISDetailsFragmentAction actionGlobalAISDetailsFragment(
      @NonNull AISModelCompact mmsi) {
    // The whole AISModelCompact object is forwarded; no field of it is read here.
    return NavDirections2.actionAISDetails(mmsi);
  }

  @NonNull
  public static NavDirections2.DraraRoFuelFragmentAction actionGlobalDraraRoFuelFragment() {
    return NavDirections2.actionDraraRoFuel();
  }

  @NonNull
  public static NavDirections2.DraraRoTypeFragmentAction actionGlobalDraraRoTypeFragment() {
    return NavDirections2.actionDraraRoType();
  }

  @NonNull
  public static NavDirections2.EditRouteFragmentAction actionGlobalEditRouteFragment(boolean createRoute) {
    // The createRoute flag is forwarded as given; no default is applied at this level.
    return NavDirections2.actionEditRoute(createRoute);
  }

  /**
   * Only location is annotated non-null; markedPlaceId carries no annotation, so this signature
   * does not rule out null for it.
   */
  @NonNull
  public static NavDirections2.EditSavedPlaceFragmentAction actionGlobalEditSavedPlaceFragment(
      @NonNull Location location, String markedPlaceId) {
    return NavDirections2.actionEditSavedPlace(location, markedPlaceId);
  }

  @NonNull
  public static NavDirections2.HarbourDetailsFragmentAction actionGlobalHarbourDetailsFragment(
      int harborId) {
    // The int id is passed without any range check.
    return NavDirections2.actionHarbourDetails(harborId);
  }

  @NonNull
  public static NavDirections2.GalteTroFragmentAction actionGlobalGalteTroFragment() {
    return NavDirections2.actionGalteTro();
  }

  @NonNull
  public static NavDirections2.MapSettingsFragmentAction actionGlobalMapSettingsFragment() {
    return NavDirections2.actionMapSettings();
  }

  /**
   * Declared to return plain NavDirections rather than a NavDirections2 action type, as is the
   * tooltips action below.
   */
  @NonNull
  public static NavDirections actionGlobalMeasureDistanceFragment() {
    return NavDirections2.actionMeasureDistance();
  }

  @NonNull
  public static NavDirections2.MenuFragmentAction actionGlobalMenuFragment() {
    return NavDirections2.actionMenu();
  }

  @NonNull
  public static NavDirections2.ProductDetailFragmentAction actionGlobalProductDetailFragment(
      @NonNull String entitlementId, @NonNull EntitlementFeatureItemType feature) {
    // Both arguments are annotated non-null and forwarded unchanged.
    return NavDirections2.actionProductDetail(entitlementId, feature);
  }

  @NonNull
  public static NavDirections2.ProductListFragmentAction actionGlobalProductListFragment() {
    return NavDirections2.actionProductList();
  }

  @NonNull
  public static NavDirections2.ProfileFragmentAction actionGlobalProfileFragment() {
    return NavDirections2.actionProfile();
  }

  @NonNull
  public static NavDirections2.RouteDetailMapFragmentAction actionGlobalRouteDetailMapFragment(
      @NonNull String routeId) {
    return NavDirections2.actionRouteDetailMap(routeId);
  }

  @NonNull
  public static NavDirections2.SavePlotterFragmentAction actionGlobalSavePlotterFragment(
      @NonNull String circleId) {
    return NavDirections2.actionSavePlotter(circleId);
  }

  @NonNull
  public static NavDirections actionGlobalTooltipsFragment() {
    return NavDirections2.actionTooltips();
  }
}
