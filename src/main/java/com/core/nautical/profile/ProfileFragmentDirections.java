/*
 * Builds the navigation requests that leave the profile screen. Each static factory returns a
 * NavDirections object that pairs one action id from ResourceIds with a Bundle of arguments for
 * the destination. Actions without arguments come back as ActionOnlyNavDirections. The nested
 * classes keep their arguments in a private HashMap, which the constructor fills with required
 * strings and chained setters fill with optional flags. A caller takes an object from a factory,
 * may call setters on it, then hands it to the navigation controller, which reads getActionId and
 * getArguments.
 */
package com.core.nautical.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.core.nautical.entitlement.model.EntitlementFeatureItemType;

import java.io.Serializable;
import java.util.HashMap;

import app.res.ResourceIds;

/**
 * Holds only static factories and nested direction types with no class-level state, so every
 * factory call returns a new object that the caller owns.
 */
@SuppressWarnings("ALL")
public class ProfileFragmentDirections {
  /**
   * Pops the profile destination by its action id; ActionOnlyNavDirections carries that id with an
   * empty argument bundle.
   */
  @NonNull
  public static NavDirections actionProfileFragmentPop() {
    return new ActionOnlyNavDirections(ResourceIds.action_profileFragment_pop);
  }

  /**
   * Carries only the action id, so the measurement destination gets no arguments from this object.
   */
  @NonNull
  public static NavDirections actionProfileFragmentToDraraRoMeasurementFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_profileFragment_to_DraraRoMeasurementFragment);
  }

  /**
   * Same shape as the other argument-less factories: only the owners-info action id travels.
   */
  @NonNull
  public static NavDirections actionProfileFragmentToDraraRoOwnersInfoFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_profileFragment_to_draraRoOwnersInfoFragment);
  }

  /**
   * Returns the typed class instead of ActionOnlyNavDirections so the destination still gets an
   * onBoarding flag in its bundle, which reads as false when the map does not hold it.
   */
  @NonNull
  public static ActionToDraraRoTypeFragment actionProfileFragmentToDraraRoTypeFragment() {
    return new ActionToDraraRoTypeFragment();
  }

  /**
   * Navigates to profile editing with the action id alone and no arguments.
   */
  @NonNull
  public static NavDirections actionProfileFragmentToEditProfileFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_profileFragment_to_editProfileFragment);
  }

  /**
   * Returns a fresh object whose three flags (onBoarding, routeStarted, asSingleScreen) each read
   * as false while the map does not hold them.
   */
  @NonNull
  public static ActionToGalteTroFragment actionProfileFragmentToGalteTroFragment() {
    return new ActionToGalteTroFragment();
  }

  /**
   * Returns a fresh ActionSetHideMenu; call setHideMenu(true) on it before navigating, otherwise
   * the bundle carries hideMenu=false and useCloseMenuFade=true.
   */
  @NonNull
  public static ActionSetHideMenu toMenuFragment() {
    return new ActionSetHideMenu();
  }

  @NonNull
  public static ActionToPlotterDetail toPlotterDetailFragment(@NonNull String plotterId) {
    return new ActionToPlotterDetail(plotterId);
  }

  /**
   * Delegates to toPlotterDetailFragment, so both names build the same action and their results
   * compare equal for equal ids.
   */
  public static ActionToPlotterDetail actionProfileFragmentToPlotterDetailFragment(@NonNull String plotterId) {
    return toPlotterDetailFragment(plotterId);
  }

  /**
   * Both arguments are required; entitlementId is checked before feature, so when both are null
   * the exception names entitlementId. setOnBoarding can be chained on the result.
   */
  @NonNull
  public static ActionToProductDetail actionProfileFragmentToProductDetailFragment(@NonNull String entitlementId,
      @NonNull EntitlementFeatureItemType feature) {
    return new ActionToProductDetail(entitlementId, feature);
  }

  /**
   * The product list action carries a single optional flag, asSingleScreen, sent as false unless
   * the map holds it.
   */
  @NonNull
  public static ActionToProductListFragment actionProfileFragmentToProductListFragment() {
    return new ActionToProductListFragment();
  }

  /**
   * Reaches profile settings with the action id alone.
   */
  @NonNull
  public static NavDirections actionProfileFragmentToProfileSettingsFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_profileFragment_to_profileSettingsFragment);
  }

  /**
   * routeId is the one required argument; asSingleScreen is added to the bundle as false when
   * absent.
   */
  @NonNull
  public static RouteDetailAction actionProfileFragmentToRouteDetailMapFragment(@NonNull String routeId) {
    return new RouteDetailAction(routeId);
  }

  /**
   * Requires plotterId; the optional save-mode flag goes in under the key "isInitialSaveMode"
   * through either of the two setters.
   */
  @NonNull
  public static ActionSetInitialSaveMode toSavePlotterFragment(@NonNull String plotterId) {
    return new ActionSetInitialSaveMode(plotterId);
  }

  /**
   * Like the product list action, the fuel action carries only asSingleScreen, with false as its
   * default.
   */
  @NonNull
  public static ActionToDraraRoFuelFragment actionProfileFragmentToDraraRoFuelFragment() {
    return new ActionToDraraRoFuelFragment();
  }

  /**
   * Directions to the menu destination with two optional booleans; the private constructor means
   * callers outside the outer class obtain instances only from toMenuFragment.
   */
  public static class ActionSetHideMenu implements NavDirections {
    /**
     * Raw map from argument key to value; booleans are stored boxed and unboxed again by the
     * (boolean) casts, and an absent key means the getter's default applies.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetHideMenu() {
    }

    /**
     * Stores the flag and returns this so calls chain; the object is changed in place, so an
     * instance that is reused keeps the last value written.
     */
    @NonNull
    public ActionSetHideMenu setHideMenu(boolean hideMenu) {
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    /**
     * Gives the stored value, or false when setHideMenu was never called on this instance.
     */
    public boolean getHideMenu() {
      return arguments.containsKey("hideMenu") ? (boolean) arguments.get("hideMenu") : false;
    }

    /**
     * Unlike the other flags, this one defaults to true when its key is absent from the map.
     */
    public boolean getUseCloseMenuFade() {
      return arguments.containsKey("useCloseMenuFade") ? (boolean) arguments.get("useCloseMenuFade") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Requires the exact same runtime class rather than any compatible type before the fields
      // are compared.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSetHideMenu that = (ActionSetHideMenu) object;
      // Key presence is compared before the value, so an instance after setHideMenu(false) does
      // not equal a fresh one even though both return false from getHideMenu.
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
      // The hash mixes getter values, not key presence, so the two instances that equals separates
      // above still share a hash; for a fresh instance it is 31*1+0=31, then 31*31+1=962, then
      // 962*31+actionId, which is 29822 plus the action id.
      int result = 1;
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Every key is written, falling back to its default when unset, so the receiving screen
      // always finds both booleans in the bundle.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __outBundle.putBoolean("hideMenu", hideMenu);
      } else {
        __outBundle.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __outBundle.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        __outBundle.putBoolean("useCloseMenuFade", true);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_menuFragment;
    }

    @Override
    public String toString() {
      // The printed label names the action rather than this class, which matters when searching
      // logs for it.
      return "ActionProfileFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }

  /**
   * Directions to the product list carrying one optional boolean, asSingleScreen, read from the
   * map with false as default.
   */
  public static class ActionToProductListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToProductListFragment() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      // Equality rests on presence and value of asSingleScreen plus the action id.
      ActionToProductListFragment that = (ActionToProductListFragment) object;
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For a fresh instance the flag adds 0, giving 31*1+0=31 and then 31*31+actionId, that is
      // 961 plus the action id.
      int result = 1;
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // asSingleScreen is always written, as false when the map lacks it.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_productListFragment;
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Directions to the GalteTro destination with three optional booleans, each defaulting to false
   * through its getter and through getArguments.
   */
  public static class ActionToGalteTroFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToGalteTroFragment() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToGalteTroFragment that = (ActionToGalteTroFragment) object;
      // Each flag is checked for presence and then value, in the order onBoarding, routeStarted,
      // asSingleScreen; the first mismatch returns false.
      if (arguments.containsKey("onBoarding") != that.arguments.containsKey("onBoarding")) {
        return false;
      }
      if (getOnBoarding() != that.getOnBoarding()) {
        return false;
      }
      if (arguments.containsKey("routeStarted") != that.arguments.containsKey("routeStarted")) {
        return false;
      }
      if (getRouteStarted() != that.getRouteStarted()) {
        return false;
      }
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For a fresh instance all three flags add 0: the result runs 31, 961, 29791, then
      // 31*29791+actionId, which is 923521 plus the action id.
      int result = 1;
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + (getRouteStarted() ? 1 : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // All three keys are always present in the output, so the destination never falls back to
      // its own defaults for them.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("onBoarding")) {
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __outBundle.putBoolean("onBoarding", onBoarding);
      } else {
        __outBundle.putBoolean("onBoarding", false);
      }
      if (arguments.containsKey("routeStarted")) {
        boolean routeStarted = (boolean) arguments.get("routeStarted");
        __outBundle.putBoolean("routeStarted", routeStarted);
      } else {
        __outBundle.putBoolean("routeStarted", false);
      }
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_galteTroFragment;
    }

    public boolean getOnBoarding() {
      return arguments.containsKey("onBoarding") ? (boolean) arguments.get("onBoarding") : false;
    }

    public boolean getRouteStarted() {
      return arguments.containsKey("routeStarted") ? (boolean) arguments.get("routeStarted") : false;
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToGalteTroFragment(actionId=" + getActionId() + "){"
          + "onBoarding=" + getOnBoarding()
          + ", routeStarted=" + getRouteStarted()
          + ", asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Directions to the plotter detail destination with one required string; plotterId is written
   * only by the constructor, so it cannot change after construction.
   */
  public static class ActionToPlotterDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToPlotterDetail(@NonNull String plotterId) {
      // Explicit run-time check, since @NonNull alone does not stop a null; the message names the
      // offending argument.
      if (plotterId == null) {
        throw new IllegalArgumentException("Argument \"plotterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("plotterId", plotterId);
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToPlotterDetail that = (ActionToPlotterDetail) object;
      if (arguments.containsKey("plotterId") != that.arguments.containsKey("plotterId")) {
        return false;
      }
      // Ids are compared with String.equals, so two actions built from equal but distinct strings
      // are equal; the null branch only guards against a missing key.
      if (getPlotterId() != null ? !getPlotterId().equals(that.getPlotterId()) : that.getPlotterId() != null) {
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
      // Worked example: for plotterId "a" (hashCode 97) the result is 31*(31*1+97)+actionId =
      // 31*128+actionId, i.e. 3968 plus the action id.
      result = 31 * result + (getPlotterId() != null ? getPlotterId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Strings get no default: the key is written only when present, and the constructor always
      // stores plotterId, so the bundle always carries it.
      if (arguments.containsKey("plotterId")) {
        String plotterId = (String) arguments.get("plotterId");
        __outBundle.putString("plotterId", plotterId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_plotterDetailFragment;
    }

    /**
     * Casts the raw map value back to String; it is the value given to the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlotterId() {
      return (String) arguments.get("plotterId");
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToPlotterDetailFragment(actionId=" + getActionId() + "){"
          + "plotterId=" + getPlotterId()
          + "}";
    }
  }

  /**
   * Directions to the route detail map with a required routeId and an optional asSingleScreen flag
   * that defaults to false.
   */
  public static class RouteDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private RouteDetailAction(@NonNull String routeId) {
      if (routeId == null) {
        throw new IllegalArgumentException("Argument \"routeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routeId", routeId);
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      RouteDetailAction that = (RouteDetailAction) object;
      if (arguments.containsKey("routeId") != that.arguments.containsKey("routeId")) {
        return false;
      }
      // routeId is compared by String.equals before the flag is compared.
      if (getRouteId() != null ? !getRouteId().equals(that.getRouteId()) : that.getRouteId() != null) {
        return false;
      }
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The hash folds in routeId's hash, the flag as 0 or 1, and the action id, in the same order
      // equals checks them.
      int result = 1;
      result = 31 * result + (getRouteId() != null ? getRouteId().hashCode() : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // routeId is copied as a string only when present, which the constructor guarantees;
      // asSingleScreen is filled with false when missing.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("routeId")) {
        String routeId = (String) arguments.get("routeId");
        __outBundle.putString("routeId", routeId);
      }
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_routeDetailMapFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRouteId() {
      return (String) arguments.get("routeId");
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToRouteDetailMapFragment(actionId=" + getActionId() + "){"
          + "routeId=" + getRouteId()
          + ", asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Directions to the DraraRo type destination with a single optional onBoarding flag, read as
   * false when absent.
   */
  public static class ActionToDraraRoTypeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToDraraRoTypeFragment() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToDraraRoTypeFragment that = (ActionToDraraRoTypeFragment) object;
      if (arguments.containsKey("onBoarding") != that.arguments.containsKey("onBoarding")) {
        return false;
      }
      if (getOnBoarding() != that.getOnBoarding()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A fresh instance hashes as 31 after the flag and then 961 plus the action id.
      int result = 1;
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // onBoarding is always written, defaulting to false.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("onBoarding")) {
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __outBundle.putBoolean("onBoarding", onBoarding);
      } else {
        __outBundle.putBoolean("onBoarding", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_draraRoTypeFragment;
    }

    public boolean getOnBoarding() {
      return arguments.containsKey("onBoarding") ? (boolean) arguments.get("onBoarding") : false;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToDraraRoTypeFragment(actionId=" + getActionId() + "){"
          + "onBoarding=" + getOnBoarding()
          + "}";
    }
  }

  /**
   * Directions to the DraraRo fuel destination with the same single-flag shape as the product list
   * action.
   */
  public static class ActionToDraraRoFuelFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToDraraRoFuelFragment() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToDraraRoFuelFragment that = (ActionToDraraRoFuelFragment) object;
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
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
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // asSingleScreen is always present in the output bundle, false by default.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_draraRoFuelFragment;
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToDraraRoFuelFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Directions to product detail with two required values (entitlementId, feature) and three
   * optional booleans; of those booleans only onBoarding has a setter in this class, the others
   * read as false when absent.
   */
  public static class ActionToProductDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToProductDetail(@NonNull String entitlementId,
        @NonNull EntitlementFeatureItemType feature) {
      // Each required value is checked right before it is stored; a null feature throws after
      // entitlementId is already in the map, and the partly filled object is lost with the
      // exception.
      if (entitlementId == null) {
        throw new IllegalArgumentException("Argument \"entitlementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entitlementId", entitlementId);
      if (feature == null) {
        throw new IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feature", feature);
    }

    /**
     * Writes onBoarding and returns this for chaining; the instance is changed in place.
     */
    @NonNull
    public ActionToProductDetail setOnBoarding(boolean onBoarding) {
      this.arguments.put("onBoarding", onBoarding);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToProductDetail that = (ActionToProductDetail) object;
      // Fields are compared in the order entitlementId, bought, onBoarding, asSingleScreen,
      // feature, action id; for each, key presence is checked before the value.
      if (arguments.containsKey("entitlementId") != that.arguments.containsKey("entitlementId")) {
        return false;
      }
      if (getEntitlementId() != null ? !getEntitlementId().equals(that.getEntitlementId()) : that.getEntitlementId() != null) {
        return false;
      }
      if (arguments.containsKey("bought") != that.arguments.containsKey("bought")) {
        return false;
      }
      if (getBought() != that.getBought()) {
        return false;
      }
      if (arguments.containsKey("onBoarding") != that.arguments.containsKey("onBoarding")) {
        return false;
      }
      if (getOnBoarding() != that.getOnBoarding()) {
        return false;
      }
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
        return false;
      }
      if (arguments.containsKey("feature") != that.arguments.containsKey("feature")) {
        return false;
      }
      // feature is compared with its own type's equals method.
      if (getFeature() != null ? !getFeature().equals(that.getFeature()) : that.getFeature() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Six terms are mixed in the same order as equals checks them; booleans add 0 or 1, and
      // objects add their hashCode.
      int result = 1;
      result = 31 * result + (getEntitlementId() != null ? getEntitlementId().hashCode() : 0);
      result = 31 * result + (getBought() ? 1 : 0);
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + (getFeature() != null ? getFeature().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // entitlementId is written as a string when present; each boolean falls back to false.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("entitlementId")) {
        String entitlementId = (String) arguments.get("entitlementId");
        __outBundle.putString("entitlementId", entitlementId);
      }
      if (arguments.containsKey("bought")) {
        boolean bought = (boolean) arguments.get("bought");
        __outBundle.putBoolean("bought", bought);
      } else {
        __outBundle.putBoolean("bought", false);
      }
      if (arguments.containsKey("onBoarding")) {
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __outBundle.putBoolean("onBoarding", onBoarding);
      } else {
        __outBundle.putBoolean("onBoarding", false);
      }
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      if (arguments.containsKey("feature")) {
        EntitlementFeatureItemType feature = (EntitlementFeatureItemType) arguments.get("feature");
        // Store the feature as Parcelable or Serializable, whichever its type supports.
        if (Parcelable.class.isAssignableFrom(EntitlementFeatureItemType.class) || feature == null) {
          __outBundle.putParcelable("feature", (Parcelable) Parcelable.class.cast(feature));
        } else if (Serializable.class.isAssignableFrom(EntitlementFeatureItemType.class)) {
          __outBundle.putSerializable("feature", (Serializable) Serializable.class.cast(feature));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable; Java enums
          // are Serializable, so an enum takes the branch above.
          throw new UnsupportedOperationException(EntitlementFeatureItemType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_productDetailFragment;
    }

    /**
     * Returns the entitlementId stored by the constructor, cast from the raw map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntitlementId() {
      return (String) arguments.get("entitlementId");
    }

    /**
     * Reads the bought flag, with false when the key is absent.
     */
    public boolean getBought() {
      return arguments.containsKey("bought") ? (boolean) arguments.get("bought") : false;
    }

    public boolean getOnBoarding() {
      return arguments.containsKey("onBoarding") ? (boolean) arguments.get("onBoarding") : false;
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    /**
     * Returns the feature stored by the constructor, cast from the raw map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public EntitlementFeatureItemType getFeature() {
      return (EntitlementFeatureItemType) arguments.get("feature");
    }

    @Override
    public String toString() {
      // Lists every argument through its getter, so defaults appear for keys that were never set.
      return "ActionProfileFragmentToProductDetailFragment(actionId=" + getActionId() + "){"
          + "entitlementId=" + getEntitlementId()
          + ", bought=" + getBought()
          + ", onBoarding=" + getOnBoarding()
          + ", asSingleScreen=" + getAsSingleScreen()
          + ", feature=" + getFeature()
          + "}";
    }
  }

  /**
   * Directions to the save-plotter destination with a required plotterId and an optional save-mode
   * flag kept under the key "isInitialSaveMode".
   */
  public static class ActionSetInitialSaveMode implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Same null check as the other required ids; the id is fixed once stored.
     */
    private ActionSetInitialSaveMode(@NonNull String plotterId) {
      if (plotterId == null) {
        throw new IllegalArgumentException("Argument \"plotterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("plotterId", plotterId);
    }

    /**
     * Writes the flag under "isInitialSaveMode", a key name that differs from this setter's name,
     * and returns this for chaining.
     */
    @NonNull
    public ActionSetInitialSaveMode setInitialSaveMode(boolean initialSaveMode) {
      this.arguments.put("isInitialSaveMode", initialSaveMode);
      return this;
    }

    /**
     * Alias that writes the same key through setInitialSaveMode, so either name gives an equal
     * object.
     */
    public ActionSetInitialSaveMode setIsInitialSaveMode(boolean initialSaveMode) {
      return setInitialSaveMode(initialSaveMode);
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSetInitialSaveMode that = (ActionSetInitialSaveMode) object;
      // Compares the save-mode flag first and plotterId second, each by presence and then value.
      if (arguments.containsKey("isInitialSaveMode") != that.arguments.containsKey("isInitialSaveMode")) {
        return false;
      }
      if (getInitialSaveMode() != that.getInitialSaveMode()) {
        return false;
      }
      if (arguments.containsKey("plotterId") != that.arguments.containsKey("plotterId")) {
        return false;
      }
      if (getPlotterId() != null ? !getPlotterId().equals(that.getPlotterId()) : that.getPlotterId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Mixes the flag, plotterId's hash and the action id in the same order as equals.
      int result = 1;
      result = 31 * result + (getInitialSaveMode() ? 1 : 0);
      result = 31 * result + (getPlotterId() != null ? getPlotterId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The flag is written first, as false when it was never set; plotterId follows as a string.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isInitialSaveMode")) {
        boolean isInitialSaveMode = (boolean) arguments.get("isInitialSaveMode");
        __outBundle.putBoolean("isInitialSaveMode", isInitialSaveMode);
      } else {
        __outBundle.putBoolean("isInitialSaveMode", false);
      }
      if (arguments.containsKey("plotterId")) {
        String plotterId = (String) arguments.get("plotterId");
        __outBundle.putString("plotterId", plotterId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileFragment_to_savePlotterFragment;
    }

    public boolean getInitialSaveMode() {
      return (boolean) arguments.get("isInitialSaveMode");
    }

    /**
     * Returns the id given to the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlotterId() {
      return (String) arguments.get("plotterId");
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToSavePlotterFragment(actionId=" + getActionId() + "){"
          + "isInitialSaveMode=" + getInitialSaveMode()
          + ", plotterId=" + getPlotterId()
          + "}";
    }
  }
}
