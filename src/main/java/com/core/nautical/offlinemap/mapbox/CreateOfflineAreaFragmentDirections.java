/*
 * Builds navigation actions leaving the create-offline-area screen: a plain pop action with no
 * arguments, and an action to the offline map details screen carrying an existing-region value and
 * a new-region value. getArguments packs those values into a Bundle under the same keys that
 * OfflineMapDetailsFragmentArgs.fromBundle reads back, so the key names must stay in step on both
 * sides. Equality and hashing include the action id as well as both values.
 */
package com.core.nautical.offlinemap.mapbox;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.res.ResourceIds;

public class CreateOfflineAreaFragmentDirections {
  @NonNull
  public static NavDirections actionCreateOfflineAreaFragmentPop() {
    // Carries only the action resource id and no arguments.
    return new ActionOnlyNavDirections(ResourceIds.action_createOfflineAreaFragment_pop);
  }

  @NonNull
  public static ActionToOfflineMapDetails actionCreateOfflineAreaFragmentToOfflineMapDetailsFragment(
      OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion existingRegionParams,
      OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion newRegionParams) {
    // Both values are stored even when null; nothing here requires either one to be set.
    return new ActionToOfflineMapDetails(existingRegionParams, newRegionParams);
  }

  static public class ActionToOfflineMapDetails implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor puts both keys, so each containsKey check
     * below is true for every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionToOfflineMapDetails(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion existingRegionParams,
        OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion newRegionParams) {
      arguments.put("existingRegionParams", existingRegionParams);
      arguments.put("newRegionParams", newRegionParams);
    }

    @SuppressWarnings("unchecked")
    public OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion getExistingRegionParams() {
      return (OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion) arguments.get("existingRegionParams");
    }

    @SuppressWarnings("unchecked")
    public OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion getNewRegionParams() {
      return (OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion) arguments.get("newRegionParams");
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_createOfflineAreaFragment_to_offlineMapDetailsFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("existingRegionParams")) {
        OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion existingRegionParams = (OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion) arguments.get("existingRegionParams");
        // A null value goes through putParcelable whatever the declared type, since
        // Parcelable.class.cast(null) returns null, so the key is still written and reads back as
        // null.
        if (Parcelable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class) || existingRegionParams == null) {
          __result.putParcelable("existingRegionParams", Parcelable.class.cast(existingRegionParams));
        } else if (Serializable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class)) {
          __result.putSerializable("existingRegionParams", Serializable.class.cast(existingRegionParams));
        } else {
          // The test is on the declared class, so this throws for any non-null value of a type
          // that is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("newRegionParams")) {
        OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion newRegionParams = (OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion) arguments.get("newRegionParams");
        if (Parcelable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class) || newRegionParams == null) {
          __result.putParcelable("newRegionParams", Parcelable.class.cast(newRegionParams));
        } else if (Serializable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class)) {
          __result.putSerializable("newRegionParams", Serializable.class.cast(newRegionParams));
        } else {
          throw new UnsupportedOperationException(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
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
      // Nulls compare equal only to nulls; otherwise the existing-region values' own equals
      // decides.
      if (getExistingRegionParams() != null ? !getExistingRegionParams().equals(that.getExistingRegionParams()) : that.getExistingRegionParams() != null) {
        return false;
      }
      if (arguments.containsKey("newRegionParams") != that.arguments.containsKey("newRegionParams")) {
        return false;
      }
      if (getNewRegionParams() != null ? !getNewRegionParams().equals(that.getNewRegionParams()) : that.getNewRegionParams() != null) {
        return false;
      }
      // The action id is part of the action's identity, although every instance of this class
      // returns the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getExistingRegionParams() != null ? getExistingRegionParams().hashCode() : 0);
      result = 31 * result + (getNewRegionParams() != null ? getNewRegionParams().hashCode() : 0);
      // With both values null the hash is 31 * 31 * 31 plus the action id, that is 29791 plus the
      // id; each earlier term is multiplied by 31 once per later field.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Names the action id and both values; a null value prints as "null".
      return "ActionCreateOfflineAreaFragmentToOfflineMapDetailsFragment(actionId=" + getActionId() + "){" +
          "existingRegionParams=" + getExistingRegionParams() +
          ", newRegionParams=" + getNewRegionParams() +
          "}";
    }
  }
}
