/*
 * Builds navigation directions that leave the product list: an argument-less pop action, a menu
 * action, and a product detail action. The product detail action needs an entitlement id and a
 * feature item type, accepts an optional bought flag, and also reports onBoarding and
 * asSingleScreen, which no method sets. Each action stores arguments in a private map and turns
 * them into a Bundle on demand. Unset flags resolve to defaults in the Bundle and getters alike.
 * equals compares both whether each key was set and the value it resolves to, while hashCode uses
 * only the resolved values.
 */
package com.core.nautical.entitlement.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.core.nautical.entitlement.model.EntitlementFeatureItemType;

import java.io.Serializable;
import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ProductListFragmentDirections {
  private ProductListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProductListFragmentPop() {
    // Pop needs no arguments; its Bundle is empty.
    return new ActionOnlyNavDirections(ResourceIds.action_productListFragment_pop);
  }

  @NonNull
  public static ProductListFragmentToMenuAction actionToMenu() {
    // Returns a menu action whose map is empty, so hideMenu resolves to false and useCloseMenuFade
    // to true.
    return new ProductListFragmentToMenuAction();
  }

  @NonNull
  public static ProductListFragmentToProductDetailAction actionToProductDetail(
      @NonNull String entitlementId, @NonNull EntitlementFeatureItemType feature) {
    // Null checks on both arguments happen in the constructor, which throws
    // IllegalArgumentException.
    return new ProductListFragmentToProductDetailAction(entitlementId, feature);
  }

  public static class ProductListFragmentToMenuAction implements NavDirections {
    /**
     * Keys appear only when set explicitly, which is how defaults are told apart in getArguments
     * and equals.
     */
    private final HashMap arguments = new HashMap();

    private ProductListFragmentToMenuAction() {
    }

    @NonNull
    public ProductListFragmentToMenuAction setHideMenu(boolean hideMenu) {
      // Overwrites any earlier value and returns this for chaining.
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __result.putBoolean("hideMenu", hideMenu);
      } else {
        // The Bundle always carries hideMenu; false when it was never set.
        __result.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __result.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        // Always taken, since no setter exists for useCloseMenuFade.
        __result.putBoolean("useCloseMenuFade", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_productListFragment_to_menuFragment;
    }

    public boolean getHideMenu() {
      return arguments.containsKey("hideMenu") ? (boolean) arguments.get("hideMenu") : false;
    }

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
      ProductListFragmentToMenuAction that = (ProductListFragmentToMenuAction) object;
      // Set-versus-default matters: setHideMenu(false) makes this action unequal to a fresh one
      // with the same resolved value.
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
      // Hash uses resolved values, so actions unequal only by set-versus-default still share a
      // hash.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductListFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }

  public static class ProductListFragmentToProductDetailAction implements NavDirections {
    /**
     * After construction the map holds entitlementId and feature; bought appears only after
     * setBought; onBoarding and asSingleScreen are never stored.
     */
    private final HashMap arguments = new HashMap();

    private ProductListFragmentToProductDetailAction(@NonNull String entitlementId,
        @NonNull EntitlementFeatureItemType feature) {
      // Each argument is checked just before it is stored; an exception abandons the object before
      // the caller receives it, so no partly filled action escapes.
      if (entitlementId == null) {
        throw new IllegalArgumentException("Argument \"entitlementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entitlementId", entitlementId);
      if (feature == null) {
        throw new IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feature", feature);
    }

    @NonNull
    public ProductListFragmentToProductDetailAction setBought(boolean bought) {
      // The flag is boxed and stored, replacing any earlier value; returns this for chaining.
      this.arguments.put("bought", bought);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true once constructed, since the constructor stores a non-null id.
      if (arguments.containsKey("entitlementId")) {
        String entitlementId = (String) arguments.get("entitlementId");
        __result.putString("entitlementId", entitlementId);
      }
      if (arguments.containsKey("bought")) {
        boolean bought = (boolean) arguments.get("bought");
        __result.putBoolean("bought", bought);
      } else {
        // bought resolves to false when setBought was never called.
        __result.putBoolean("bought", false);
      }
      if (arguments.containsKey("onBoarding")) {
        // No method stores onBoarding, so this branch is never taken and the Bundle gets false.
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __result.putBoolean("onBoarding", onBoarding);
      } else {
        __result.putBoolean("onBoarding", false);
      }
      if (arguments.containsKey("asSingleScreen")) {
        // Likewise never taken; asSingleScreen always goes into the Bundle as false.
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __result.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __result.putBoolean("asSingleScreen", false);
      }
      if (arguments.containsKey("feature")) {
        EntitlementFeatureItemType feature = (EntitlementFeatureItemType) arguments.get("feature");
        // The check is on the declared class: Parcelable storage wins if the type implements it.
        // Otherwise, an enum or any Serializable type takes the putSerializable branch below,
        // since Java enums are Serializable.
        if (Parcelable.class.isAssignableFrom(EntitlementFeatureItemType.class) || feature == null) {
          __result.putParcelable("feature", (Parcelable) Parcelable.class.cast(feature));
        } else if (Serializable.class.isAssignableFrom(EntitlementFeatureItemType.class)) {
          __result.putSerializable("feature", (Serializable) Serializable.class.cast(feature));
        } else {
          // Reached only when the type implements neither interface, and only at the time
          // getArguments runs.
          throw new UnsupportedOperationException(EntitlementFeatureItemType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_productListFragment_to_productDetailFragment;
    }

    @NonNull
    public String getEntitlementId() {
      // Never null, because the constructor rejects null and nothing removes the entry.
      return (String) arguments.get("entitlementId");
    }

    public boolean getBought() {
      // Returns the same default, false, that getArguments writes for an unset flag.
      return arguments.containsKey("bought") ? (boolean) arguments.get("bought") : false;
    }

    public boolean getOnBoarding() {
      // Always false here, since the key is never present.
      return arguments.containsKey("onBoarding") ? (boolean) arguments.get("onBoarding") : false;
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    @NonNull
    public EntitlementFeatureItemType getFeature() {
      // Never null, for the same reason as the entitlement id.
      return (EntitlementFeatureItemType) arguments.get("feature");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProductListFragmentToProductDetailAction that = (ProductListFragmentToProductDetailAction) object;
      // Both actions always hold this key, so this check cannot fail; the content comparison below
      // decides.
      if (arguments.containsKey("entitlementId") != that.arguments.containsKey("entitlementId")) {
        return false;
      }
      // Compares string content, so equal ids from different String objects still match.
      if (getEntitlementId() != null ? !getEntitlementId().equals(that.getEntitlementId()) : that.getEntitlementId() != null) {
        return false;
      }
      // An action given setBought(false) is not equal to one never given setBought, though both
      // report false.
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
      // Delegates to the feature type's equals.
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
      int result = 1;
      // Each term is folded in as result times 31 plus its hash; int overflow wraps silently,
      // which only changes the hash value.
      result = 31 * result + (getEntitlementId() != null ? getEntitlementId().hashCode() : 0);
      // The three flags add 1 when true and 0 when false, each then scaled by later
      // multiplications by 31.
      result = 31 * result + (getBought() ? 1 : 0);
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + (getFeature() != null ? getFeature().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows resolved values, so an unset flag prints as its default and cannot be told from one
      // set explicitly.
      return "ActionProductListFragmentToProductDetailFragment(actionId=" + getActionId() + "){"
          + "entitlementId=" + getEntitlementId()
          + ", bought=" + getBought()
          + ", onBoarding=" + getOnBoarding()
          + ", asSingleScreen=" + getAsSingleScreen()
          + ", feature=" + getFeature()
          + "}";
    }
  }
}
