/*
 * Parses the navigation arguments of the entitlement detail screen from a Bundle into a map-backed
 * value object. The constructor is private, so fromBundle is the only way to create an instance.
 * fromBundle validates the two required keys and fills defaults for the three flags, so every
 * instance holds all five keys. The typed getters read back from that same map. equals, hashCode
 * and toString are built on those getters, so two instances parsed from bundles with the same
 * values compare equal.
 */
package app.entitlement.di;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.core.nautical.entitlement.model.EntitlementFeatureItemType;

import java.io.Serializable;
import java.util.HashMap;

public class EntitlementDetailFragmentArgs {
  /**
   * Raw map keyed by argument name. Booleans are stored boxed and unboxed by the getters, so a
   * missing key would throw NullPointerException there; fromBundle storing every key prevents
   * that.
   */
  private final HashMap arguments = new HashMap();

  private EntitlementDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EntitlementDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EntitlementDetailFragmentArgs __result = new EntitlementDetailFragmentArgs();
    // Points the bundle at this class's loader before any read, so the Parcelable or Serializable
    // feature value can be unmarshalled with application classes.
    bundle.setClassLoader(EntitlementDetailFragmentArgs.class.getClassLoader());
    // entitlementId is required: an absent key and a null string both end in
    // IllegalArgumentException, and no partly built object is returned.
    if (bundle.containsKey("entitlementId")) {
      String entitlementId;
      entitlementId = bundle.getString("entitlementId");
      if (entitlementId == null) {
        throw new IllegalArgumentException("Argument \"entitlementId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("entitlementId", entitlementId);
    } else {
      throw new IllegalArgumentException("Required argument \"entitlementId\" is missing and does not have an android:defaultValue");
    }
    // Optional flags default to false when absent. For example, a bundle holding only
    // entitlementId, feature and bought=true yields bought=true, onBoarding=false and
    // asSingleScreen=false.
    if (bundle.containsKey("bought")) {
      boolean bought;
      bought = bundle.getBoolean("bought");
      __result.arguments.put("bought", bought);
    } else {
      __result.arguments.put("bought", false);
    }
    if (bundle.containsKey("onBoarding")) {
      boolean onBoarding;
      onBoarding = bundle.getBoolean("onBoarding");
      __result.arguments.put("onBoarding", onBoarding);
    } else {
      __result.arguments.put("onBoarding", false);
    }
    if (bundle.containsKey("asSingleScreen")) {
      boolean asSingleScreen;
      asSingleScreen = bundle.getBoolean("asSingleScreen");
      __result.arguments.put("asSingleScreen", asSingleScreen);
    } else {
      __result.arguments.put("asSingleScreen", false);
    }
    if (bundle.containsKey("feature")) {
      EntitlementFeatureItemType feature;
      // The check is made on the declared class, not on the stored value. Enums are Serializable,
      // so an enum feature passes, and the raw bundle.get result is then cast.
      if (Parcelable.class.isAssignableFrom(EntitlementFeatureItemType.class) || Serializable.class.isAssignableFrom(EntitlementFeatureItemType.class)) {
        feature = (EntitlementFeatureItemType) bundle.get("feature");
      } else {
        throw new UnsupportedOperationException(EntitlementFeatureItemType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key mapped to null is rejected the same way as a missing key.
      if (feature == null) {
        throw new IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("feature", feature);
    } else {
      throw new IllegalArgumentException("Required argument \"feature\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getAsSingleScreen() {
    return (boolean) arguments.get("asSingleScreen");
  }

  @SuppressWarnings("unchecked")
  public boolean getBought() {
    return (boolean) arguments.get("bought");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEntitlementId() {
    return (String) arguments.get("entitlementId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EntitlementFeatureItemType getFeature() {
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
    EntitlementDetailFragmentArgs that = (EntitlementDetailFragmentArgs) object;
      // Key presence is compared before each value. Because fromBundle always stores every key,
      // these checks agree for any two instances, and the value comparisons decide the result.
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
      if (getFeature() != null ? !getFeature().equals(that.getFeature()) : that.getFeature() != null) {
        return false;
      }
      return true;
    }

  @SuppressWarnings("unchecked")
  public boolean getOnBoarding() {
    return (boolean) arguments.get("onBoarding");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the same five fields that equals compares with a multiplier of 31, so equal instances
    // get equal hashes; each boolean contributes 1 or 0.
    result = 31 * result + (getEntitlementId() != null ? getEntitlementId().hashCode() : 0);
    result = 31 * result + (getBought() ? 1 : 0);
    result = 31 * result + (getOnBoarding() ? 1 : 0);
    result = 31 * result + (getAsSingleScreen() ? 1 : 0);
    result = 31 * result + (getFeature() != null ? getFeature().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EntitlementDetailFragmentArgs{"
        + "entitlementId=" + getEntitlementId()
        + ", bought=" + getBought()
        + ", onBoarding=" + getOnBoarding()
        + ", asSingleScreen=" + getAsSingleScreen()
        + ", feature=" + getFeature()
        + "}";
  }
}
