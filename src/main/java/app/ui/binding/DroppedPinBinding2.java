/*
 * Gathers the views of a dropped-pin panel, whose root is a ConstraintLayout, into final fields,
 * including two nested bindings built from sub-views. Callers hand bind an already inflated root.
 * bind looks up sixteen children in alphabetical order of their id names and stops at the first
 * one missing. The getters only return fields that the constructor set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DroppedPinBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Holds the TextView found under dropped_pin_center_link; getDroppedPinCenterLink returns this
   * same view.
   */
  @NonNull
  public final TextView weatherButton;

  @NonNull
  public final Button createRouteButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout distanceTimeContainer;

  @NonNull
  public final Barrier distanceLocationBarrier;

  /**
   * Nested binding made by FuelPriceBinding.bind from the view under dropped_pin_fuel, so that
   * sub-layout's own views are reached through it.
   */
  @NonNull
  public final FuelPriceBinding gasStation;

  /**
   * Nested binding made by DroppedPinBinding.bind from the view under dropped_pin_harbour;
   * getHarbourBinding returns this same object.
   */
  @NonNull
  public final DroppedPinBinding harbour;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ImageView measureFromButton;

  @NonNull
  public final TextView position;

  @NonNull
  public final Button savePlaceButton;

  @NonNull
  public final TextView setSpeedButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout typeSpecificContainer;

  /**
   * Parameters arrive in the order bind finds them, and the constructor only stores them. It never
   * checks for null and relies on bind having done so. Many neighbouring parameters share a type,
   * so a swapped pair would still compile but bind the wrong view.
   */
  private DroppedPinBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView centerLinkText, @NonNull Button createRouteButton,
      @NonNull TextView descriptionText, @NonNull LinearLayout distTimeContainer,
      @NonNull Barrier distanceLocationBarrier, @NonNull FuelPriceBinding fuelBinding,
      @NonNull DroppedPinBinding harbourBinding, @NonNull Barrier headerBarrier,
      @NonNull ImageView measureIcon, @NonNull TextView positionText, @NonNull Button savePlaceButton,
      @NonNull TextView setSpeedText, @NonNull ImageView shareIcon, @NonNull TextView titleText,
      @NonNull ConstraintLayout typeSpecificContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.weatherButton = centerLinkText;
    this.createRouteButton = createRouteButton;
    this.description = descriptionText;
    this.distanceTimeContainer = distTimeContainer;
    this.distanceLocationBarrier = distanceLocationBarrier;
    this.gasStation = fuelBinding;
    this.harbour = harbourBinding;
    this.headerBarrier = headerBarrier;
    this.measureFromButton = measureIcon;
    this.position = positionText;
    this.savePlaceButton = savePlaceButton;
    this.setSpeedButton = setSpeedText;
    this.shareButton = shareIcon;
    this.titleText = titleText;
    this.typeSpecificContainer = typeSpecificContainer;
  }

  /**
   * Each getter returns a field fixed in the constructor, so repeated calls give the same object.
   */
  @NonNull
  public DroppedPinBinding getHarbourBinding() { return harbour; }
  public FuelPriceBinding getFuelBinding() { return gasStation; }
  public Button getDroppedPinSavePlace() { return savePlaceButton; }
  public Button getDroppedPinCreateRoute() { return createRouteButton; }
  public TextView getDroppedPinCenterLink() { return weatherButton; }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, because the cast at the end throws ClassCastException
   * otherwise. A view that exists under an id but has another class fails its own cast the same
   * way, instead of producing the missing-view message.
   */
  @NonNull
  public static DroppedPinBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The first missing id wins. For example, if close_btn is found but dropped_pin_center_link is
    // not, id still holds dropped_pin_center_link at the break, and the message names it.
    missingId: {
      id = app.res.ResourceIds.close_btn;
      ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_center_link;
      TextView centerLinkText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerLinkText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_create_route;
      Button createRouteButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (createRouteButton == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_description;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_dist_time_container;
      LinearLayout distTimeContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (distTimeContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_distance_location_barrier;
      Barrier distanceLocationBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (distanceLocationBarrier == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_fuel;
      View fuelBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fuelBinding == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method at once, and the later ids are never checked.
      FuelPriceBinding binding_fuelBinding = FuelPriceBinding.bind(fuelBinding);

      id = app.res.ResourceIds.dropped_pin_harbour;
      View harbourBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (harbourBinding == null) {
        break missingId;
      }
      // Like the fuel binding, the harbour binding is built in place, so a failure inside it stops
      // this bind before dropped_pin_header_barrier is looked up.
      DroppedPinBinding binding_harbourBinding = DroppedPinBinding.bind(harbourBinding);

      id = app.res.ResourceIds.dropped_pin_header_barrier;
      Barrier headerBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_measure;
      ImageView measureIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (measureIcon == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_position;
      TextView positionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_save_place;
      Button savePlaceButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (savePlaceButton == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_set_speed;
      TextView setSpeedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (setSpeedText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_share;
      ImageView shareIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.dropped_pin_type_specific_container;
      ConstraintLayout typeSpecificContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeSpecificContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every constructor argument
      // meets its @NonNull mark.
      return new DroppedPinBinding2((ConstraintLayout) rootView, closeButton, centerLinkText,
          createRouteButton, descriptionText, distTimeContainer, distanceLocationBarrier,
          binding_fuelBinding, binding_harbourBinding, headerBarrier, measureIcon, positionText,
          savePlaceButton, setSpeedText, shareIcon, titleText, typeSpecificContainer);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
