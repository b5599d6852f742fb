/*
 * Lists the navigation targets reachable from the fuel-price update screen. Most static methods
 * hand off to NavDirections2, forwarding their parameters unchanged and returning its action
 * objects. Only the move to the menu screen is built here, by
 * ActionUpdateFuelPriceFragmentToMenuFragment, which keeps two optional boolean flags in a raw map
 * and fills in defaults when producing its argument Bundle. The private constructor leaves the
 * class as a holder of static factories.
 */
package com.core.nautical.gasstation.update;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.core.nautical.ais.model.aisplus.AISModelCompact;
import com.core.nautical.entitlement.model.EntitlementFeatureItemType;

import java.util.HashMap;

import app.res.NavDirections2;
import app.res.ResourceIds;

public class UpdateFuelPriceFragmentDirections {

  private UpdateFuelPriceFragmentDirections() {
  }

  /**
   * The global actions below return whatever NavDirections2 builds, so their action ids and
   * argument bundles are defined there.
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
  public static NavDirections actionGlobalTooltipsFragment() {
    return NavDirections2.actionTooltips();
  }

  /**
   * Returns a fresh action with no flags set; chain setHideMenu or setUseCloseMenuFade before
   * navigating to change the defaults.
   */
  @NonNull
  public static ActionUpdateFuelPriceFragmentToMenuFragment actionUpdateFuelPriceFragmentToMenuFragment(
  ) {
    return new ActionUpdateFuelPriceFragmentToMenuFragment();
  }

  @NonNull
  public static NavDirections2.ProfileFragmentAction actionGlobalProfileFragment() {
    return NavDirections2.actionProfile();
  }

  @NonNull
  public static NavDirections2.EditSavedPlaceFragmentAction actionGlobalEditSavedPlaceFragment(
          @NonNull Location place, String range) {
    return NavDirections2.actionEditSavedPlace(place, range);
  }

  @NonNull
  public static NavDirections2.RouteDetailMapFragmentAction actionGlobalRouteDetailMapFragment(
          @NonNull String routeId) {
    return NavDirections2.actionRouteDetailMap(routeId);
  }

  @NonNull
  public static NavDirections2.AISDetailsFragmentAction actionGlobalAISDetailsFragment(
          @NonNull AISModelCompact aisCompact) {
    return NavDirections2.actionAISDetails(aisCompact);
  }

  @NonNull
  public static NavDirections2.HarbourDetailsFragmentAction actionGlobalHarbourDetailsFragment(
          int harborId) {
    return NavDirections2.actionHarbourDetails(harborId);
  }

  @NonNull
  public static NavDirections2.EditRouteFragmentAction actionGlobalEditRouteFragment(
          boolean banner) {
    return NavDirections2.actionEditRoute(banner);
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
  public static NavDirections2.MapSettingsFragmentAction actionGlobalMapSettingsFragment() {
    return NavDirections2.actionMapSettings();
  }

  @NonNull
  public static NavDirections2.GalteTroFragmentAction actionGlobalGalteTroFragment() {
    return NavDirections2.actionGalteTro();
  }

  @NonNull
  public static NavDirections2.ProductListFragmentAction actionGlobalProductListFragment() {
    return NavDirections2.actionProductList();
  }

  @NonNull
  public static NavDirections2.ProductDetailFragmentAction actionGlobalProductDetailFragment(
          @NonNull String productId, @NonNull EntitlementFeatureItemType itemType) {
    return NavDirections2.actionProductDetail(productId, itemType);
  }

  @NonNull
  public static NavDirections2.SavePlotterFragmentAction actionGlobalSavePlotterFragment(
          @NonNull String id) {
    return NavDirections2.actionSavePlotter(id);
  }

  /**
   * Navigation action to the menu screen whose flags are recorded only when set, so an unset flag
   * stays absent from the map and takes its default when the Bundle is built.
   */
  public static class ActionUpdateFuelPriceFragmentToMenuFragment implements NavDirections {

    /**
     * Holds Boolean values under "hideMenu" and "useCloseMenuFade"; a key exists only after its
     * setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionUpdateFuelPriceFragmentToMenuFragment() {
    }

    /**
     * Returns this so setter calls can be chained.
     */
    @NonNull
    public ActionUpdateFuelPriceFragmentToMenuFragment setHideMenu(boolean argValue) {
      this.arguments.put("hideMenu", argValue);
      return this;
    }

    @NonNull
    public ActionUpdateFuelPriceFragmentToMenuFragment setUseCloseMenuFade(boolean argValue) {
      this.arguments.put("useCloseMenuFade", argValue);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every output Bundle carries both keys: hideMenu falls back to false and useCloseMenuFade
      // to true when unset, so the receiving screen always sees explicit values.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __result.putBoolean("hideMenu", hideMenu);
      } else {
        __result.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __result.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        __result.putBoolean("useCloseMenuFade", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies this action to the navigation graph through the shared resource id table.
      return ResourceIds.action_updateFuelPriceFragment_to_menuFragment;
    }

    public boolean getHideMenu() {
      return (boolean) arguments.get("hideMenu");
    }

    /**
     * Falls back to true when unset, matching the default that getArguments writes.
     */
    public boolean getUseCloseMenuFade() {
      return arguments.containsKey("useCloseMenuFade") ? (boolean) arguments.get("useCloseMenuFade") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionUpdateFuelPriceFragmentToMenuFragment that = (ActionUpdateFuelPriceFragmentToMenuFragment) object;
      // Key presence counts as well as value, so an action with useCloseMenuFade explicitly set to
      // true is not equal to one left at its default of true, even though both produce the same
      // Bundle.
      if (arguments.containsKey("hideMenu") != that.arguments.containsKey("hideMenu")) {
        return false;
      }
      if (getHideMenu() != that.getHideMenu()) {
        return false;
      }
      if (arguments.containsKey("useCloseMenuFade") != that.arguments.containsKey("useCloseMenuFade")) {
        return false;
      }
      if (getUseCloseMenuFade() != that.getUseCloseMenuFade()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With hideMenu false and useCloseMenuFade true, the fold gives (31 * 31 + 1) * 31 = 29822
      // before the action id is added.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reports the action id followed by both flags as read through their getters.
      return "ActionUpdateFuelPriceFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }
}
