/*
 * Builds the navigation actions that leave the profile settings screen: two carry no arguments,
 * and two return small action objects that hold their arguments in a name-to-value map. A caller
 * hands the returned NavDirections to the navigation layer, which reads getActionId for the
 * destination and getArguments for the Bundle the target screen receives. Each action object keeps
 * its map private and fills it only in its constructor, so every optional flag falls back to false
 * when the Bundle is built. equals and hashCode let two actions with the same id and arguments
 * compare as the same navigation request.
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

public class ProfileSettingsFragmentDirections {
  @NonNull
  public static NavDirections actionProfileSettingsFragmentPop() {
    // No Bundle travels with this action; the resource id alone picks the destination.
    return new ActionOnlyNavDirections(ResourceIds.action_profileSettingsFragment_pop);
  }

  @NonNull
  public static NavDirections actionProfileSettingsFragmentToEditProfileFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_profileSettingsFragment_to_editProfileFragment);
  }

  /**
   * Takes no parameters because the list action's only flag, asSingleScreen, defaults to false.
   */
  @NonNull
  public static ActionToProductListFragment actionProfileSettingsFragmentToProductListFragment() {
    return new ActionToProductListFragment();
  }

  /**
   * Both arguments are required, and a null for either makes the constructor throw
   * IllegalArgumentException before any action is returned.
   */
  @NonNull
  public static ActionToProductDetailFragment actionProfileSettingsFragmentToProductDetailFragment(
      @NonNull String entitlementId, @NonNull EntitlementFeatureItemType feature) {
    return new ActionToProductDetailFragment(entitlementId, feature);
  }

  public static class ActionToProductListFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; nothing in this class puts into it, so it stays empty and
     * every lookup falls back to its default.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionProfileSettingsFragmentToProductListFragment.
     */
    private ActionToProductListFragment() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileSettingsFragment_to_productListFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is absent here, so the Bundle gets asSingleScreen=false and the target screen can
      // read the flag without handling a missing key.
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __result.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __result.putBoolean("asSingleScreen", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToProductListFragment that = (ActionToProductListFragment) object;
      // Comparing key presence first keeps an explicit false distinct from an absent key, even
      // though both getters return false.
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
      // With asSingleScreen false the result is 31*(31*1+0)+actionId, that is 961 plus the action
      // id; hashing through the same getters equals uses keeps equal objects on equal hashes.
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean getAsSingleScreen() {
      // containsKey guards the unboxing cast, which would throw NullPointerException on a missing
      // key.
      return arguments.containsKey("asSingleScreen") && (boolean) arguments.get("asSingleScreen");
    }

    @Override
    public String toString() {
      return "ActionProfileSettingsFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  public static class ActionToProductDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToProductDetailFragment(@NonNull String entitlementId,
        @NonNull EntitlementFeatureItemType feature) {
      // Checked at run time because @NonNull is only an annotation and does not stop a Java caller
      // from passing null.
      if (entitlementId == null) {
        throw new IllegalArgumentException("Argument \"entitlementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entitlementId", entitlementId);
      if (feature == null) {
        throw new IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feature", feature);
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_profileSettingsFragment_to_productDetailFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always present after construction, so the Bundle always carries entitlementId.
      if (arguments.containsKey("entitlementId")) {
        String entitlementId = (String) arguments.get("entitlementId");
        __result.putString("entitlementId", entitlementId);
      }
      // bought, onBoarding and asSingleScreen are never put into the map, so each of these three
      // branches writes false.
      if (arguments.containsKey("bought")) {
        boolean bought = (boolean) arguments.get("bought");
        __result.putBoolean("bought", bought);
      } else {
        __result.putBoolean("bought", false);
      }
      if (arguments.containsKey("onBoarding")) {
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __result.putBoolean("onBoarding", onBoarding);
      } else {
        __result.putBoolean("onBoarding", false);
      }
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __result.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __result.putBoolean("asSingleScreen", false);
      }
      if (arguments.containsKey("feature")) {
        EntitlementFeatureItemType feature = (EntitlementFeatureItemType) arguments.get("feature");
        // The type test picks the Bundle method: a Parcelable type goes through putParcelable,
        // otherwise a Serializable one through putSerializable, otherwise
        // UnsupportedOperationException; the null test is not reached through the constructor,
        // which rejects a null feature.
        if (Parcelable.class.isAssignableFrom(EntitlementFeatureItemType.class) || feature == null) {
          __result.putParcelable("feature", (Parcelable) Parcelable.class.cast(feature));
        } else if (Serializable.class.isAssignableFrom(EntitlementFeatureItemType.class)) {
          __result.putSerializable("feature", (Serializable) Serializable.class.cast(feature));
        } else {
          throw new UnsupportedOperationException(EntitlementFeatureItemType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToProductDetailFragment that = (ActionToProductDetailFragment) object;
      // Each argument is checked for presence and then for value, in the same order hashCode folds
      // them in.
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
      // Delegates to the feature type's own equals, so how that type defines equality decides
      // whether two actions match.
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
      result = 31 * result + (getEntitlementId() != null ? getEntitlementId().hashCode() : 0);
      result = 31 * result + (getBought() ? 1 : 0);
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + (getFeature() != null ? getFeature().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntitlementId() {
      // Returns the stored value as is; the constructor's null check is what makes the @NonNull
      // promise hold.
      return (String) arguments.get("entitlementId");
    }

    @SuppressWarnings("unchecked")
    public boolean getBought() {
      return arguments.containsKey("bought") && (boolean) arguments.get("bought");
    }

    @SuppressWarnings("unchecked")
    public boolean getOnBoarding() {
      return arguments.containsKey("onBoarding") && (boolean) arguments.get("onBoarding");
    }

    @SuppressWarnings("unchecked")
    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") && (boolean) arguments.get("asSingleScreen");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EntitlementFeatureItemType getFeature() {
      return (EntitlementFeatureItemType) arguments.get("feature");
    }

    @Override
    public String toString() {
      // Renders every argument through its getter, so flags that were never set print as false.
      return "ActionProfileSettingsFragmentToProductDetailFragment(actionId=" + getActionId() + "){"
          + "entitlementId=" + getEntitlementId()
          + ", bought=" + getBought()
          + ", onBoarding=" + getOnBoarding()
          + ", asSingleScreen=" + getAsSingleScreen()
          + ", feature=" + getFeature()
          + "}";
    }
  }
}
