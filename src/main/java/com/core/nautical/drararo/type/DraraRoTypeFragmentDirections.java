/*
 * Builds navigation directions from the boat-type screen. It has two argument-less actions (pop
 * and brand search), a menu action with hideMenu and useCloseMenuFade arguments, and a
 * model-search action carrying one required BoatBrandModelBundle. Each action keeps its arguments
 * in a private map and converts them to a Bundle only when getArguments is called. For the bundle
 * object, that conversion picks Parcelable or Serializable storage by a class check. equals
 * compares which keys were set as well as the values they resolve to.
 */
package com.core.nautical.drararo.type;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.core.nautical.drararo.repository.BoatBrandModelBundle;

import java.io.Serializable;
import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DraraRoTypeFragmentDirections {
  private DraraRoTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDraraRoTypeFragmentPop() {
    return new ActionOnlyNavDirections(ResourceIds.action_draraRoTypeFragment_pop);
  }

  @NonNull
  public static NavDirections actionDraraRoTypeFragmentToDraraRoSearchBrandFragment() {
    // Like pop, this action carries only an id and an empty Bundle.
    return new ActionOnlyNavDirections(ResourceIds.action_draraRoTypeFragment_to_draraRoSearchBrandFragment);
  }

  @NonNull
  public static DraraRoTypeFragmentToSearchModelAction actionDraraRoTypeFragmentToDraraRoSearchModelFragment(
      @NonNull BoatBrandModelBundle brandAndModel) {
    // The null check happens in the action's constructor, which throws IllegalArgumentException.
    return new DraraRoTypeFragmentToSearchModelAction(brandAndModel);
  }

  @NonNull
  public static DraraRoTypeFragmentToMenuAction actionToMenu() {
    return new DraraRoTypeFragmentToMenuAction();
  }

  public static class DraraRoTypeFragmentToMenuAction implements NavDirections {
    /**
     * Holds only arguments set explicitly; missing keys resolve to defaults in getArguments and
     * the getters.
     */
    private final HashMap arguments = new HashMap();

    private DraraRoTypeFragmentToMenuAction() {
    }

    @NonNull
    public DraraRoTypeFragmentToMenuAction setHideMenu(boolean hideMenu) {
      // Boxes and stores the flag, replacing any earlier value; returns this for chaining.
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
        // With no explicit value the Bundle still gets hideMenu, set to false.
        __result.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __result.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        // Always taken, since no method writes useCloseMenuFade; the Bundle therefore always holds
        // true.
        __result.putBoolean("useCloseMenuFade", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_draraRoTypeFragment_to_menuFragment;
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
      DraraRoTypeFragmentToMenuAction that = (DraraRoTypeFragmentToMenuAction) object;
      // Presence is compared before value, so an action with setHideMenu(false) is not equal to a
      // fresh one although both resolve to false.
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
      // Uses resolved values only, so the two actions from the example above share a hash while
      // being unequal.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDraraRoTypeFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }

  public static class DraraRoTypeFragmentToSearchModelAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private DraraRoTypeFragmentToSearchModelAction(@NonNull BoatBrandModelBundle brandAndModel) {
      // The annotation alone does not stop a null at runtime; rejecting it here is what lets
      // getBrandAndModel promise a non-null result.
      if (brandAndModel == null) {
        throw new IllegalArgumentException("Argument \"brandAndModel\" is marked as non-null but was passed a null value.");
      }
      // After construction this key is always present, so the containsKey checks on it in
      // getArguments and equals always see true on both sides.
      this.arguments.put("brandAndModel", brandAndModel);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("brandAndModel")) {
        BoatBrandModelBundle brandAndModel = (BoatBrandModelBundle) arguments.get("brandAndModel");
        // The check is on the declared class, so if BoatBrandModelBundle implements Parcelable it
        // goes in as Parcelable even if it is also Serializable. A null would also take this
        // branch, but the constructor keeps the value from being null.
        if (Parcelable.class.isAssignableFrom(BoatBrandModelBundle.class) || brandAndModel == null) {
          __result.putParcelable("brandAndModel", (Parcelable) Parcelable.class.cast(brandAndModel));
        } else if (Serializable.class.isAssignableFrom(BoatBrandModelBundle.class)) {
          __result.putSerializable("brandAndModel", (Serializable) Serializable.class.cast(brandAndModel));
        } else {
          // Reached only if the class implements neither interface, and only when getArguments
          // runs, not when the action is built.
          throw new UnsupportedOperationException(BoatBrandModelBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_draraRoTypeFragment_to_draraRoSearchModelFragment;
    }

    @NonNull
    public BoatBrandModelBundle getBrandAndModel() {
      // Never null: the constructor rejects null and no method removes or replaces the entry.
      return (BoatBrandModelBundle) arguments.get("brandAndModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DraraRoTypeFragmentToSearchModelAction that = (DraraRoTypeFragmentToSearchModelAction) object;
      if (arguments.containsKey("brandAndModel") != that.arguments.containsKey("brandAndModel")) {
        return false;
      }
      // Equality is delegated to BoatBrandModelBundle.equals, so actions built from distinct but
      // equal bundles compare equal.
      if (getBrandAndModel() != null ? !getBrandAndModel().equals(that.getBrandAndModel()) : that.getBrandAndModel() != null) {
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
      // Combines the bundle's own hashCode with the action id.
      result = 31 * result + (getBrandAndModel() != null ? getBrandAndModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The bundle is rendered with its own toString.
      return "ActionDraraRoTypeFragmentToDraraRoSearchModelFragment(actionId=" + getActionId() + "){"
          + "brandAndModel=" + getBrandAndModel()
          + "}";
    }
  }
}
