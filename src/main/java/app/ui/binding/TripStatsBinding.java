/*
 * Binds the trip statistics panel's views to typed fields from a root the caller has already
 * inflated. bind looks up thirteen children by id in a fixed order. It throws on the first one
 * that is missing, naming it; otherwise it passes them to the private constructor. The constructor
 * stores each view, and it also sets four extra fields: three second names for existing views,
 * plus progress for the progress bar. As a result, some views can be reached through two fields
 * that hold the same reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.res.ResourceIds;

public final class TripStatsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cogLabel;

  @NonNull
  public final ShapeableImageView cogProPill;
  public final ShapeableImageView cogProIcon;

  @NonNull
  public final TextView cogValue;

  @NonNull
  public final ShapeableImageView collapsedStartButton;
  /**
   * Same reference as collapsedStartButton, and non-null for the same reason as cogProIcon.
   */
  public final ShapeableImageView startButton;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final ShapeableImageView speedProPill;
  /**
   * Same reference as speedProPill.
   */
  public final ShapeableImageView speedProIcon;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final TextView startTrackingLabel;
  /**
   * Same reference as startTrackingLabel.
   */
  public final TextView trackingLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tripLabel;

  /**
   * Filled from the tripProgressBar argument, found under trip_progress_bar; the field name
   * differs from the id's.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tripValue;

  /**
   * Takes fourteen arguments: the root plus one per lookup in bind. The four fields that have no
   * parameter of their own are derived in the body.
   */
  private TripStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cogLabel,
      @NonNull ShapeableImageView cogProPill, @NonNull TextView cogValue,
      @NonNull ShapeableImageView collapsedStartButton, @NonNull TextView speedLabel,
      @NonNull ShapeableImageView speedProPill, @NonNull TextView speedValue,
      @NonNull TextView startTrackingLabel, @NonNull TextView timeLabel,
      @NonNull TextView timeValue, @NonNull TextView tripLabel,
      @NonNull LinearProgressIndicator tripProgressBar, @NonNull TextView tripValue) {
    this.rootView = rootView;
    this.cogLabel = cogLabel;
    this.cogProPill = cogProPill;
    // Reads the field assigned just above, so cogProIcon and cogProPill name one view. Both are
    // final, so they stay equal.
    this.cogProIcon = this.cogProPill;
    this.cogValue = cogValue;
    this.collapsedStartButton = collapsedStartButton;
    // Links startButton to the button found under collapsed_start_button.
    this.startButton = this.collapsedStartButton;
    this.speedLabel = speedLabel;
    this.speedProPill = speedProPill;
    this.speedProIcon = this.speedProPill;
    this.speedValue = speedValue;
    this.startTrackingLabel = startTrackingLabel;
    this.trackingLabel = this.startTrackingLabel;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.tripLabel = tripLabel;
    this.progress = tripProgressBar;
    this.tripValue = tripValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripStatsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw, with id holding the id of the first view
    // that was not found.
    missingId: {
      id = ResourceIds.cog_label;
      TextView cogLabel = ViewBindings.findChildViewById(rootView, id);
      if (cogLabel == null) {
        break missingId;
      }

      id = ResourceIds.cog_pro_pill;
      ShapeableImageView cogProPill = ViewBindings.findChildViewById(rootView, id);
      if (cogProPill == null) {
        break missingId;
      }

      id = ResourceIds.cog_value;
      TextView cogValue = ViewBindings.findChildViewById(rootView, id);
      if (cogValue == null) {
        break missingId;
      }

      id = ResourceIds.collapsed_start_button;
      ShapeableImageView collapsedStartButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsedStartButton == null) {
        break missingId;
      }

      id = ResourceIds.speed_label;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      id = ResourceIds.speed_pro_pill;
      ShapeableImageView speedProPill = ViewBindings.findChildViewById(rootView, id);
      if (speedProPill == null) {
        break missingId;
      }

      id = ResourceIds.speed_value;
      TextView speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      id = ResourceIds.start_tracking_label;
      TextView startTrackingLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTrackingLabel == null) {
        break missingId;
      }

      id = ResourceIds.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = ResourceIds.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = ResourceIds.trip_label;
      TextView tripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripLabel == null) {
        break missingId;
      }

      // The only LinearProgressIndicator lookup. Its result feeds the progress field through the
      // constructor.
      id = ResourceIds.trip_progress_bar;
      LinearProgressIndicator tripProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.trip_value;
      TextView tripValue = ViewBindings.findChildViewById(rootView, id);
      if (tripValue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share the
      // TextView type, so a swap would still compile. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new TripStatsBinding((ConstraintLayout) rootView, cogLabel, cogProPill, cogValue,
          collapsedStartButton, speedLabel, speedProPill, speedValue, startTrackingLabel,
          timeLabel, timeValue, tripLabel, tripProgressBar, tripValue);
    }
    // For example, if cog_label and cog_pro_pill are found but cog_value is not, the message names
    // cog_value's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
