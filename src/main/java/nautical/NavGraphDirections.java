/*
 * Builds the main graph's navigation actions as Action objects, whose chained setters write flags
 * and values into one argument Bundle. Most factories copy the action id and arguments of a
 * NavDirections2 action, while actionPlotterDetail pairs a destination id with a new Bundle
 * holding plotterId. Callers pick a factory, then chain setters before navigating.
 */
package nautical;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.res.NavDirections2;
import app.res.ResourceIds;

import com.core.nautical.ais.model.aisplus.AISModelCompact;
import com.core.nautical.entitlement.model.EntitlementFeatureItemType;

import java.io.Serializable;

/**
 * The main graph's global actions under the names MapActivity uses. Each wraps the matching
 * NavDirections2 action (or a destination id) and maps the extra flags onto the destinations'
 * argument keys: fromMap to asSingleScreen, fromGetStarted to onBoarding.
 */
public class NavGraphDirections {
  /**
   * A fixed action id plus a mutable Bundle; each setter changes that Bundle and returns the same
   * Action, so calls can be chained.
   */
  public static final class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    /**
     * Keeps the Bundle that directions.getArguments() returned, so the setters write into that
     * Bundle.
     */
    Action(NavDirections directions) {
      this(directions.getActionId(), directions.getArguments());
    }

    /**
     * Chooses the Bundle method by runtime type: a Boolean is stored as a boolean, a Parcelable
     * such as Location as a Parcelable, and anything else, null included, is cast to Serializable,
     * which throws ClassCastException for a value that is neither.
     */
    private Action put(String key, Object value) {
      if (value instanceof Boolean) arguments.putBoolean(key, (Boolean) value);
      else if (value instanceof Parcelable) arguments.putParcelable(key, (Parcelable) value);
      else arguments.putSerializable(key, (Serializable) value);
      return this;
    }

    public Action setFromMap(boolean fromMap) { return put("asSingleScreen", fromMap); }
    public Action setFromGetStarted(boolean fromGetStarted) { return put("onBoarding", fromGetStarted); }
    /**
     * Writes the same asSingleScreen key as setFromMap, so when both are called only the later
     * value is kept.
     */
    public Action setEditMode(boolean editMode) { return put("asSingleScreen", editMode); }
    public Action setLocation(Location location) { return put("pinLocation", location); }
    public Action setFromDroppedPin(boolean fromDroppedPin) { return put("fromDroppedPin", fromDroppedPin); }
    /**
     * The feature goes into whichever branch of put its type matches.
     */
    public Action setFeatureType(@NonNull EntitlementFeatureItemType feature) { return put("feature", feature); }
    public Action setShowTooltips(boolean showTooltips) { return put("showTooltips", showTooltips); }

    @Override public int getActionId() { return actionId; }
    @NonNull @Override public Bundle getArguments() { return arguments; }
  }

  /**
   * Copies the id and arguments from NavDirections2, so any arguments that action already set stay
   * in place and the setters add to them.
   */
  public static Action actionAisDetails(@NonNull AISModelCompact data) { return new Action(NavDirections2.actionAISDetails(data)); }
  /**
   * Has no NavDirections2 counterpart: the id is the plotter detail destination itself, and
   * plotterId is the only argument until setters add more.
   */
  public static Action actionPlotterDetail(@NonNull String plotterId) {
    Bundle b = new Bundle();
    b.putString("plotterId", plotterId);
    return new Action(ResourceIds.plotterDetailFragment, b);
  }
  public static Action actionHarbourDetails(int harbourId) { return new Action(NavDirections2.actionHarbourDetails(harbourId)); }
  /**
   * fromGalteTro is passed unchanged to actionEditRoute.
   */
  public static Action actionCreateRoute(boolean fromGalteTro) { return new Action(NavDirections2.actionEditRoute(fromGalteTro)); }
  public static Action actionMeasureDistance() { return new Action(NavDirections2.actionMeasureDistance()); }
  /**
   * Wraps NavDirections2.actionDraraRoFuel under the name actionSetSpeed.
   */
  public static Action actionSetSpeed() { return new Action(NavDirections2.actionDraraRoFuel()); }
  public static Action actionSavePlace(@NonNull Location location, String id) { return new Action(NavDirections2.actionEditSavedPlace(location, id)); }
  public static Action actionHomeHarbour() { return new Action(NavDirections2.actionGalteTro()); }
  public static Action actionRouteDetails(@NonNull String routeId) { return new Action(NavDirections2.actionRouteDetailMap(routeId)); }
  public static Action actionPaywall(@NonNull String entitlementId, @NonNull EntitlementFeatureItemType feature) { return new Action(NavDirections2.actionProductDetail(entitlementId, feature)); }
  public static Action actionSubscriptions() { return new Action(NavDirections2.actionProductList()); }
  /**
   * Wraps NavDirections2.actionDraraRoType under the name actionBoatInfo.
   */
  public static Action actionBoatInfo() { return new Action(NavDirections2.actionDraraRoType()); }
  public static Action actionTooltips() { return new Action(NavDirections2.actionTooltips()); }
  /**
   * Uses the same NavDirections2.actionMenu as actionStartScreen, so both factories produce the
   * same action id.
   */
  public static Action actionGetStarted() { return new Action(NavDirections2.actionMenu()); }
  public static Action actionProfile() { return new Action(NavDirections2.actionProfile()); }
  public static Action actionStartScreen() { return new Action(NavDirections2.actionMenu()); }
}
