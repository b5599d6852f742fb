/*
 * Builds the navigation actions that leave the map settings screen. Two of them carry nothing but
 * a resource id. The other three keep their arguments in a private map, expose typed getters with
 * defaults, and turn the map into a Bundle in getArguments, which the navigator passes to the
 * destination. The product detail action needs an entitlement id and a feature at construction and
 * rejects null for either. The menu action takes an optional hideMenu flag through a chainable
 * setter. In each argument class, equals and hashCode read through the same getters plus the
 * action id.
 */
package com.core.nautical.mapsettings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.core.nautical.entitlement.model.EntitlementFeatureItemType;

import java.io.Serializable;
import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MapSettingsFragmentDirections {
  /**
   * Returns an argument-free action identified only by the pop resource id.
   */
  @NonNull
  public static NavDirections actionMapSettingsFragmentPop() {
    return new ActionOnlyNavDirections(ResourceIds.action_mapSettingsFragment_pop);
  }

  /**
   * Returns an argument-free action for the aisSearchFragment destination id.
   */
  @NonNull
  public static NavDirections actionMapSettingsFragmentToAisSearchFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_mapSettingsFragment_to_aisSearchFragment);
  }

  @NonNull
  public static ActionMapSettingsToMenuFragment actionToMenuFragment() {
    return new ActionMapSettingsToMenuFragment();
  }

  /**
   * Both parameters are required: the constructor throws IllegalArgumentException when either is
   * null, so the annotation is backed by a runtime check.
   */
  @NonNull
  public static ActionMapSettingsToProductDetailFragment actionMapSettingsFragmentToProductDetailFragment(
      @NonNull String entitlementId, @NonNull EntitlementFeatureItemType feature) {
    return new ActionMapSettingsToProductDetailFragment(entitlementId, feature);
  }

  @NonNull
  public static ActionMapSettingsToProductListFragment actionMapSettingsFragmentToProductListFragment() {
    return new ActionMapSettingsToProductListFragment();
  }

  public static class ActionMapSettingsToMenuFragment implements NavDirections {
    /**
     * Maps each argument name to a boxed value; a key exists only after a setter has put it, and
     * getArguments fills in defaults for missing keys.
     */
    private final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionMapSettingsToMenuFragment that = (ActionMapSettingsToMenuFragment) object;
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

    /**
     * Folds each argument and the action id in with the multiplier 31. With hideMenu set to false
     * and useCloseMenuFade absent (read as true), the steps are 31*1+0=31, then 31*31+1=962, then
     * 962*31=29822 plus the action id, which wraps like any int sum if it exceeds the range.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Writes both keys every time, substituting false for hideMenu and true for useCloseMenuFade
     * when the map has no entry, so the receiving screen always finds both.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __outArguments.putBoolean("hideMenu", hideMenu);
      } else {
        __outArguments.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __outArguments.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        __outArguments.putBoolean("useCloseMenuFade", true);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_mapSettingsFragment_to_menuFragment;
    }

    public boolean getHideMenu() {
      return (boolean) arguments.get("hideMenu");
    }

    /**
     * Uses the same true default as getArguments when the key is absent.
     */
    public boolean getUseCloseMenuFade() {
      return arguments.containsKey("useCloseMenuFade") ? (boolean) arguments.get("useCloseMenuFade") : true;
    }

    /**
     * Overwrites any earlier hideMenu value and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMapSettingsToMenuFragment setHideMenu(boolean hideMenu) {
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    /**
     * Private, so only code inside MapSettingsFragmentDirections can construct it, as
     * actionToMenuFragment does.
     */
    @SuppressWarnings("unchecked")
    private ActionMapSettingsToMenuFragment() {
    }

    @Override
    public String toString() {
      return "ActionMapSettingsFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }

  /**
   * Action toward the product list with a single optional flag, asSingleScreen, which reads as
   * false unless stored.
   */
  public static class ActionMapSettingsToProductListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionMapSettingsToProductListFragment that = (ActionMapSettingsToProductListFragment) object;
      // Key presence is compared before the value, so an explicit false and a missing entry are
      // not equal even though both read as false.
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

    /**
     * With asSingleScreen false the result is 31*1+0=31, then 31*31=961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Always writes asSingleScreen, using false when the map lacks it.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outArguments.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outArguments.putBoolean("asSingleScreen", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_mapSettingsFragment_to_productListFragment;
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    @SuppressWarnings("unchecked")
    private ActionMapSettingsToProductListFragment() {
    }

    @Override
    public String toString() {
      return "ActionMapSettingsFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Action toward a product detail screen. entitlementId and feature are set once by the
   * constructor, while bought, onBoarding and asSingleScreen read as false unless present in the
   * map.
   */
  public static class ActionMapSettingsToProductDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionMapSettingsToProductDetailFragment that = (ActionMapSettingsToProductDetailFragment) object;
      if (arguments.containsKey("entitlementId") != that.arguments.containsKey("entitlementId")) {
        return false;
      }
      // Compares the ids with String.equals rather than by reference, and treats two nulls as
      // equal.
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
      // Compares feature values with equals, falling back to a null check on both sides.
      if (getFeature() != null ? !getFeature().equals(that.getFeature()) : that.getFeature() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Each argument contributes in declaration order: null references add 0, booleans add 1 or 0,
     * and the action id is added last.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEntitlementId() != null ? getEntitlementId().hashCode() : 0);
      result = 31 * result + (getBought() ? 1 : 0);
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + (getFeature() != null ? getFeature().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Unlike the boolean flags, entitlementId has no default; the key is written only when
      // present, and the constructor always stores it.
      if (arguments.containsKey("entitlementId")) {
        String entitlementId = (String) arguments.get("entitlementId");
        __outArguments.putString("entitlementId", entitlementId);
      }
      if (arguments.containsKey("bought")) {
        boolean bought = (boolean) arguments.get("bought");
        __outArguments.putBoolean("bought", bought);
      } else {
        __outArguments.putBoolean("bought", false);
      }
      if (arguments.containsKey("onBoarding")) {
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __outArguments.putBoolean("onBoarding", onBoarding);
      } else {
        __outArguments.putBoolean("onBoarding", false);
      }
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outArguments.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outArguments.putBoolean("asSingleScreen", false);
      }
      if (arguments.containsKey("feature")) {
        EntitlementFeatureItemType feature = (EntitlementFeatureItemType) arguments.get("feature");
        // The feature type is stored as Parcelable when possible, otherwise as Serializable.
        if (Parcelable.class.isAssignableFrom(EntitlementFeatureItemType.class) || feature == null) {
          __outArguments.putParcelable("feature", (Parcelable) Parcelable.class.cast(feature));
        } else if (Serializable.class.isAssignableFrom(EntitlementFeatureItemType.class)) {
          __outArguments.putSerializable("feature", (Serializable) Serializable.class.cast(feature));
        } else {
          throw new UnsupportedOperationException(EntitlementFeatureItemType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_mapSettingsFragment_to_productDetailFragment;
    }

    /**
     * Returns the id supplied to the constructor, cast back from the map's Object value.
     */
    @NonNull
    public String getEntitlementId() {
      return (String) arguments.get("entitlementId");
    }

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
     * Returns the feature stored by the constructor.
     */
    @NonNull
    public EntitlementFeatureItemType getFeature() {
      return (EntitlementFeatureItemType) arguments.get("feature");
    }

    /**
     * Checks each argument before storing it. A null entitlementId throws before feature is
     * examined, so the message names the first null in parameter order.
     */
    @SuppressWarnings("unchecked")
    private ActionMapSettingsToProductDetailFragment(@NonNull String entitlementId,
        @NonNull EntitlementFeatureItemType feature) {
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
     * Prints every argument through its getter, so unset flags show their defaults rather than
     * appearing as missing.
     */
    @Override
    public String toString() {
      return "ActionMapSettingsFragmentToProductDetailFragment(actionId=" + getActionId() + "){"
          + "entitlementId=" + getEntitlementId()
          + ", bought=" + getBought()
          + ", onBoarding=" + getOnBoarding()
          + ", asSingleScreen=" + getAsSingleScreen()
          + ", feature=" + getFeature()
          + "}";
    }
  }
}
