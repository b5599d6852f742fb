/*
 * Binds a profile statistics panel: a profile image and three groups for distance, rides and time,
 * each a LinearLayout with a label and a value text. bind is the only way to build it. It resolves
 * every child under a ConstraintLayout root and returns typed fields, or throws with the missing
 * ID's name if a child is absent. The root is reachable through both getters and the rootContainer
 * field, and all three give the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileStatisticsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView profileIcon;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout profileStatisticsDistance;

  /**
   * Filled from the view with ID profile_statistics_distance_value. rideStat and timeStat below
   * come likewise from the rides and time value IDs.
   */
  @NonNull
  public final TextView distStat;

  @NonNull
  public final TextView profileStatisticsLabelDistance;

  @NonNull
  public final TextView profileStatisticsLabelRides;

  @NonNull
  public final TextView profileStatisticsLabelTime;

  @NonNull
  public final LinearLayout profileStatisticsRides;

  @NonNull
  public final TextView rideStat;

  @NonNull
  public final LinearLayout profileStatisticsTime;

  @NonNull
  public final TextView timeStat;

  /**
   * Parameter names follow the layout IDs, while three fields use shorter names; the three value
   * parameters map to distStat, rideStat and timeStat in that order.
   */
  private ProfileStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView profileIcon, @NonNull ConstraintLayout rootContainer,
      @NonNull LinearLayout profileStatisticsDistance,
      @NonNull TextView profileStatisticsDistanceValue,
      @NonNull TextView profileStatisticsLabelDistance,
      @NonNull TextView profileStatisticsLabelRides, @NonNull TextView profileStatisticsLabelTime,
      @NonNull LinearLayout profileStatisticsRides,
      @NonNull TextView profileStatisticsRidesValue, @NonNull LinearLayout profileStatisticsTime,
      @NonNull TextView profileStatisticsTimeValue) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.rootContainer = rootContainer;
    this.profileStatisticsDistance = profileStatisticsDistance;
    this.distStat = profileStatisticsDistanceValue;
    this.profileStatisticsLabelDistance = profileStatisticsLabelDistance;
    this.profileStatisticsLabelRides = profileStatisticsLabelRides;
    this.profileStatisticsLabelTime = profileStatisticsLabelTime;
    this.profileStatisticsRides = profileStatisticsRides;
    this.rideStat = profileStatisticsRidesValue;
    this.profileStatisticsTime = profileStatisticsTime;
    this.timeStat = profileStatisticsTimeValue;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Same object as getRootView and rootContainer.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileStatisticsBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // Ten children are looked up in order. The first null breaks out with id pointing at it, and
    // getResourceName turns that ID into the message text.
    missingId: {
      id = ResourceIds.profile_icon;
      ShapeableImageView profileIcon = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // Casting the root here, right after the profile icon lookup, means a root of another type
      // fails with ClassCastException before the remaining nine lookups run. id is left unchanged
      // because this step is not a lookup.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = ResourceIds.profile_statistics_distance;
      LinearLayout profileStatisticsDistance = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsDistance == null) {
        break missingId;
      }

      // Example: if this value text is absent, id is profile_statistics_distance_value when the
      // block breaks, and the exception message reads Missing required view with ID: followed by
      // that resource's full name.
      id = ResourceIds.profile_statistics_distance_value;
      TextView profileStatisticsDistanceValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsDistanceValue == null) {
        break missingId;
      }

      id = ResourceIds.profile_statistics_label_distance;
      TextView profileStatisticsLabelDistance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsLabelDistance == null) {
        break missingId;
      }

      id = ResourceIds.profile_statistics_label_rides;
      TextView profileStatisticsLabelRides = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsLabelRides == null) {
        break missingId;
      }

      id = ResourceIds.profile_statistics_label_time;
      TextView profileStatisticsLabelTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsLabelTime == null) {
        break missingId;
      }

      id = ResourceIds.profile_statistics_rides;
      LinearLayout profileStatisticsRides = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsRides == null) {
        break missingId;
      }

      id = ResourceIds.profile_statistics_rides_value;
      TextView profileStatisticsRidesValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsRidesValue == null) {
        break missingId;
      }

      id = ResourceIds.profile_statistics_time;
      LinearLayout profileStatisticsTime = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsTime == null) {
        break missingId;
      }

      id = ResourceIds.profile_statistics_time_value;
      TextView profileStatisticsTimeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileStatisticsTimeValue == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields refer to the same view.
      return new ProfileStatisticsBinding((ConstraintLayout) rootView, profileIcon, rootContainer,
          profileStatisticsDistance, profileStatisticsDistanceValue, profileStatisticsLabelDistance,
          profileStatisticsLabelRides, profileStatisticsLabelTime, profileStatisticsRides,
          profileStatisticsRidesValue, profileStatisticsTime, profileStatisticsTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
