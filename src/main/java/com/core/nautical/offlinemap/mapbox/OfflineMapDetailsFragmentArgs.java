/*
 * Reads the details screen's navigation Bundle into a typed holder for two required values, the
 * existing-region and new-region parameters. fromBundle checks the keys in order and throws
 * IllegalArgumentException for the first one missing, though a key that is present may still hold
 * null. The keys match those written by CreateOfflineAreaFragmentDirections, and equals, hashCode
 * and toString all work over both stored values.
 */
package com.core.nautical.offlinemap.mapbox;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class OfflineMapDetailsFragmentArgs {
  /**
   * Raw map keyed by argument name; a successful fromBundle always leaves both keys in it.
   */
  private final HashMap arguments = new HashMap();

  private OfflineMapDetailsFragmentArgs() {
  }

  @NonNull
  public static OfflineMapDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OfflineMapDetailsFragmentArgs __result = new OfflineMapDetailsFragmentArgs();
    // Sets the class loader so the Bundle can unmarshal the app's classes when values are read.
    bundle.setClassLoader(OfflineMapDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("existingRegionParams")) {
      // Tests the declared class rather than the value, so the cast below applies to whatever
      // object the Bundle holds, including null.
      if (Parcelable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class) || Serializable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class)) {
        OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion existingRegionParams = (OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion) bundle.get("existingRegionParams");
        __result.arguments.put("existingRegionParams", existingRegionParams);
      } else {
        throw new UnsupportedOperationException(OfflineMapDetailsFragment.OfflineMapDetailsParams.ExistingRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key fails construction outright; unlike the create-area arguments there is no
      // null default.
      throw new IllegalArgumentException("Required argument \"existingRegionParams\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("newRegionParams")) {
      if (Parcelable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class) || Serializable.class.isAssignableFrom(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class)) {
        OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion newRegionParams = (OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion) bundle.get("newRegionParams");
        __result.arguments.put("newRegionParams", newRegionParams);
      } else {
        throw new UnsupportedOperationException(OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only after existingRegionParams was found, so a Bundle lacking both keys reports
      // existingRegionParams.
      throw new IllegalArgumentException("Required argument \"newRegionParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OfflineMapDetailsFragmentArgs that = (OfflineMapDetailsFragmentArgs) object;
    // For instances from fromBundle both sides hold both keys, so this check passes and the value
    // comparisons decide.
    if (arguments.containsKey("existingRegionParams") != that.arguments.containsKey("existingRegionParams")) {
      return false;
    }
    // Null equals only null; non-null values use their own equals.
    if (getExistingRegionParams() != null ? !getExistingRegionParams().equals(that.getExistingRegionParams()) : that.getExistingRegionParams() != null) {
      return false;
    }
    if (arguments.containsKey("newRegionParams") != that.arguments.containsKey("newRegionParams")) {
      return false;
    }
    if (getNewRegionParams() != null ? !getNewRegionParams().equals(that.getNewRegionParams()) : that.getNewRegionParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getExistingRegionParams() != null ? getExistingRegionParams().hashCode() : 0);
    result = 31 * result + (getNewRegionParams() != null ? getNewRegionParams().hashCode() : 0);
    // With both values null the hash is 31 * 31 = 961; a non-null existing-region value with hash
    // h adds 31 * h to that, and a new-region hash adds itself once.
    return result;
  }

  @Override
  public String toString() {
    // A null value prints as "null".
    return "OfflineMapDetailsFragmentArgs{" +
        "existingRegionParams=" + getExistingRegionParams() +
        ", newRegionParams=" + getNewRegionParams() +
        "}";
  }
}
