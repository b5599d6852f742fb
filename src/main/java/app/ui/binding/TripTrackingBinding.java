/*
 * Holds typed references to the trip tracking panel. The panel has readouts and labels for cog,
 * speed, time and trip, a start control, a share icon, a coordinates text, a progress indicator,
 * and an overlay with a promotion title, text, image and button. Only bind is offered, so the
 * caller supplies an already inflated view whose root is a ConstraintLayout. bind looks up
 * nineteen children in a fixed order and throws naming the first one absent. Otherwise the private
 * constructor maps each view onto a public field, and several fields are named differently from
 * their ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.res.ResourceIds;

/**
 * The constructor is private, so instances come only from bind; every reference is final.
 */
public final class TripTrackingBinding {
  /**
   * The same object as the public field root. There is no getRoot here, so callers reach the
   * container through root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under button_collapse.
   */
  @NonNull
  public final ImageView collapseHandle;

  @NonNull
  public final TextView cogLabel;

  /**
   * Found under expanded_cog_value.
   */
  @NonNull
  public final TextView cogValue;

  /**
   * Found under expanded_pro_promo_button and typed as Button.
   */
  @NonNull
  public final Button getProButton;

  @NonNull
  public final TextView expandedProPromoDesc;

  @NonNull
  public final ImageView expandedProPromoImage;

  @NonNull
  public final TextView expandedProPromoTitle;

  /**
   * Found under expanded_promo_container, a ConstraintLayout inside the root.
   */
  @NonNull
  public final ConstraintLayout proOverlay;

  @NonNull
  public final TextView speedValue;

  /**
   * Found under expanded_start_button and typed as ShapeableImageView, not as a Button.
   */
  @NonNull
  public final ShapeableImageView startButton;

  /**
   * Found under expanded_start_tracking_label.
   */
  @NonNull
  public final TextView trackingLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tripLabel;

  @NonNull
  public final TextView tripValue;

  /**
   * Found under ivShare and typed as ImageView.
   */
  @NonNull
  public final ImageView shareButton;

  /**
   * Found under lat_lng_text.
   */
  @NonNull
  public final TextView coordinates;

  @NonNull
  public final TextView speedLabel;

  /**
   * Found under trip_progress_bar.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Parameter names follow the ids, while the fields use other names, and these assignments are
   * the only place that maps one to the other. Most parameters share the type TextView, so a
   * swapped argument in bind would still compile. Keep bind's argument order and this parameter
   * order in step.
   */
  private TripTrackingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView collapseButton, @NonNull TextView cogLabel,
      @NonNull TextView expandedCogValue, @NonNull Button expandedProPromoButton,
      @NonNull TextView expandedProPromoDesc, @NonNull ImageView expandedProPromoImage,
      @NonNull TextView expandedProPromoTitle, @NonNull ConstraintLayout promoContainer,
      @NonNull TextView expandedSpeedValue, @NonNull ShapeableImageView expandedStartButton,
      @NonNull TextView startTrackingLabel, @NonNull TextView timeLabel,
      @NonNull TextView timeValue, @NonNull TextView tripLabel, @NonNull TextView tripValue,
      @NonNull ImageView ivShare, @NonNull TextView latLngText, @NonNull TextView speedLabel,
      @NonNull LinearProgressIndicator tripProgressBar) {
    this.rootView = rootView;
    this.root = root;
    this.collapseHandle = collapseButton;
    this.cogLabel = cogLabel;
    this.cogValue = expandedCogValue;
    this.getProButton = expandedProPromoButton;
    this.expandedProPromoDesc = expandedProPromoDesc;
    this.expandedProPromoImage = expandedProPromoImage;
    this.expandedProPromoTitle = expandedProPromoTitle;
    this.proOverlay = promoContainer;
    this.speedValue = expandedSpeedValue;
    this.startButton = expandedStartButton;
    this.trackingLabel = startTrackingLabel;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.tripLabel = tripLabel;
    this.tripValue = tripValue;
    this.shareButton = ivShare;
    this.coordinates = latLngText;
    this.speedLabel = speedLabel;
    this.progress = tripProgressBar;
  }

  @NonNull
  public static TripTrackingBinding bind(@NonNull View rootView) {
      // Id of the view being looked up, reported by name if it is missing.
      int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException rather than
      // reaching the missing-id message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.button_collapse;
      // Lookups follow the constructor's parameter order, which sets which id is reported when
      // several are missing.
      ImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = ResourceIds.cog_label;
      TextView cogLabel = ViewBindings.findChildViewById(rootView, id);
      if (cogLabel == null) {
        break missingId;
      }

      id = ResourceIds.expanded_cog_value;
      TextView expandedCogValue = ViewBindings.findChildViewById(rootView, id);
      if (expandedCogValue == null) {
        break missingId;
      }

      id = ResourceIds.expanded_pro_promo_button;
      Button expandedProPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedProPromoButton == null) {
        break missingId;
      }

      id = ResourceIds.expanded_pro_promo_desc;
      TextView expandedProPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (expandedProPromoDesc == null) {
        break missingId;
      }

      id = ResourceIds.expanded_pro_promo_image;
      ImageView expandedProPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedProPromoImage == null) {
        break missingId;
      }

      id = ResourceIds.expanded_pro_promo_title;
      TextView expandedProPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedProPromoTitle == null) {
        break missingId;
      }

      id = ResourceIds.expanded_promo_container;
      ConstraintLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = ResourceIds.expanded_speed_value;
      TextView expandedSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (expandedSpeedValue == null) {
        break missingId;
      }

      id = ResourceIds.expanded_start_button;
      ShapeableImageView expandedStartButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedStartButton == null) {
        break missingId;
      }

      id = ResourceIds.expanded_start_tracking_label;
      TextView startTrackingLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTrackingLabel == null) {
        break missingId;
      }

      id = ResourceIds.expanded_time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = ResourceIds.expanded_time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = ResourceIds.expanded_trip_label;
      TextView tripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripLabel == null) {
        break missingId;
      }

      id = ResourceIds.expanded_trip_value;
      TextView tripValue = ViewBindings.findChildViewById(rootView, id);
      if (tripValue == null) {
        break missingId;
      }

      id = ResourceIds.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ResourceIds.lat_lng_text;
      TextView latLngText = ViewBindings.findChildViewById(rootView, id);
      if (latLngText == null) {
        break missingId;
      }

      id = ResourceIds.speed_label;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      id = ResourceIds.trip_progress_bar;
      LinearProgressIndicator tripProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressBar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; rootView and root are passed as the same
      // object.
      return new TripTrackingBinding((ConstraintLayout) rootView, root, collapseButton, cogLabel,
          expandedCogValue, expandedProPromoButton, expandedProPromoDesc, expandedProPromoImage,
          expandedProPromoTitle, promoContainer, expandedSpeedValue, expandedStartButton,
          startTrackingLabel, timeLabel, timeValue, tripLabel, tripValue, ivShare, latLngText,
          speedLabel, tripProgressBar);
    }
    // The break leaves id at the failed lookup. If only trip_progress_bar is absent, every earlier
    // lookup passes and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
