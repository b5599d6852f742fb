/*
 * Reads a navigation argument Bundle into a typed holder for the optional "existingRegion" value,
 * which fromBundle stores as null when the key is absent; equality, hashing and the text form all
 * depend on that single value.
 */
package com.core.nautical.offlinemap.mapbox;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class CreateOfflineAreaFragmentArgs {
  /**
   * Raw map keyed by argument name; fromBundle puts the "existingRegion" key in both branches, so
   * containsKey is true for every instance built there.
   */
  private final HashMap arguments = new HashMap();

  private CreateOfflineAreaFragmentArgs() {
  }

  @NonNull
  public static CreateOfflineAreaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateOfflineAreaFragmentArgs __result = new CreateOfflineAreaFragmentArgs();
    // Sets the class loader so the Bundle can unmarshal the app's Parcelable or Serializable class
    // when the value is read.
    bundle.setClassLoader(CreateOfflineAreaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("existingRegion")) {
      // Tests the declared class, not the stored value, so an unsupported type fails with
      // UnsupportedOperationException before any cast.
      if (Parcelable.class.isAssignableFrom(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class) || Serializable.class.isAssignableFrom(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class)) {
        CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion existingRegion = (CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion) bundle.get("existingRegion");
        __result.arguments.put("existingRegion", existingRegion);
      } else {
        throw new UnsupportedOperationException(CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("existingRegion", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion getExistingRegion() {
    return (CreateOfflineAreaFragment.CreateOfflineAreaParams.EditExistingRegion) arguments.get("existingRegion");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreateOfflineAreaFragmentArgs that = (CreateOfflineAreaFragmentArgs) object;
    if (arguments.containsKey("existingRegion") != that.arguments.containsKey("existingRegion")) {
      return false;
    }
    // Two instances are equal when both regions are null or when the regions are equal by their
    // own equals.
    return getExistingRegion() != null ? getExistingRegion().equals(that.getExistingRegion()) : that.getExistingRegion() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null region hashes to 31 (31 * 1 + 0).
    result = 31 * result + (getExistingRegion() != null ? getExistingRegion().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateOfflineAreaFragmentArgs{" +
        "existingRegion=" + getExistingRegion() +
        "}";
  }
}
