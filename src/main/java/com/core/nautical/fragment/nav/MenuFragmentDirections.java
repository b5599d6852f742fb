/*
 * Builds navigation requests from the menu screen to its destinations. Destinations that take no
 * arguments get an ActionOnlyNavDirections carrying just an action id. The others get a nested
 * builder class that keeps its arguments in a private raw HashMap, filled by constructor
 * parameters and chained setters. Each builder's getArguments copies that map into a Bundle,
 * writing a default for each unset optional argument, and getActionId supplies the action to
 * follow. equals, hashCode and toString work from the same getters, and equals treats a key's
 * presence as well as its value as part of equality.
 */
package com.core.nautical.fragment.nav;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.core.nautical.entitlement.model.EntitlementFeatureItemType;
import com.core.nautical.profile.PreferredTab;

import java.io.Serializable;
import java.util.HashMap;

import app.res.ResourceIds;

public class MenuFragmentDirections {
  @NonNull
  public static NavDirections actionMenuFragmentToAnchorGuardFragment() {
    // Carries only the action id; the destination receives no arguments.
    return new ActionOnlyNavDirections(ResourceIds.action_menuFragment_to_anchorGuardFragment);
  }

  @NonNull
  public static ActionMenuToEntitlementDetail actionMenuFragmentToEntitlementDetailFragment(
      @NonNull String entitlementId, @NonNull EntitlementFeatureItemType feature) {
    // Both arguments are required and checked for null in the constructor; onBoarding can be added
    // through the returned builder.
    return new ActionMenuToEntitlementDetail(entitlementId, feature);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToFaqFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_menuFragment_to_faqFragment);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToGeoSearchBarFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_menuFragment_to_geoSearchBarFragment);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToLegalInfoFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_menuFragment_to_legalInfoFragment);
  }

  @NonNull
  public static ActionMenuToMapSettings actionMenuToMapSettings() {
    return new ActionMenuToMapSettings();
  }

  @NonNull
  public static NavDirections actionMenuFragmentToOfflineMapListFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_menuFragment_to_offlineMapListFragment);
  }

  /**
   * Alias of actionMenuFragmentToOfflineMapListFragment, so both produce the same action id.
   */
  @NonNull
  public static NavDirections actionOfflineMaps() {
    return actionMenuFragmentToOfflineMapListFragment();
  }

  /**
   * Alias of actionMenuFragmentToAnchorGuardFragment; callers may use either name.
   */
  @NonNull
  public static NavDirections actionAnchorGuard() {
    return actionMenuFragmentToAnchorGuardFragment();
  }

  @NonNull
  public static ActionMenuToProfile actionMenuFragmentToProfileFragment() {
    return new ActionMenuToProfile();
  }

  @NonNull
  public static NavDirections actionMenuFragmentToSymbolsFragment() {
    return new ActionOnlyNavDirections(ResourceIds.action_menuFragment_to_symbolsFragment);
  }

  /**
   * The id is mandatory and stored at construction, so the resulting Bundle always carries it.
   */
  @NonNull
  public static ActionMenuToUpdateFuelPrice actionUpdateFuelPrice(int id) {
    return new ActionMenuToUpdateFuelPrice(id);
  }

  @NonNull
  public static ActionMenuToWeather actionWeather() {
    return new ActionMenuToWeather();
  }

  public static class ActionMenuToEntitlementDetail implements NavDirections {
    /**
     * Holds entitlementId and feature from the constructor, plus onBoarding once setOnBoarding
     * runs; bought and asSingleScreen have no setter here, so they fall back to false.
     */
    private final HashMap arguments = new HashMap();

    private ActionMenuToEntitlementDetail(@NonNull String entitlementId,
        @NonNull EntitlementFeatureItemType feature) {
      // @NonNull is only an annotation, so the null check is done at runtime; a null argument
      // fails construction with IllegalArgumentException.
      if (entitlementId == null) {
        throw new IllegalArgumentException("Argument \"entitlementId\" is marked as non-null but was passed a null value.");
      }
      // entitlementId is stored before feature is checked, but a failed check throws from the
      // constructor, so a half-filled builder is never returned.
      this.arguments.put("entitlementId", entitlementId);
      if (feature == null) {
        throw new IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feature", feature);
    }

    @NonNull
    public ActionMenuToEntitlementDetail setOnBoarding(boolean onBoarding) {
      this.arguments.put("onBoarding", onBoarding);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores entitlementId, so this branch always runs and needs no
      // default.
      if (arguments.containsKey("entitlementId")) {
        String entitlementId = (String) arguments.get("entitlementId");
        __outBundle.putString("entitlementId", entitlementId);
      }
      // With no value stored, bought is written as false, the same default getBought returns.
      if (arguments.containsKey("bought")) {
        boolean bought = (boolean) arguments.get("bought");
        __outBundle.putBoolean("bought", bought);
      } else {
        __outBundle.putBoolean("bought", false);
      }
      if (arguments.containsKey("onBoarding")) {
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __outBundle.putBoolean("onBoarding", onBoarding);
      } else {
        __outBundle.putBoolean("onBoarding", false);
      }
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      if (arguments.containsKey("feature")) {
        EntitlementFeatureItemType feature = (EntitlementFeatureItemType) arguments.get("feature");
        // Picks the Bundle method from the declared type: putParcelable when
        // EntitlementFeatureItemType implements Parcelable or the value is null, otherwise
        // putSerializable when it is Serializable, as every enum is; any other type throws
        // UnsupportedOperationException. The constructor rejects null, so the null case does not
        // arise for this key.
        if (Parcelable.class.isAssignableFrom(EntitlementFeatureItemType.class) || feature == null) {
          __outBundle.putParcelable("feature", Parcelable.class.cast(feature));
        } else if (Serializable.class.isAssignableFrom(EntitlementFeatureItemType.class)) {
          __outBundle.putSerializable("feature", Serializable.class.cast(feature));
        } else {
          throw new UnsupportedOperationException(EntitlementFeatureItemType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_menuFragment_to_entitlementDetailFragment;
    }

    @NonNull
    public String getEntitlementId() {
      return (String) arguments.get("entitlementId");
    }

    public boolean getBought() {
      // Falls back to false when no value was stored, matching the default getArguments writes.
      return arguments.containsKey("bought") ? (boolean) arguments.get("bought") : false;
    }

    public boolean getOnBoarding() {
      return arguments.containsKey("onBoarding") ? (boolean) arguments.get("onBoarding") : false;
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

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
      ActionMenuToEntitlementDetail that = (ActionMenuToEntitlementDetail) object;
      // Each argument is compared by presence and then by value, so an explicitly set false
      // differs from a defaulted one. Example: one builder given setOnBoarding(false) and another
      // without it produce identical Bundles, yet equals returns false at the onBoarding presence
      // check.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Null values add 0 and booleans add 1 or 0. Key presence does not enter the hash, so
      // builders that differ only by an explicit versus a defaulted false share a hash, which
      // equals allows.
      result = 31 * result + (getEntitlementId() != null ? getEntitlementId().hashCode() : 0);
      result = 31 * result + (getBought() ? 1 : 0);
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + (getFeature() != null ? getFeature().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToEntitlementDetailFragment(actionId=" + getActionId() + "){"
          + "entitlementId=" + getEntitlementId()
          + ", bought=" + getBought()
          + ", onBoarding=" + getOnBoarding()
          + ", asSingleScreen=" + getAsSingleScreen()
          + ", feature=" + getFeature()
          + "}";
    }
  }

  public static class ActionMenuToMapSettings implements NavDirections {
    /**
     * Empty until setAsSingleScreen runs; until then the Bundle falls back to false.
     */
    private final HashMap arguments = new HashMap();

    private ActionMenuToMapSettings() {
    }

    @NonNull
    public ActionMenuToMapSettings setAsSingleScreen(boolean asSingleScreen) {
      this.arguments.put("asSingleScreen", asSingleScreen);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_menuFragment_to_mapSettingsFragment;
    }

    /**
     * Unboxes the stored value with no default, so setAsSingleScreen must have been called first;
     * getArguments, by contrast, defaults to false.
     */
    public boolean getAsSingleScreen() {
      return (boolean) arguments.get("asSingleScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMenuToMapSettings that = (ActionMenuToMapSettings) object;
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
      // With asSingleScreen true: 31*1+1 = 32, then 31*32 plus the action id gives 992 plus the
      // action id.
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToMapSettingsFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  public static class ActionMenuToProfile implements NavDirections {
    /**
     * This builder has no setters, so the map stays empty and every Bundle gets the defaults
     * below.
     */
    private final HashMap arguments = new HashMap();

    private ActionMenuToProfile() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      if (arguments.containsKey("preferredTab")) {
        PreferredTab preferredTab = (PreferredTab) arguments.get("preferredTab");
        if (Parcelable.class.isAssignableFrom(PreferredTab.class) || preferredTab == null) {
          __outBundle.putParcelable("preferredTab", Parcelable.class.cast(preferredTab));
        } else if (Serializable.class.isAssignableFrom(PreferredTab.class)) {
          __outBundle.putSerializable("preferredTab", Serializable.class.cast(preferredTab));
        } else {
          throw new UnsupportedOperationException(PreferredTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset preferredTab is still written, as a null value under its key, so the receiving
        // side finds the key present with a null entry.
        __outBundle.putSerializable("preferredTab", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_menuFragment_to_profileFragment;
    }

    public boolean getAsSingleScreen() {
      // Defaults to false when unset, matching the Bundle default.
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    public PreferredTab getPreferredTab() {
      // HashMap.get returns null for a missing key, so this yields null while the map is empty.
      return (PreferredTab) arguments.get("preferredTab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMenuToProfile that = (ActionMenuToProfile) object;
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
        return false;
      }
      if (arguments.containsKey("preferredTab") != that.arguments.containsKey("preferredTab")) {
        return false;
      }
      // With empty maps both presence checks and both value checks pass, so two fresh instances
      // compare equal once their action ids match.
      if (getPreferredTab() != null ? !getPreferredTab().equals(that.getPreferredTab()) : that.getPreferredTab() != null) {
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
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + (getPreferredTab() != null ? getPreferredTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + ", preferredTab=" + getPreferredTab()
          + "}";
    }
  }

  public static class ActionMenuToUpdateFuelPrice implements NavDirections {
    /**
     * Always holds the boxed id put by the constructor; no other key is used.
     */
    private final HashMap arguments = new HashMap();

    private ActionMenuToUpdateFuelPrice(int id) {
      this.arguments.put("id", id);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true after construction, so the id is always copied into the Bundle.
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __outBundle.putInt("id", id);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_menuFragment_to_updateFuelPriceFragment;
    }

    public int getId() {
      // Unboxing always finds a value, since the constructor stores id.
      return (int) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMenuToUpdateFuelPrice that = (ActionMenuToUpdateFuelPrice) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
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
      // Example with id 5: 31*1+5 = 36, then 31*36 plus the action id gives 1116 plus the action
      // id.
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToUpdateFuelPriceFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  public static class ActionMenuToWeather implements NavDirections {
    /**
     * Holds location after setLocation and singleScreenMode after setFromMap; the two are
     * independent and either may be absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionMenuToWeather() {
    }

    /**
     * Any Location, null included, is stored, and storing it makes the key present for
     * getArguments and equals.
     */
    @NonNull
    public ActionMenuToWeather setLocation(Location location) {
      this.arguments.put("location", location);
      return this;
    }

    /**
     * Stores its parameter under singleScreenMode, the key that getSingleScreenMode and
     * getArguments read.
     */
    @NonNull
    public ActionMenuToWeather setFromMap(boolean singleScreenMode) {
      this.arguments.put("singleScreenMode", singleScreenMode);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("location")) {
        Location location = (Location) arguments.get("location");
        // Location implements Parcelable on Android, so this takes the putParcelable branch,
        // including when a null location was stored with setLocation(null).
        if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
          __outBundle.putParcelable("location", Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __outBundle.putSerializable("location", Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset location is written as a null entry under its key rather than left out.
        __outBundle.putSerializable("location", null);
      }
      if (arguments.containsKey("singleScreenMode")) {
        boolean singleScreenMode = (boolean) arguments.get("singleScreenMode");
        __outBundle.putBoolean("singleScreenMode", singleScreenMode);
      } else {
        __outBundle.putBoolean("singleScreenMode", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_menuFragment_to_weatherFragment;
    }

    public Location getLocation() {
      return (Location) arguments.get("location");
    }

    public boolean getSingleScreenMode() {
      // No default: the stored Boolean is unboxed directly, so setFromMap must have been called
      // first, while getArguments defaults singleScreenMode to false.
      return (boolean) arguments.get("singleScreenMode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMenuToWeather that = (ActionMenuToWeather) object;
      if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
        return false;
      }
      // A stored null location and an unset one both read as null here, but the presence check
      // above still tells them apart.
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
        return false;
      }
      if (arguments.containsKey("singleScreenMode") != that.arguments.containsKey("singleScreenMode")) {
        return false;
      }
      if (getSingleScreenMode() != that.getSingleScreenMode()) {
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
      // A null location adds 0, so an unset location and a stored null one hash the same.
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getSingleScreenMode() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToWeatherFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", singleScreenMode=" + getSingleScreenMode()
          + "}";
    }
  }
}
