/*
 * Builds the navigation directions the geo search bar screen can take: a pop action, an action to
 * the menu screen that carries two boolean arguments, and a set of global actions that each
 * forward their arguments to NavDirections2. The outer class has only static factory methods. The
 * menu action stores only the values a caller sets. Defaults are filled in when getArguments
 * builds the Bundle, so the setters must be called before the Bundle is read.
 */
package com.core.nautical.search.view;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.core.nautical.ais.model.aisplus.AISModelCompact;
import com.core.nautical.entitlement.model.EntitlementFeatureItemType;

import java.util.HashMap;

import app.res.NavDirections2;
import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class GeoSearchBarFragmentDirections {
  /**
   * The private constructor stops instantiation, so the static methods are the only entry points.
   */
  private GeoSearchBarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGeoSearchBarFragmentPop() {
    // ActionOnlyNavDirections carries just this action id and an empty argument Bundle, because
    // popping needs no arguments.
    return new ActionOnlyNavDirections(ResourceIds.action_geoSearchBarFragment_pop);
  }

  @NonNull
  public static ActionGeoSearchBarFragmentToMenuFragment actionGeoSearchBarFragmentToMenuFragment(
      ) {
    // Each call returns a new object with no arguments set, so getArguments gives hideMenu false
    // and useCloseMenuFade true until the setters change them.
    return new ActionGeoSearchBarFragmentToMenuFragment();
  }

  @NonNull
  public static NavDirections2.AISDetailsFragmentAction actionGlobalAISDetailsFragment(
      @NonNull AISModelCompact AISModelCompact) {
    // Each global action passes its parameters to the matching NavDirections2 method unchanged and
    // returns that result, so argument handling for these actions lives in NavDirections2.
    return NavDirections2.actionAISDetails(AISModelCompact);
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
  public static NavDirections2.EditRouteFragmentAction actionGlobalEditRouteFragment(
      boolean routeNameFocused) {
    return NavDirections2.actionEditRoute(routeNameFocused);
  }

  @NonNull
  public static NavDirections2.EditSavedPlaceFragmentAction actionGlobalEditSavedPlaceFragment(
      @NonNull Location location, String objectId) {
    return NavDirections2.actionEditSavedPlace(location, objectId);
  }

  @NonNull
  public static NavDirections2.HarbourDetailsFragmentAction actionGlobalHarbourDetailsFragment(int id) {
    return NavDirections2.actionHarbourDetails(id);
  }

  @NonNull
  public static NavDirections2.GalteTroFragmentAction actionGlobalGalteTroFragment() {
    return NavDirections2.actionGalteTro();
  }

  @NonNull
  public static NavDirections2.MapSettingsFragmentAction actionGlobalMapSettingsFragment() {
    return NavDirections2.actionMapSettings();
  }

  @NonNull
  public static NavDirections actionGlobalMeasureDistanceFragment() {
    // This method and actionGlobalTooltipsFragment are typed as plain NavDirections, so callers
    // get no argument setters from them.
    return NavDirections2.actionMeasureDistance();
  }

  @NonNull
  public static NavDirections2.MenuFragmentAction actionGlobalMenuFragment() {
    return NavDirections2.actionMenu();
  }

  @NonNull
  public static NavDirections2.ProductDetailFragmentAction actionGlobalProductDetailFragment(
      @NonNull String sku, @NonNull EntitlementFeatureItemType type) {
    return NavDirections2.actionProductDetail(sku, type);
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
      @NonNull String plotterPointsJson) {
    return NavDirections2.actionSavePlotter(plotterPointsJson);
  }

  @NonNull
  public static NavDirections actionGlobalTooltipsFragment() {
    return NavDirections2.actionTooltips();
  }

  /**
   * Destination actions keep their arguments in a map and build the Bundle only when the
   * navigation library asks for it.
   */
  public static class ActionGeoSearchBarFragmentToMenuFragment implements NavDirections {
    /**
     * The map holds only keys a setter has written, and booleans are stored boxed in this raw map.
     * A missing key is what makes getArguments use a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionGeoSearchBarFragmentToMenuFragment() {
    }

    @NonNull
    public ActionGeoSearchBarFragmentToMenuFragment setHideMenu(boolean hideMenu) {
      // Returning this lets setter calls chain, and a second call with the same key overwrites the
      // first value.
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @NonNull
    public ActionGeoSearchBarFragmentToMenuFragment setUseCloseMenuFade(boolean useCloseMenuFade) {
      this.arguments.put("useCloseMenuFade", useCloseMenuFade);
      return this;
    }

    @Override
    public int getActionId() {
      // The action id is fixed and does not depend on the arguments.
      return ResourceIds.action_geoSearchBarFragment_to_menuFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call and always holds both keys, so the destination never
      // sees a missing argument.
      Bundle args = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        args.putBoolean("hideMenu", hideMenu);
      } else {
        args.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        args.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        args.putBoolean("useCloseMenuFade", true);
      }
      return args;
    }

    public boolean getHideMenu() {
      return (boolean) arguments.get("hideMenu");
    }

    /**
     * An unset value gives the getArguments default, true.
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
      ActionGeoSearchBarFragmentToMenuFragment that = (ActionGeoSearchBarFragmentToMenuFragment) object;
      // Key presence is compared as well as the value. An action with useCloseMenuFade explicitly
      // set to true is therefore not equal to one where it was left unset, even though both
      // produce the same Bundle.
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This is the usual 31-multiplier hash over the same fields that equals compares. For
      // hideMenu false and useCloseMenuFade true it gives 31, then 962, then 29822 plus the action
      // id. Key presence is not mixed in, so the two actions described in equals share a hash.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGeoSearchBarFragmentToMenuFragment(actionId=" + getActionId() + "){hideMenu=" + getHideMenu() + ", useCloseMenuFade=" + getUseCloseMenuFade() + "}";
    }
  }
}
