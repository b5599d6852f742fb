/*
 * Builds navigation requests for the androidx Navigation component: each static factory returns an
 * object that pairs a global action id from ResourceIds with a Bundle of arguments for a
 * NavController. Destinations without arguments get a plain ActionOnlyNavDirections. The others
 * get a nested builder that keeps its arguments in a private HashMap keyed by argument name.
 * Required values enter through the factory and a checked constructor, optional ones through
 * chained setters that return the same instance. getArguments is called last and copies the map
 * into a Bundle, filling in defaults for absent keys; equals, hashCode and toString read the same
 * map through the getters.
 */
package app.res;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.core.nautical.ais.model.aisplus.AISModelCompact;
import com.core.nautical.entitlement.model.EntitlementFeatureItemType;
import com.core.nautical.profile.PreferredTab;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested builder types with no shared state, so each factory call
 * returns a new object that the caller can configure without affecting any other request.
 */
public class NavDirections2 {
  @NonNull
  public static NavDirections actionTooltips() {
    // ActionOnlyNavDirections carries just the action id, so the tooltips destination receives no
    // arguments from this factory.
    return new ActionOnlyNavDirections(ResourceIds.action_global_tooltipsFragment);
  }

  @NonNull
  public static NavDirections actionMeasureDistance() {
    return new ActionOnlyNavDirections(ResourceIds.action_global_measureDistanceFragment);
  }

  @NonNull
  public static RouteDetailMapFragmentAction actionRouteDetailMap(@NonNull String routeId) {
    return new RouteDetailMapFragmentAction(routeId);
  }

  @NonNull
  public static EditRouteFragmentAction actionEditRoute(boolean fromGalteTro) {
    return new EditRouteFragmentAction(fromGalteTro);
  }

  @NonNull
  public static ProfileFragmentAction actionProfile() {
    return new ProfileFragmentAction();
  }

  @NonNull
  public static MapSettingsFragmentAction actionMapSettings() {
    return new MapSettingsFragmentAction();
  }

  @NonNull
  public static GalteTroFragmentAction actionGalteTro() {
    return new GalteTroFragmentAction();
  }

  @NonNull
  public static HarbourDetailsFragmentAction actionHarbourDetails(int harbourId) {
    return new HarbourDetailsFragmentAction(harbourId);
  }

  @NonNull
  public static ProductDetailFragmentAction actionProductDetail(
      @NonNull String entitlementId, @NonNull EntitlementFeatureItemType feature) {
    return new ProductDetailFragmentAction(entitlementId, feature);
  }

  @NonNull
  public static MenuFragmentAction actionMenu() {
    return new MenuFragmentAction();
  }

  @NonNull
  public static DraraRoTypeFragmentAction actionDraraRoType() {
    return new DraraRoTypeFragmentAction();
  }

  @NonNull
  public static SavePlotterFragmentAction actionSavePlotter(@NonNull String plotterId) {
    return new SavePlotterFragmentAction(plotterId);
  }

  @NonNull
  public static AISDetailsFragmentAction actionAISDetails(@NonNull AISModelCompact AISData) {
    return new AISDetailsFragmentAction(AISData);
  }

  @NonNull
  public static DraraRoFuelFragmentAction actionDraraRoFuel() {
    return new DraraRoFuelFragmentAction();
  }

  @NonNull
  public static EditSavedPlaceFragmentAction actionEditSavedPlace(
      @NonNull Location location, String id) {
    return new EditSavedPlaceFragmentAction(location, id);
  }

  @NonNull
  public static ProductListFragmentAction actionProductList() {
    return new ProductListFragmentAction();
  }

  /**
   * Request for the route detail map. routeId is fixed at construction, and this class has no
   * setter for asSingleScreen, so that flag always comes from the false default in getArguments
   * and getAsSingleScreen.
   */
  public static class RouteDetailMapFragmentAction implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Whether a key is present, and not only its value,
     * is what getArguments, the getters and equals test.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so only the enclosing class can construct it; actionRouteDetailMap is the path that
     * does so.
     */
    private RouteDetailMapFragmentAction(@NonNull String routeId) {
      // @NonNull is only an annotation and is not enforced at run time, so this explicit check
      // keeps null out of the map.
      if (routeId == null) {
        throw new IllegalArgumentException("Argument \"routeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routeId", routeId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a bundle already handed out does not change if this
      // builder is modified later.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("routeId")) {
        String routeId = (String) arguments.get("routeId");
        __outBundle.putString("routeId", routeId);
      }
      // When no value is stored, the bundle still gets asSingleScreen=false, so the receiving side
      // always finds the key.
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
      // The global action id the NavController resolves to a destination; it is also compared in
      // equals and mixed into hashCode.
      return ResourceIds.action_global_routeDetailMapFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRouteId() {
      return (String) arguments.get("routeId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAsSingleScreen() {
      // Mirrors the bundle default: an absent key reads as false instead of being unboxed from
      // null.
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RouteDetailMapFragmentAction that = (RouteDetailMapFragmentAction) object;
      if (arguments.containsKey("routeId") != that.arguments.containsKey("routeId")) {
        return false;
      }
      // Null-tolerant comparison: two null routeIds match, while a null against a non-null value
      // does not.
      if (getRouteId() != null ? !getRouteId().equals(that.getRouteId()) : that.getRouteId() != null) {
        return false;
      }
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
      result = 31 * result + (getRouteId() != null ? getRouteId().hashCode() : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so the printed asSingleScreen is the defaulted value and does
      // not show whether the key was ever set.
      return "ActionGlobalRouteDetailMapFragment(actionId=" + getActionId() + "){"
          + "routeId=" + getRouteId()
          + ", asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Request for the route editor. fromGalteTro is set at construction and pinLocation through its
   * setter; no method here stores routeId, so getRouteId reads an absent key and the bundle gets
   * the null default.
   */
  public static class EditRouteFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EditRouteFragmentAction(boolean fromGalteTro) {
      // The constructor always stores fromGalteTro, so getArguments always writes it and needs
      // no default.
      this.arguments.put("fromGalteTro", fromGalteTro);
    }

    @NonNull
    public EditRouteFragmentAction setPinLocation(Location pinLocation) {
      this.arguments.put("pinLocation", pinLocation);
      return this;
    }

    @NonNull
    public EditRouteFragmentAction setFromGalteTro(boolean fromGalteTro) {
      this.arguments.put("fromGalteTro", fromGalteTro);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An absent routeId still produces a routeId key holding null, so the receiver sees an
      // explicit null rather than a missing key.
      if (arguments.containsKey("routeId")) {
        String routeId = (String) arguments.get("routeId");
        __outBundle.putString("routeId", routeId);
      } else {
        __outBundle.putString("routeId", null);
      }
      if (arguments.containsKey("pinLocation")) {
        Location pinLocation = (Location) arguments.get("pinLocation");
        // The check tests the declared class, not the value. android.location.Location implements
        // Parcelable, so a non-null location takes the first branch, and a null one does too
        // because casting null always succeeds.
        if (Parcelable.class.isAssignableFrom(Location.class) || pinLocation == null) {
          __outBundle.putParcelable("pinLocation", (Parcelable) Parcelable.class.cast(pinLocation));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __outBundle.putSerializable("pinLocation", (Serializable) Serializable.class.cast(pinLocation));
        } else {
          // Reached only for a non-null value whose declared type is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent pinLocation is written as a key holding null, matching how a stored null would
        // arrive on the receiving side.
        __outBundle.putSerializable("pinLocation", null);
      }
      if (arguments.containsKey("fromGalteTro")) {
        boolean fromGalteTro = (boolean) arguments.get("fromGalteTro");
        __outBundle.putBoolean("fromGalteTro", fromGalteTro);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_editRouteFragment;
    }

    @SuppressWarnings("unchecked")
    public String getRouteId() {
      return (String) arguments.get("routeId");
    }

    @SuppressWarnings("unchecked")
    public Location getPinLocation() {
      return (Location) arguments.get("pinLocation");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromGalteTro() {
      return (boolean) arguments.get("fromGalteTro");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EditRouteFragmentAction that = (EditRouteFragmentAction) object;
      // Key presence is compared before each value, so these checks only differ from the value
      // checks when one builder has a key the other lacks.
      if (arguments.containsKey("routeId") != that.arguments.containsKey("routeId")) {
        return false;
      }
      if (getRouteId() != null ? !getRouteId().equals(that.getRouteId()) : that.getRouteId() != null) {
        return false;
      }
      if (arguments.containsKey("pinLocation") != that.arguments.containsKey("pinLocation")) {
        return false;
      }
      if (getPinLocation() != null ? !getPinLocation().equals(that.getPinLocation()) : that.getPinLocation() != null) {
        return false;
      }
      if (arguments.containsKey("fromGalteTro") != that.arguments.containsKey("fromGalteTro")) {
        return false;
      }
      if (getFromGalteTro() != that.getFromGalteTro()) {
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
      result = 31 * result + (getRouteId() != null ? getRouteId().hashCode() : 0);
      result = 31 * result + (getPinLocation() != null ? getPinLocation().hashCode() : 0);
      result = 31 * result + (getFromGalteTro() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The pin location prints through Location's own toString, and a null prints as "null".
      return "ActionGlobalEditRouteFragment(actionId=" + getActionId() + "){"
          + "routeId=" + getRouteId()
          + ", pinLocation=" + getPinLocation()
          + ", fromGalteTro=" + getFromGalteTro()
          + "}";
    }
  }

  /**
   * Request for the profile screen. It has an implicit public constructor as well as
   * actionProfile. Only asSingleScreen has a setter, and preferredTab is read from the map and
   * otherwise written as null.
   */
  public static class ProfileFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public ProfileFragmentAction setAsSingleScreen(boolean asSingleScreen) {
      // Stores a boxed Boolean; repeated calls keep only the last value.
      this.arguments.put("asSingleScreen", asSingleScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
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
        // Which branch applies depends on how PreferredTab is declared. A Parcelable type goes
        // through putParcelable. A Java enum is Serializable and goes through putSerializable. A
        // non-null value of any other type throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PreferredTab.class) || preferredTab == null) {
          __outBundle.putParcelable("preferredTab", (Parcelable) Parcelable.class.cast(preferredTab));
        } else if (Serializable.class.isAssignableFrom(PreferredTab.class)) {
          __outBundle.putSerializable("preferredTab", (Serializable) Serializable.class.cast(preferredTab));
        } else {
          throw new UnsupportedOperationException(PreferredTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent preferredTab is written as a key holding null, so the receiver reads null
        // rather than finding the key missing.
        __outBundle.putSerializable("preferredTab", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_profileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getAsSingleScreen() {
      return (boolean) arguments.get("asSingleScreen");
    }

    @SuppressWarnings("unchecked")
    public PreferredTab getPreferredTab() {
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
      ProfileFragmentAction that = (ProfileFragmentAction) object;
      // A builder with asSingleScreen explicitly set to false and one that never set it produce
      // the same bundle, but they compare unequal here because key presence is checked first.
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
        return false;
      }
      if (arguments.containsKey("preferredTab") != that.arguments.containsKey("preferredTab")) {
        return false;
      }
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
      // A boolean contributes 1 or 0. For asSingleScreen true and a null preferredTab: 31*1+1=32,
      // then 31*32+0=992, then 31*992 plus the action id, giving 30752 plus the id.
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + (getPreferredTab() != null ? getPreferredTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalProfileFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + ", preferredTab=" + getPreferredTab()
          + "}";
    }
  }

  /**
   * Request for the map settings screen, with a single optional flag that the bundle defaults to
   * false.
   */
  public static class MapSettingsFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public MapSettingsFragmentAction setAsSingleScreen(boolean asSingleScreen) {
      this.arguments.put("asSingleScreen", asSingleScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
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
      return ResourceIds.action_global_mapSettingsFragment;
    }

    @SuppressWarnings("unchecked")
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
      MapSettingsFragmentAction that = (MapSettingsFragmentAction) object;
      // As in the other builders, presence of the key is compared before its value.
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
      // With asSingleScreen true: 31*1+1=32, then 31*32 plus the action id, giving 992 plus the
      // id.
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalMapSettingsFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Request for the GalteTro screen. onBoarding and asSingleScreen have setters; routeStarted has
   * none, so the map never holds it and both the bundle and getRouteStarted fall back to false.
   */
  public static class GalteTroFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public GalteTroFragmentAction setOnBoarding(boolean onBoarding) {
      this.arguments.put("onBoarding", onBoarding);
      return this;
    }

    @NonNull
    public GalteTroFragmentAction setAsSingleScreen(boolean asSingleScreen) {
      this.arguments.put("asSingleScreen", asSingleScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each of the three flags gets its own false default, so the bundle always carries all three
      // keys whatever the caller set.
      if (arguments.containsKey("onBoarding")) {
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __outBundle.putBoolean("onBoarding", onBoarding);
      } else {
        __outBundle.putBoolean("onBoarding", false);
      }
      // routeStarted is only ever defaulted here, since no method of this class stores it.
      if (arguments.containsKey("routeStarted")) {
        boolean routeStarted = (boolean) arguments.get("routeStarted");
        __outBundle.putBoolean("routeStarted", routeStarted);
      } else {
        __outBundle.putBoolean("routeStarted", false);
      }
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
      return ResourceIds.action_global_galteTroFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getOnBoarding() {
      return (boolean) arguments.get("onBoarding");
    }

    @SuppressWarnings("unchecked")
    public boolean getRouteStarted() {
      // Checks for the key first and returns the same false default the bundle uses.
      return arguments.containsKey("routeStarted") ? (boolean) arguments.get("routeStarted") : false;
    }

    @SuppressWarnings("unchecked")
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
      GalteTroFragmentAction that = (GalteTroFragmentAction) object;
      if (arguments.containsKey("onBoarding") != that.arguments.containsKey("onBoarding")) {
        return false;
      }
      if (getOnBoarding() != that.getOnBoarding()) {
        return false;
      }
      if (arguments.containsKey("routeStarted") != that.arguments.containsKey("routeStarted")) {
        return false;
      }
      if (getRouteStarted() != that.getRouteStarted()) {
        return false;
      }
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
      // With all three flags false, each step only multiplies: 1, 31, 961, 29791, then 31*29791
      // plus the action id, giving 923521 plus the id.
      int result = 1;
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + (getRouteStarted() ? 1 : 0);
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalGalteTroFragment(actionId=" + getActionId() + "){"
          + "onBoarding=" + getOnBoarding()
          + ", routeStarted=" + getRouteStarted()
          + ", asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Request for harbour details. The constructor always stores harbourId, so getArguments writes
   * it and needs no default.
   */
  public static class HarbourDetailsFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private HarbourDetailsFragmentAction(int harbourId) {
      this.arguments.put("harbourId", harbourId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("harbourId")) {
        // Casting the Object to int unboxes the stored Integer.
        int harbourId = (int) arguments.get("harbourId");
        __outBundle.putInt("harbourId", harbourId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_harbourDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getHarbourId() {
      return (int) arguments.get("harbourId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      HarbourDetailsFragmentAction that = (HarbourDetailsFragmentAction) object;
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
      // An int adds its own value. For harbourId 5: 31*1+5=36, then 31*36 plus the action id,
      // giving 1116 plus the id.
      result = 31 * result + getHarbourId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalHarbourDetailsFragment(actionId=" + getActionId() + "){"
          + "harbourId=" + getHarbourId()
          + "}";
    }
  }

  /**
   * Request for a product detail screen. entitlementId and feature are required. onBoarding,
   * asSingleScreen and feature have setters, and bought has none, so it only ever takes its false
   * default.
   */
  public static class ProductDetailFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ProductDetailFragmentAction(@NonNull String entitlementId,
        @NonNull EntitlementFeatureItemType feature) {
      if (entitlementId == null) {
        throw new IllegalArgumentException("Argument \"entitlementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entitlementId", entitlementId);
      if (feature == null) {
        throw new IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feature", feature);
    }

    @NonNull
    public ProductDetailFragmentAction setOnBoarding(boolean onBoarding) {
      this.arguments.put("onBoarding", onBoarding);
      return this;
    }

    @NonNull
    public ProductDetailFragmentAction setAsSingleScreen(boolean asSingleScreen) {
      this.arguments.put("asSingleScreen", asSingleScreen);
      return this;
    }

    @NonNull
    public ProductDetailFragmentAction setFeature(@NonNull EntitlementFeatureItemType feature) {
      if (feature == null) {
        throw new IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feature", feature);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores entitlementId, and no setter removes it, so no else branch
      // is needed.
      if (arguments.containsKey("entitlementId")) {
        String entitlementId = (String) arguments.get("entitlementId");
        __outBundle.putString("entitlementId", entitlementId);
      }
      // bought is never stored by this class, so the else branch writes false every time.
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
      // feature is set by the constructor, and setFeature rejects null, so the key is always
      // present and a non-null value reaches the type check.
      if (arguments.containsKey("feature")) {
        EntitlementFeatureItemType feature = (EntitlementFeatureItemType) arguments.get("feature");
        // As with the other object arguments, the branch follows the declared type of
        // EntitlementFeatureItemType: Parcelable first, then Serializable (which every Java enum
        // is), otherwise an exception.
        if (Parcelable.class.isAssignableFrom(EntitlementFeatureItemType.class) || feature == null) {
          __outBundle.putParcelable("feature", (Parcelable) Parcelable.class.cast(feature));
        } else if (Serializable.class.isAssignableFrom(EntitlementFeatureItemType.class)) {
          __outBundle.putSerializable("feature", (Serializable) Serializable.class.cast(feature));
        } else {
          throw new UnsupportedOperationException(EntitlementFeatureItemType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_productDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntitlementId() {
      return (String) arguments.get("entitlementId");
    }

    @SuppressWarnings("unchecked")
    public boolean getBought() {
      // Same false default as the bundle, read without unboxing a missing value.
      return arguments.containsKey("bought") ? (boolean) arguments.get("bought") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getOnBoarding() {
      return (boolean) arguments.get("onBoarding");
    }

    @SuppressWarnings("unchecked")
    public boolean getAsSingleScreen() {
      return (boolean) arguments.get("asSingleScreen");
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
      ProductDetailFragmentAction that = (ProductDetailFragmentAction) object;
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
      // Five argument fields plus the action id are folded in, in the order equals checks them.
      // Each boolean adds 1 or 0 and each object adds its hashCode, or 0 when null.
      int result = 1;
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
      // getFeature prints through EntitlementFeatureItemType's own toString.
      return "ActionGlobalProductDetailFragment(actionId=" + getActionId() + "){"
          + "entitlementId=" + getEntitlementId()
          + ", bought=" + getBought()
          + ", onBoarding=" + getOnBoarding()
          + ", asSingleScreen=" + getAsSingleScreen()
          + ", feature=" + getFeature()
          + "}";
    }
  }

  /**
   * Request for the menu screen with two optional flags. Unlike every other flag in this file,
   * useCloseMenuFade defaults to true.
   */
  public static class MenuFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public MenuFragmentAction setHideMenu(boolean hideMenu) {
      // Storing false here still counts as set for equals, although the bundle would hold false
      // anyway.
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @NonNull
    public MenuFragmentAction setUseCloseMenuFade(boolean useCloseMenuFade) {
      this.arguments.put("useCloseMenuFade", useCloseMenuFade);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __outBundle.putBoolean("hideMenu", hideMenu);
      } else {
        __outBundle.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __outBundle.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        // Leaving useCloseMenuFade unset sends true, so callers must call
        // setUseCloseMenuFade(false) to turn it off.
        __outBundle.putBoolean("useCloseMenuFade", true);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_menuFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideMenu() {
      return (boolean) arguments.get("hideMenu");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseCloseMenuFade() {
      return (boolean) arguments.get("useCloseMenuFade");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MenuFragmentAction that = (MenuFragmentAction) object;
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
      // For hideMenu false and useCloseMenuFade true: 31*1+0=31, then 31*31+1=962, then 31*962
      // plus the action id, giving 29822 plus the id.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }

  /**
   * Request for the DraraRo type screen, with a single optional onBoarding flag that defaults to
   * false.
   */
  public static class DraraRoTypeFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public DraraRoTypeFragmentAction setOnBoarding(boolean onBoarding) {
      this.arguments.put("onBoarding", onBoarding);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is written in both branches, so the receiver always finds onBoarding in the
      // bundle.
      if (arguments.containsKey("onBoarding")) {
        boolean onBoarding = (boolean) arguments.get("onBoarding");
        __outBundle.putBoolean("onBoarding", onBoarding);
      } else {
        __outBundle.putBoolean("onBoarding", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_draraRoTypeFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getOnBoarding() {
      return (boolean) arguments.get("onBoarding");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DraraRoTypeFragmentAction that = (DraraRoTypeFragmentAction) object;
      if (arguments.containsKey("onBoarding") != that.arguments.containsKey("onBoarding")) {
        return false;
      }
      if (getOnBoarding() != that.getOnBoarding()) {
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
      result = 31 * result + (getOnBoarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalDraraRoTypeFragment(actionId=" + getActionId() + "){"
          + "onBoarding=" + getOnBoarding()
          + "}";
    }
  }

  /**
   * Request for saving a plotter. plotterId is required, and the save mode flag is optional with a
   * false default.
   */
  public static class SavePlotterFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SavePlotterFragmentAction(@NonNull String plotterId) {
      if (plotterId == null) {
        throw new IllegalArgumentException("Argument \"plotterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("plotterId", plotterId);
    }

    @NonNull
    public SavePlotterFragmentAction setInitialSaveMode(boolean isInitialSaveMode) {
      this.arguments.put("isInitialSaveMode", isInitialSaveMode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isInitialSaveMode")) {
        boolean isInitialSaveMode = (boolean) arguments.get("isInitialSaveMode");
        __outBundle.putBoolean("isInitialSaveMode", isInitialSaveMode);
      } else {
        __outBundle.putBoolean("isInitialSaveMode", false);
      }
      // plotterId comes from the constructor and cannot be null there, so no default branch is
      // needed.
      if (arguments.containsKey("plotterId")) {
        String plotterId = (String) arguments.get("plotterId");
        __outBundle.putString("plotterId", plotterId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_savePlotterFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsInitialSaveMode() {
      return (boolean) arguments.get("isInitialSaveMode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlotterId() {
      return (String) arguments.get("plotterId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SavePlotterFragmentAction that = (SavePlotterFragmentAction) object;
      if (arguments.containsKey("isInitialSaveMode") != that.arguments.containsKey("isInitialSaveMode")) {
        return false;
      }
      if (getIsInitialSaveMode() != that.getIsInitialSaveMode()) {
        return false;
      }
      if (arguments.containsKey("plotterId") != that.arguments.containsKey("plotterId")) {
        return false;
      }
      if (getPlotterId() != null ? !getPlotterId().equals(that.getPlotterId()) : that.getPlotterId() != null) {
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
      // The flag is hashed before plotterId, matching the order in which equals compares them.
      result = 31 * result + (getIsInitialSaveMode() ? 1 : 0);
      result = 31 * result + (getPlotterId() != null ? getPlotterId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalSavePlotterFragment(actionId=" + getActionId() + "){"
          + "isInitialSaveMode=" + getIsInitialSaveMode()
          + ", plotterId=" + getPlotterId()
          + "}";
    }
  }

  /**
   * Request for the AIS details screen. It holds one required data object, checked for null once
   * in the constructor and never replaced, since there is no setter.
   */
  public static class AISDetailsFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private AISDetailsFragmentAction(@NonNull AISModelCompact AISData) {
      if (AISData == null) {
        throw new IllegalArgumentException("Argument \"AISData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AISData", AISData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("AISData")) {
        AISModelCompact AISData = (AISModelCompact) arguments.get("AISData");
        // The branch depends on how AISModelCompact is declared: Parcelable is preferred, then
        // Serializable, and a non-null value of neither kind throws.
        if (Parcelable.class.isAssignableFrom(AISModelCompact.class) || AISData == null) {
          __outBundle.putParcelable("AISData", (Parcelable) Parcelable.class.cast(AISData));
        } else if (Serializable.class.isAssignableFrom(AISModelCompact.class)) {
          __outBundle.putSerializable("AISData", (Serializable) Serializable.class.cast(AISData));
        } else {
          throw new UnsupportedOperationException(AISModelCompact.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_AISDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AISModelCompact getAISData() {
      return (AISModelCompact) arguments.get("AISData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AISDetailsFragmentAction that = (AISDetailsFragmentAction) object;
      if (arguments.containsKey("AISData") != that.arguments.containsKey("AISData")) {
        return false;
      }
      // Equality of the data defers to AISModelCompact's own equals, so whether two requests match
      // depends on how that class defines it.
      if (getAISData() != null ? !getAISData().equals(that.getAISData()) : that.getAISData() != null) {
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
      result = 31 * result + (getAISData() != null ? getAISData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalAISDetailsFragment(actionId=" + getActionId() + "){"
          + "AISData=" + getAISData()
          + "}";
    }
  }

  /**
   * Request for the DraraRo fuel screen, with one optional asSingleScreen flag defaulting to
   * false.
   */
  public static class DraraRoFuelFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public DraraRoFuelFragmentAction setAsSingleScreen(boolean asSingleScreen) {
      this.arguments.put("asSingleScreen", asSingleScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is written in both branches, so the receiving side never sees it missing.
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
      return ResourceIds.action_global_draraRoFuelFragment;
    }

    @SuppressWarnings("unchecked")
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
      DraraRoFuelFragmentAction that = (DraraRoFuelFragmentAction) object;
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
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalDraraRoFuelFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }

  /**
   * Request for editing a saved place. location is required and checked; id is optional in value
   * but is always stored by the constructor, even when null.
   */
  public static class EditSavedPlaceFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EditSavedPlaceFragmentAction(@NonNull Location location, String id) {
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      // Storing a null id makes containsKey("id") true, so getArguments writes an explicit null id
      // rather than leaving the key out.
      this.arguments.put("id", id);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("location")) {
        Location location = (Location) arguments.get("location");
        // android.location.Location implements Parcelable, so a location is always written with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
          __outBundle.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __outBundle.putSerializable("location", (Serializable) Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Because the constructor always stores id, this branch always runs, and a null id is
      // written as a key holding null.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __outBundle.putString("id", id);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_global_editSavedPlaceFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Location getLocation() {
      return (Location) arguments.get("location");
    }

    public String getId() {
      return (String) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EditSavedPlaceFragmentAction that = (EditSavedPlaceFragmentAction) object;
      if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
        return false;
      }
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // A null id matches only another null id; otherwise String.equals decides.
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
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
      // location is hashed with Location's own hashCode, and a null id contributes 0 before the
      // action id is folded in.
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalEditSavedPlaceFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", id=" + getId()
          + "}";
    }
  }

  /**
   * Request for the product list, with one optional asSingleScreen flag that the bundle defaults
   * to false.
   */
  public static class ProductListFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public ProductListFragmentAction setAsSingleScreen(boolean asSingleScreen) {
      this.arguments.put("asSingleScreen", asSingleScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Written in both branches, so the bundle always carries asSingleScreen.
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
      return ResourceIds.action_global_productListFragment;
    }

    @SuppressWarnings("unchecked")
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
      ProductListFragmentAction that = (ProductListFragmentAction) object;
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
      // With asSingleScreen false: 31*1+0=31, then 31*31 plus the action id, giving 961 plus the
      // id.
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalProductListFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }
}
