/*
 * Builds the navigation requests that leave the harbour details screen, one object per
 * destination, each pairing an action resource id with the arguments that screen expects. A caller
 * picks a static factory, optionally chains setters, and hands the result to the navigation
 * library, which reads getActionId and getArguments. Each action keeps its values in a private
 * HashMap keyed by argument name, and getArguments copies that map into a fresh Bundle, filling
 * defaults for optional keys that were never set. Required arguments are checked for null in
 * private constructors, so an instance exists only once they pass. equals and hashCode cover the
 * stored values, which keys were set, and the action id.
 */
package com.core.nautical.harbours;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import res.MainNavGraphDirections;
import app.res.ResourceIds;

import com.core.nautical.entitlement.model.EntitlementFeatureItemType;
import com.core.nautical.profile.PreferredTab;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * The static factories are the only way to obtain the nested actions, because every nested
 * constructor is private.
 */
public class HarbourDetailsFragmentDirections {
  /**
   * Delegates to the product detail action from MainNavGraphDirections instead of a nested class,
   * so the returned type and its action id come from there; both arguments are passed on
   * unchanged.
   */
  @NonNull
  public static MainNavGraphDirections.ProductDetailFragmentAction actionToEntitlement(@NonNull String entitlementId,
      @NonNull EntitlementFeatureItemType feature) {
    return MainNavGraphDirections.actionProductDetail(entitlementId, feature);
  }

  /**
   * Starts with an empty map, so getArguments falls back to hideMenu false and useCloseMenuFade
   * true until setHideMenu is chained.
   */
  @NonNull
  public static ActionToMenuFragment actionToMenuFragment() {
    return new ActionToMenuFragment();
  }

  /**
   * Starts with an empty map; asSingleScreen then reads as false and preferredTab as null unless
   * setPreferredTab is chained.
   */
  @NonNull
  public static ActionToProfileFragment actionToProfileFragment() {
    return new ActionToProfileFragment();
  }

  /**
   * position is stored as given with no range check against the list, so the viewer gets whatever
   * index the caller passes; a null imagesList throws IllegalArgumentException from the
   * constructor.
   */
  @NonNull
  public static ActionToHarbourImagesViewerFragment actionHarbourDetailsFragmentToHarbourImagesViewerFragment(
      @NonNull HarbourImagesList imagesList, int position) {
    return new ActionToHarbourImagesViewerFragment(imagesList, position);
  }

  /**
   * Both arguments are required; a null for either throws IllegalArgumentException before any
   * instance is returned.
   */
  @NonNull
  public static ActionToHarbourServicesFragment actionHarbourDetailsFragmentToHarbourServicesFragment(
      @NonNull HarbourServicesList servicesList, @NonNull String harbourName) {
    return new ActionToHarbourServicesFragment(servicesList, harbourName);
  }

  /**
   * The three strings are checked in the order date, mooringoLink, dockspotLink, so the first null
   * one is the one named in the exception message.
   */
  @NonNull
  public static ActionToHarbourBookingDialogFragment actionHarbourDetailsFragmentToHarbourBookingDialogFragment(
      @NonNull String date, @NonNull String mooringoLink, @NonNull String dockspotLink) {
    return new ActionToHarbourBookingDialogFragment(date, mooringoLink, dockspotLink);
  }

  /**
   * harbourId is a primitive long, so there is no null check and every value, including zero or
   * negative, is passed on.
   */
  @NonNull
  public static ActionToHarbourFeedbackFragment actionHarbourDetailsFragmentToHarbourFeedbackFragment(long harbourId) {
    return new ActionToHarbourFeedbackFragment(harbourId);
  }

  /**
   * Carries two optional booleans; the map holds only keys explicitly put, and absent keys are
   * resolved to defaults whenever they are read.
   */
  public static class ActionToMenuFragment implements NavDirections {
    /**
     * Maps argument name to boxed value; the key set itself matters, because equals compares which
     * keys are present and not only the resolved values.
     */
    private final HashMap arguments = new HashMap();

    private ActionToMenuFragment() {
    }

    /**
     * Returns this so it can be chained onto the factory; a second call overwrites the earlier
     * value.
     */
    @NonNull
    public ActionToMenuFragment setHideMenu(boolean hideMenu) {
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always writes both keys, so the receiving screen finds a value even when nothing was set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __result.putBoolean("hideMenu", hideMenu);
      } else {
        __result.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __result.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        // A missing useCloseMenuFade is sent as true, the same default getUseCloseMenuFade
        // reports.
        __result.putBoolean("useCloseMenuFade", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_harbourDetailsFragment_to_menuFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideMenu() {
      // Short-circuits so a missing key gives false without unboxing a null.
      return arguments.containsKey("hideMenu") && (boolean) arguments.get("hideMenu");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseCloseMenuFade() {
      // A missing key gives true without unboxing; only a stored value can make this false.
      return !arguments.containsKey("useCloseMenuFade") || (boolean) arguments.get("useCloseMenuFade");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToMenuFragment that = (ActionToMenuFragment) object;
      // Presence of each key is compared before its value, so an action with hideMenu explicitly
      // set to false does not equal a fresh one, even though both produce the same Bundle.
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
      // Hashes resolved values only, so equal objects get equal hashes. With defaults: 31*1+0 =
      // 31, then 31*31+1 = 962, then 962*31 + actionId = 29822 + actionId.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();

      return result;
    }

    @Override
    public String toString() {
      // Prints resolved getter values, so defaults show even for keys that were never stored.
      return "ActionHarbourDetailsFragmentToMenuFragment(actionId=" + getActionId() + "){" +
          "hideMenu=" + getHideMenu() +
          ", useCloseMenuFade=" + getUseCloseMenuFade() +
          "}";
    }
  }

  /**
   * Carries an optional asSingleScreen flag, read from the map when present and otherwise false,
   * and an optional preferredTab set through setPreferredTab.
   */
  public static class ActionToProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToProfileFragment() {
    }

    /**
     * Accepts null and stores it as a present key; getArguments then writes a null parcelable, and
     * equals treats this as different from never calling the setter.
     */
    @NonNull
    public ActionToProfileFragment setPreferredTab(PreferredTab preferredTab) {
      this.arguments.put("preferredTab", preferredTab);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __result.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __result.putBoolean("asSingleScreen", false);
      }
      // The branch depends on the declared type, not the runtime value: a Parcelable type, or a
      // null value, goes in with putParcelable; otherwise a Serializable type, which every Java
      // enum is, goes in with putSerializable. A type that is neither throws
      // UnsupportedOperationException here, at navigation time rather than at construction.
      if (arguments.containsKey("preferredTab")) {
        PreferredTab preferredTab = (PreferredTab) arguments.get("preferredTab");
        if (Parcelable.class.isAssignableFrom(PreferredTab.class) || preferredTab == null) {
          __result.putParcelable("preferredTab", Parcelable.class.cast(preferredTab));
        } else if (Serializable.class.isAssignableFrom(PreferredTab.class)) {
          __result.putSerializable("preferredTab", Serializable.class.cast(preferredTab));
        } else {
          throw new UnsupportedOperationException(PreferredTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A never-set preferredTab is still written as a null entry, so the key is always present
        // in the Bundle.
        __result.putSerializable("preferredTab", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_harbourDetailsFragment_to_profileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") && (boolean) arguments.get("asSingleScreen");
    }

    @SuppressWarnings("unchecked")
    public PreferredTab getPreferredTab() {
      // Returns null both when the key is absent and when null was stored; only the containsKey
      // check in equals tells the two apart.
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
      ActionToProfileFragment that = (ActionToProfileFragment) object;
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
        return false;
      }
      if (arguments.containsKey("preferredTab") != that.arguments.containsKey("preferredTab")) {
        return false;
      }
      // Null-safe comparison: two null tabs match, and a null never matches a non-null tab.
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
      // A null tab contributes 0, matching the null handling in equals.
      result = 31 * result + (getPreferredTab() != null ? getPreferredTab().hashCode() : 0);
      result = 31 * result + getActionId();

      return result;
    }

    @Override
    public String toString() {
      return "ActionHarbourDetailsFragmentToProfileFragment(actionId=" + getActionId() + "){" +
          "asSingleScreen=" + getAsSingleScreen() +
          ", preferredTab=" + getPreferredTab() +
          "}";
    }
  }

  /**
   * The constructor stores both keys, so both are always present and getArguments always writes
   * both.
   */
  public static class ActionToHarbourImagesViewerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToHarbourImagesViewerFragment(@NonNull HarbourImagesList imagesList,
        int position) {
      // Checked before storing, so no instance holds a null list; position is a primitive and
      // needs no check.
      if (imagesList == null) {
        throw new IllegalArgumentException("Argument \"imagesList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imagesList", imagesList);
      this.arguments.put("position", position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("imagesList")) {
        HarbourImagesList imagesList = (HarbourImagesList) arguments.get("imagesList");
        // The declared type of HarbourImagesList picks putParcelable or putSerializable; a type
        // implementing neither makes this call throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(HarbourImagesList.class) || imagesList == null) {
          __result.putParcelable("imagesList", Parcelable.class.cast(imagesList));
        } else if (Serializable.class.isAssignableFrom(HarbourImagesList.class)) {
          __result.putSerializable("imagesList", Serializable.class.cast(imagesList));
        } else {
          throw new UnsupportedOperationException(HarbourImagesList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_harbourDetailsFragment_to_harbourImagesViewerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HarbourImagesList getImagesList() {
      return (HarbourImagesList) arguments.get("imagesList");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Unboxes without a presence check and relies on the constructor always storing position; a
      // missing key would throw NullPointerException.
      return (int) arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToHarbourImagesViewerFragment that = (ActionToHarbourImagesViewerFragment) object;
      if (arguments.containsKey("imagesList") != that.arguments.containsKey("imagesList")) {
        return false;
      }
      if (getImagesList() != null ? !getImagesList().equals(that.getImagesList()) : that.getImagesList() != null) {
        return false;
      }
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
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
      result = 31 * result + (getImagesList() != null ? getImagesList().hashCode() : 0);
      // With a list hashing to h and position 2: 31*1+h = 31+h, then 31*(31+h)+2, then that times
      // 31 plus actionId.
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();

      return result;
    }

    @Override
    public String toString() {
      return "ActionHarbourDetailsFragmentToHarbourImagesViewerFragment(actionId=" + getActionId() + "){" +
          "imagesList=" + getImagesList() +
          ", position=" + getPosition() +
          "}";
    }
  }

  /**
   * Carries a services list and the harbour name, both required and both always present in the
   * map.
   */
  public static class ActionToHarbourServicesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToHarbourServicesFragment(@NonNull HarbourServicesList servicesList,
        @NonNull String harbourName) {
      // servicesList is stored before harbourName is checked, but a null harbourName still throws,
      // so the partly filled map is never reachable.
      if (servicesList == null) {
        throw new IllegalArgumentException("Argument \"servicesList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("servicesList", servicesList);
      if (harbourName == null) {
        throw new IllegalArgumentException("Argument \"harbourName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("harbourName", harbourName);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("servicesList")) {
        HarbourServicesList servicesList = (HarbourServicesList) arguments.get("servicesList");
        // Same parcelable-or-serializable choice as the other list argument, decided by the
        // declared type of HarbourServicesList.
        if (Parcelable.class.isAssignableFrom(HarbourServicesList.class) || servicesList == null) {
          __result.putParcelable("servicesList", Parcelable.class.cast(servicesList));
        } else if (Serializable.class.isAssignableFrom(HarbourServicesList.class)) {
          __result.putSerializable("servicesList", Serializable.class.cast(servicesList));
        } else {
          throw new UnsupportedOperationException(HarbourServicesList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("harbourName")) {
        String harbourName = (String) arguments.get("harbourName");
        __result.putString("harbourName", harbourName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_harbourDetailsFragment_to_harbourServicesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HarbourServicesList getServicesList() {
      return (HarbourServicesList) arguments.get("servicesList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHarbourName() {
      // The NonNull annotation holds because the constructor rejects null and nothing else writes
      // this key.
      return (String) arguments.get("harbourName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToHarbourServicesFragment that = (ActionToHarbourServicesFragment) object;
      if (arguments.containsKey("servicesList") != that.arguments.containsKey("servicesList")) {
        return false;
      }
      if (getServicesList() != null ? !getServicesList().equals(that.getServicesList()) : that.getServicesList() != null) {
        return false;
      }
      if (arguments.containsKey("harbourName") != that.arguments.containsKey("harbourName")) {
        return false;
      }
      // String equality is by content, so two actions built with separately created but equal
      // names compare equal.
      if (getHarbourName() != null ? !getHarbourName().equals(that.getHarbourName()) : that.getHarbourName() != null) {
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
      result = 31 * result + (getServicesList() != null ? getServicesList().hashCode() : 0);
      result = 31 * result + (getHarbourName() != null ? getHarbourName().hashCode() : 0);
      result = 31 * result + getActionId();

      return result;
    }

    @Override
    public String toString() {
      return "ActionHarbourDetailsFragmentToHarbourServicesFragment(actionId=" + getActionId() + "){" +
          "servicesList=" + getServicesList() +
          ", harbourName=" + getHarbourName() +
          "}";
    }
  }

  /**
   * Carries three required strings; only null is rejected, so empty strings pass through
   * unchanged.
   */
  public static class ActionToHarbourBookingDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToHarbourBookingDialogFragment(@NonNull String date,
        @NonNull String mooringoLink, @NonNull String dockspotLink) {
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
      if (mooringoLink == null) {
        throw new IllegalArgumentException("Argument \"mooringoLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mooringoLink", mooringoLink);
      if (dockspotLink == null) {
        throw new IllegalArgumentException("Argument \"dockspotLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dockspotLink", dockspotLink);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each string is copied as is, so date reaches the dialog in whatever text form the caller
      // chose.
      Bundle __result = new Bundle();
      if (arguments.containsKey("date")) {
        String date = (String) arguments.get("date");
        __result.putString("date", date);
      }
      if (arguments.containsKey("mooringoLink")) {
        String mooringoLink = (String) arguments.get("mooringoLink");
        __result.putString("mooringoLink", mooringoLink);
      }
      if (arguments.containsKey("dockspotLink")) {
        String dockspotLink = (String) arguments.get("dockspotLink");
        __result.putString("dockspotLink", dockspotLink);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_harbourDetailsFragment_to_harbourBookingDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDate() {
      return (String) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMooringoLink() {
      return (String) arguments.get("mooringoLink");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDockspotLink() {
      return (String) arguments.get("dockspotLink");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToHarbourBookingDialogFragment that = (ActionToHarbourBookingDialogFragment) object;
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      // Each of the three strings is compared by content in turn, after its key presence, and the
      // first mismatch returns false.
      if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
        return false;
      }
      if (arguments.containsKey("mooringoLink") != that.arguments.containsKey("mooringoLink")) {
        return false;
      }
      if (getMooringoLink() != null ? !getMooringoLink().equals(that.getMooringoLink()) : that.getMooringoLink() != null) {
        return false;
      }
      if (arguments.containsKey("dockspotLink") != that.arguments.containsKey("dockspotLink")) {
        return false;
      }
      if (getDockspotLink() != null ? !getDockspotLink().equals(that.getDockspotLink()) : that.getDockspotLink() != null) {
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
      // Null-guarded like equals, although the constructor never stores a null for these keys.
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + (getMooringoLink() != null ? getMooringoLink().hashCode() : 0);
      result = 31 * result + (getDockspotLink() != null ? getDockspotLink().hashCode() : 0);
      result = 31 * result + getActionId();

      return result;
    }

    @Override
    public String toString() {
      return "ActionHarbourDetailsFragmentToHarbourBookingDialogFragment(actionId=" + getActionId() + "){" +
          "date=" + getDate() +
          ", mooringoLink=" + getMooringoLink() +
          ", dockspotLink=" + getDockspotLink() +
          "}";
    }
  }

  /**
   * Carries one required harbourId, stored at construction.
   */
  public static class ActionToHarbourFeedbackFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Boxes harbourId as a Long in the map; getHarbourId and getArguments cast it back to long.
     */
    private ActionToHarbourFeedbackFragment(long harbourId) {
      this.arguments.put("harbourId", harbourId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("harbourId")) {
        // Written with putLong, so the receiver must read it as a long, not an int.
        long harbourId = (long) arguments.get("harbourId");
        __result.putLong("harbourId", harbourId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_harbourDetailsFragment_to_harbourFeedbackFragment;
    }

    @SuppressWarnings("unchecked")
    public long getHarbourId() {
      // Unboxes without a presence check, relying on the constructor always storing harbourId.
      return (long) arguments.get("harbourId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToHarbourFeedbackFragment that = (ActionToHarbourFeedbackFragment) object;
      if (arguments.containsKey("harbourId") != that.arguments.containsKey("harbourId")) {
        return false;
      }
      if (getHarbourId() != that.getHarbourId()) {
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
      // Folds the high 32 bits into the low ones before narrowing to int. For harbourId 5: 5 ^ 0 =
      // 5, result 31+5 = 36, final 36*31 + actionId = 1116 + actionId. For -1 both halves are all
      // ones, so the fold gives 0.
      result = 31 * result + (int) (getHarbourId() ^ (getHarbourId() >>> 32));
      result = 31 * result + getActionId();

      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and harbourId as decimal numbers.
      return "ActionHarbourDetailsFragmentToHarbourFeedbackFragment(actionId=" + getActionId() + "){" +
          "harbourId=" + getHarbourId() +
          "}";
    }
  }
}
