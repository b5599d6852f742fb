/*
 * Builds the navigation actions that lead away from the offline map list. Three static factory
 * methods each return a new action object. Each action implements NavDirections by pairing a fixed
 * action id with a Bundle built from its private argument map. The map is an untyped HashMap keyed
 * by the same strings that go into the Bundle, so getArguments, the getters, equals, hashCode and
 * toString all read the same entries. Only the details action fills its map, in its constructor.
 * The other two start empty and fall back to their default values whenever a Bundle is built or a
 * getter is called.
 */
package com.core.nautical.offlinemap.mapbox;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;
import app.res.ResourceIds;

public class OfflineMapListFragmentDirections {
  /**
   * Takes no arguments, so the returned action never carries a region and its Bundle holds null
   * under "existingRegion".
   */
  @NonNull
  public static ActionToCreateOfflineArea actionOfflineMapListFragmentToCreateOfflineAreaFragment() {
    return new ActionToCreateOfflineArea();
  }

  /**
   * Returns an action with hideMenu and useCloseMenuFade unset, so the destination receives false
   * and true respectively.
   */
  @NonNull
  public static ActionToMenu actionOfflineMapListFragmentToMenuFragment() {
    return new ActionToMenu();
  }

  /**
   * Both parameters are stored as given, null included, so the built Bundle always holds both
   * keys.
   */
  @NonNull
  public static ActionToOfflineMapDetails actionToOfflineMapDetails(
      OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion existingRegionParams,
      OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion newRegionParams) {
    return new ActionToOfflineMapDetails(existingRegionParams, newRegionParams);
  }

  /**
   * Its single argument slot, "existingRegion", is never put into the map by any method here, so
   * every instance reports it as unset and returns null from getExistingRegion.
   */
  public static class ActionToCreateOfflineArea implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The branch is chosen by the declared class, not the value. A Parcelable type goes in with
      // putParcelable, a Serializable one with putSerializable, and any other type throws. A null
      // value always takes the first branch, where casting null succeeds.
      if (arguments.containsKey("existingRegion")) {
        CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion existingRegion = (CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion) arguments.get("existingRegion");
        if (Parcelable.class.isAssignableFrom(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class) || existingRegion == null) {
          __outBundle.putParcelable("existingRegion", Parcelable.class.cast(existingRegion));
        } else if (Serializable.class.isAssignableFrom(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class)) {
          __outBundle.putSerializable("existingRegion", Serializable.class.cast(existingRegion));
        } else {
          throw new UnsupportedOperationException(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Even with the key absent, null is written, so the receiving side finds the key present
        // with a null value.
        __outBundle.putSerializable("existingRegion", null);
      }
      return __outBundle;
    }

    public CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion getExistingRegion() {
      return (CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion) arguments.get("existingRegion");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionToCreateOfflineArea that = (ActionToCreateOfflineArea) object;
      // Presence of the key is compared before the value, so an instance that stored null would
      // differ from one that never stored the key.
      if (arguments.containsKey("existingRegion") != that.arguments.containsKey("existingRegion")) {
        return false;
      }
      if (getExistingRegion() != null ? !getExistingRegion().equals(that.getExistingRegion()) : that.getExistingRegion() != null) {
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
      // With no region the hash is 31*1+0 = 31, then 31*31 plus the action id.
      result = 31 * result + (getExistingRegion() != null ? getExistingRegion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfflineMapListFragmentToCreateOfflineAreaFragment(actionId=" + getActionId() + "){"
          + "existingRegion=" + getExistingRegion()
          + "}";
    }

    /**
     * Private, so instances come only from the static factory in the enclosing class.
     */
    private ActionToCreateOfflineArea() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_offlineMapListFragment_to_createOfflineAreaFragment;
    }
  }

  /**
   * The constructor always fills both argument slots, so containsKey is true for each key in every
   * instance and presence never differs in equals.
   */
  public static class ActionToOfflineMapDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToOfflineMapDetails(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion existingRegionParams,
        OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion newRegionParams) {
      arguments.put("existingRegionParams", existingRegionParams);
      arguments.put("newRegionParams", newRegionParams);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Because both keys are always present, each value is written on every call, and a null
      // value goes through putParcelable with a null payload.
      if (arguments.containsKey("existingRegionParams")) {
        OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion existingRegionParams = (OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion) arguments.get("existingRegionParams");
        if (Parcelable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class) || existingRegionParams == null) {
          __outBundle.putParcelable("existingRegionParams", Parcelable.class.cast(existingRegionParams));
        } else if (Serializable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class)) {
          __outBundle.putSerializable("existingRegionParams", Serializable.class.cast(existingRegionParams));
        } else {
          throw new UnsupportedOperationException(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("newRegionParams")) {
        OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion newRegionParams = (OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion) arguments.get("newRegionParams");
        if (Parcelable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class) || newRegionParams == null) {
          __outBundle.putParcelable("newRegionParams", Parcelable.class.cast(newRegionParams));
        } else if (Serializable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class)) {
          __outBundle.putSerializable("newRegionParams", Serializable.class.cast(newRegionParams));
        } else {
          throw new UnsupportedOperationException(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    public OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion getExistingRegionParams() {
      return (OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion) arguments.get("existingRegionParams");
    }

    public OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion getNewRegionParams() {
      return (OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion) arguments.get("newRegionParams");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionToOfflineMapDetails that = (ActionToOfflineMapDetails) object;
      if (arguments.containsKey("existingRegionParams") != that.arguments.containsKey("existingRegionParams")) {
        return false;
      }
      if (getExistingRegionParams() != null ? !getExistingRegionParams().equals(that.getExistingRegionParams()) : that.getExistingRegionParams() != null) {
        return false;
      }
      if (arguments.containsKey("newRegionParams") != that.arguments.containsKey("newRegionParams")) {
        return false;
      }
      if (getNewRegionParams() != null ? !getNewRegionParams().equals(that.getNewRegionParams()) : that.getNewRegionParams() != null) {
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
      // With both params null: 31*1+0 = 31, then 31*31+0 = 961, then 31*961 = 29791 plus the
      // action id.
      result = 31 * result + (getExistingRegionParams() != null ? getExistingRegionParams().hashCode() : 0);
      result = 31 * result + (getNewRegionParams() != null ? getNewRegionParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfflineMapListFragmentToOfflineMapDetailsFragment(actionId=" + getActionId() + "){"
          + "existingRegionParams=" + getExistingRegionParams()
          + ", newRegionParams=" + getNewRegionParams()
          + "}";
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_offlineMapListFragment_to_offlineMapDetailsFragment;
    }
  }

  /**
   * Has two boolean arguments with defaults false for hideMenu and true for useCloseMenuFade. Its
   * map has no writer, so these defaults apply every time.
   */
  public static class ActionToMenu implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToMenu() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __outBundle.putBoolean("hideMenu", hideMenu);
      } else {
        // This default must match the fallback in getHideMenu, or the Bundle and the getter would
        // disagree.
        __outBundle.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __outBundle.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        // The fade defaults to true, the opposite of hideMenu's default, and must likewise match
        // getUseCloseMenuFade.
        __outBundle.putBoolean("useCloseMenuFade", true);
      }
      return __outBundle;
    }

    public boolean getHideMenu() {
      return arguments.containsKey("hideMenu") ? (boolean) arguments.get("hideMenu") : false;
    }

    public boolean getUseCloseMenuFade() {
      return arguments.containsKey("useCloseMenuFade") ? (boolean) arguments.get("useCloseMenuFade") : true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionToMenu that = (ActionToMenu) object;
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
      // Booleans count as 1 or 0. With the defaults the hash is 31*1+0 = 31, then 31*31+1 = 962,
      // then 31*962 = 29822 plus the action id.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfflineMapListFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_offlineMapListFragment_to_menuFragment;
    }
  }
}
