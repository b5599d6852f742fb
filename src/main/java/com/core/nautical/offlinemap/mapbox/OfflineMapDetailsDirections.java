/*
 * Builds navigation actions leaving the offline map details screen: a plain pop, and an action to
 * the create-offline-area screen whose optional "existingRegion" value is set through a chained
 * setter. getArguments writes that value under the key CreateOfflineAreaFragmentArgs.fromBundle
 * reads, and writes null when no value was set, so the destination always finds the key.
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

public class OfflineMapDetailsDirections {
  @NonNull
  public static NavDirections actionOfflineMapDetailsFragmentPop() {
    return new ActionOnlyNavDirections(ResourceIds.action_offlineMapDetailsFragment_pop);
  }

  @NonNull
  public static ActionToCreateOfflineArea actionToCreateOfflineArea() {
    return new ActionToCreateOfflineArea();
  }

  static public class ActionToCreateOfflineArea implements NavDirections {
    /**
     * Starts empty; only setExistingRegion adds the key, so containsKey tells whether the setter
     * was called, even with null.
     */
    private final HashMap arguments = new HashMap();

    private ActionToCreateOfflineArea() {
    }

    /**
     * Returns this so calls can be chained, as in
     * actionToCreateOfflineArea().setExistingRegion(region).
     */
    @NonNull
    public ActionToCreateOfflineArea setExistingRegion(
        CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion existingRegion) {
      this.arguments.put("existingRegion", existingRegion);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion getExistingRegion() {
      // Returns null when the setter was never called.
      return (CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion) arguments.get("existingRegion");
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_offlineMapDetailsFragment_to_createOfflineAreaFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("existingRegion")) {
        CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion existingRegion = (CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion) arguments.get("existingRegion");
        // A null value goes through putParcelable so the key is written and reads back as null.
        if (Parcelable.class.isAssignableFrom(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class) || existingRegion == null) {
          __result.putParcelable("existingRegion", Parcelable.class.cast(existingRegion));
        } else if (Serializable.class.isAssignableFrom(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class)) {
          __result.putSerializable("existingRegion", Serializable.class.cast(existingRegion));
        } else {
          // Thrown only when the declared type is neither Parcelable nor Serializable and a
          // non-null value was set.
          throw new UnsupportedOperationException(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no value set the key is still written as null, so a receiving fromBundle sees it
        // present and stores null.
        __result.putSerializable("existingRegion", null);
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
      ActionToCreateOfflineArea that = (ActionToCreateOfflineArea) object;
      // An action whose setter was called with null differs from one never set, because key
      // presence is compared before the values.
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
      result = 31 * result + (getExistingRegion() != null ? getExistingRegion().hashCode() : 0);
      // With no region the hash is 31 * 31 plus the action id, that is 961 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfflineMapDetailsFragmentToCreateOfflineAreaFragment(actionId=" + getActionId() + "){" +
          "existingRegion=" + getExistingRegion() +
          "}";
    }
  }
}
