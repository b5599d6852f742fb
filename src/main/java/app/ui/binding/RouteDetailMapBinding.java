/*
 * Collects the views of a route detail screen, with a static map image, into one object whose root
 * is a ConstraintLayout. inflate builds the layout from its resource and hands the root to bind.
 * bind looks up thirty-two children by id, in alphabetical order of the id names, and returns a
 * binding only when every one is present. Otherwise it throws with the name of the first id it
 * could not find. All fields are final and set once, so a binding stays tied to the views it was
 * built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class RouteDetailMapBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Label for the speed area. The value itself sits in routeSpeedText, and the two ImageButtons
   * below it are the ones that step the speed.
   */
  @NonNull
  public final TextView boatSpeedLabel;

  /**
   * buttonDivider, distanceDivider and durationDivider are all FrameLayouts. bind casts each to
   * that class, so changing a divider's tag in the layout means changing its field and parameter
   * type too.
   */
  @NonNull
  public final FrameLayout buttonDivider;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final ImageButton decreaseSpeedButton;

  @NonNull
  public final FrameLayout distanceDivider;

  @NonNull
  public final ConstraintLayout distanceTextContainer;

  @NonNull
  public final FrameLayout durationDivider;

  @NonNull
  public final ConstraintLayout durationTextContainer;

  @NonNull
  public final ConstraintLayout fuelTextContainer;

  @NonNull
  public final ImageButton increaseSpeedButton;

  @NonNull
  public final ConstraintLayout leftSpeedContainer;

  /**
   * This is the AppCompat Toolbar, not the platform one. The cast in bind succeeds only if the
   * layout declares that class or a subclass of it.
   */
  @NonNull
  public final Toolbar menuHeader;

  /**
   * The only editable input bound here. Its label and surrounding container are separate fields,
   * each found under its own id.
   */
  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final ConstraintLayout nameEditTextContainer;

  @NonNull
  public final TextView nameEditTextLabel;

  @NonNull
  public final ConstraintLayout rightSpeedContainer;

  /**
   * routeDetailDelete and routeDetailDuplicate are plain ImageViews, not buttons, so any click
   * handling must be attached by the caller.
   */
  @NonNull
  public final ImageView routeDetailDelete;

  @NonNull
  public final ImageView routeDetailDuplicate;

  @NonNull
  public final ConstraintLayout routeDetailsContainer;

  @NonNull
  public final TextView routeDistanceLabel;

  /**
   * Found under route_distance_textview. routeDurationText, routeFuelText and routeSpeedText
   * likewise come from ids ending in _textview, while their field names end in Text.
   */
  @NonNull
  public final TextView routeDistanceText;

  @NonNull
  public final TextView routeDurationLabel;

  @NonNull
  public final TextView routeDurationText;

  @NonNull
  public final TextView routeFuelLabel;

  @NonNull
  public final TextView routeFuelText;

  @NonNull
  public final TextView routeSpeedText;

  @NonNull
  public final Button showEditRouteButton;

  @NonNull
  public final ConstraintLayout speedButtonContainer;

  @NonNull
  public final ConstraintLayout speedLayout;

  @NonNull
  public final ConstraintLayout speedTextContainer;

  @NonNull
  public final Button startNavigationButton;

  /**
   * A Material ShapeableImageView. The layout must declare that class or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView staticMapImage;

  /**
   * Takes rootView first, then the children in lookup order. Adding a view means adding a field, a
   * parameter here and an argument at the end of bind. These three lists should stay in step,
   * because neighbouring parameters of the same type can be swapped without a compile error.
   */
  private RouteDetailMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boatSpeedLabel,
      @NonNull FrameLayout buttonDivider, @NonNull ConstraintLayout buttonsContainer,
      @NonNull ImageButton decreaseSpeedButton, @NonNull FrameLayout distanceDivider,
      @NonNull ConstraintLayout distanceTextContainer, @NonNull FrameLayout durationDivider,
      @NonNull ConstraintLayout durationTextContainer, @NonNull ConstraintLayout fuelTextContainer,
      @NonNull ImageButton increaseSpeedButton, @NonNull ConstraintLayout leftSpeedContainer,
      @NonNull Toolbar menuHeader, @NonNull EditText nameEditText,
      @NonNull ConstraintLayout nameEditTextContainer, @NonNull TextView nameEditTextLabel,
      @NonNull ConstraintLayout rightSpeedContainer, @NonNull ImageView routeDetailDelete,
      @NonNull ImageView routeDetailDuplicate, @NonNull ConstraintLayout routeDetailsContainer,
      @NonNull TextView routeDistanceLabel, @NonNull TextView routeDistanceText,
      @NonNull TextView routeDurationLabel, @NonNull TextView routeDurationText,
      @NonNull TextView routeFuelLabel, @NonNull TextView routeFuelText,
      @NonNull TextView routeSpeedText, @NonNull Button showEditRouteButton,
      @NonNull ConstraintLayout speedButtonContainer, @NonNull ConstraintLayout speedLayout,
      @NonNull ConstraintLayout speedTextContainer, @NonNull Button startNavigationButton,
      @NonNull ShapeableImageView staticMapImage) {
    this.rootView = rootView;
    this.boatSpeedLabel = boatSpeedLabel;
    this.buttonDivider = buttonDivider;
    this.buttonsContainer = buttonsContainer;
    this.decreaseSpeedButton = decreaseSpeedButton;
    this.distanceDivider = distanceDivider;
    this.distanceTextContainer = distanceTextContainer;
    this.durationDivider = durationDivider;
    this.durationTextContainer = durationTextContainer;
    this.fuelTextContainer = fuelTextContainer;
    this.increaseSpeedButton = increaseSpeedButton;
    this.leftSpeedContainer = leftSpeedContainer;
    this.menuHeader = menuHeader;
    this.nameEditText = nameEditText;
    this.nameEditTextContainer = nameEditTextContainer;
    this.nameEditTextLabel = nameEditTextLabel;
    this.rightSpeedContainer = rightSpeedContainer;
    this.routeDetailDelete = routeDetailDelete;
    this.routeDetailDuplicate = routeDetailDuplicate;
    this.routeDetailsContainer = routeDetailsContainer;
    this.routeDistanceLabel = routeDistanceLabel;
    this.routeDistanceText = routeDistanceText;
    this.routeDurationLabel = routeDurationLabel;
    this.routeDurationText = routeDurationText;
    this.routeFuelLabel = routeFuelLabel;
    this.routeFuelText = routeFuelText;
    this.routeSpeedText = routeSpeedText;
    this.showEditRouteButton = showEditRouteButton;
    this.speedButtonContainer = speedButtonContainer;
    this.speedLayout = speedLayout;
    this.speedTextContainer = speedTextContainer;
    this.startNavigationButton = startNavigationButton;
    this.staticMapImage = staticMapImage;
  }

  /**
   * Returns the ConstraintLayout that bind received. After inflate, this is the freshly inflated
   * root, which is already a child of parent when attachToParent was true.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching the root while still using parent to build its
    // layout params. Attaching is then done by hand below.
    View root = inflater.inflate(app.res.LayoutRes.fragment_route_detail_map, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be the inflated fragment_route_detail_map root, or another ConstraintLayout
   * holding every id below. A child whose class differs from its cast throws ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public static RouteDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // id is set before each lookup and left as it was at a break. The throw after this block
    // therefore always names the lookup that returned null.
    missingId: {
      id = app.res.ResourceIds.boat_speed_label;
      TextView boatSpeedLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatSpeedLabel == null) {
        break missingId;
      }

      id = app.res.ResourceIds.button_divider;
      FrameLayout buttonDivider = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = app.res.ResourceIds.buttons_container;
      ConstraintLayout buttonsContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Checks run one by one, so a layout missing both decrease_speed_button and
      // increase_speed_button reports only decrease_speed_button, which comes first.
      id = app.res.ResourceIds.decrease_speed_button;
      ImageButton decreaseSpeedButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (decreaseSpeedButton == null) {
        break missingId;
      }

      id = app.res.ResourceIds.distance_divider;
      FrameLayout distanceDivider = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (distanceDivider == null) {
        break missingId;
      }

      id = app.res.ResourceIds.distance_text_container;
      ConstraintLayout distanceTextContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (distanceTextContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.duration_divider;
      FrameLayout durationDivider = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (durationDivider == null) {
        break missingId;
      }

      id = app.res.ResourceIds.duration_text_container;
      ConstraintLayout durationTextContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (durationTextContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.fuel_text_container;
      ConstraintLayout fuelTextContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fuelTextContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.increase_speed_button;
      ImageButton increaseSpeedButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (increaseSpeedButton == null) {
        break missingId;
      }

      id = app.res.ResourceIds.left_speed_container;
      ConstraintLayout leftSpeedContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftSpeedContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.menu_header;
      Toolbar menuHeader = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      // The three name_edit_text ids are looked up as separate views. Removing the label or the
      // container from the layout makes bind throw, even when the EditText is still present.
      id = app.res.ResourceIds.name_edit_text;
      EditText nameEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.name_edit_text_container;
      ConstraintLayout nameEditTextContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameEditTextContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.name_edit_text_label;
      TextView nameEditTextLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameEditTextLabel == null) {
        break missingId;
      }

      id = app.res.ResourceIds.right_speed_container;
      ConstraintLayout rightSpeedContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightSpeedContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_detail_delete;
      ImageView routeDetailDelete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeDetailDelete == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_detail_duplicate;
      ImageView routeDetailDuplicate = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeDetailDuplicate == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_details_container;
      ConstraintLayout routeDetailsContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_distance_label;
      TextView routeDistanceLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeDistanceLabel == null) {
        break missingId;
      }

      // The id name and the field name differ here: the field keeps the short name
      // routeDistanceText.
      id = app.res.ResourceIds.route_distance_textview;
      TextView routeDistanceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeDistanceText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_duration_label;
      TextView routeDurationLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeDurationLabel == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_duration_textview;
      TextView routeDurationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeDurationText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_fuel_label;
      TextView routeFuelLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeFuelLabel == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_fuel_textview;
      TextView routeFuelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeFuelText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.route_speed_textview;
      TextView routeSpeedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (routeSpeedText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.show_edit_route_button;
      Button showEditRouteButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showEditRouteButton == null) {
        break missingId;
      }

      id = app.res.ResourceIds.speed_button_container;
      ConstraintLayout speedButtonContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (speedButtonContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.speed_layout;
      ConstraintLayout speedLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = app.res.ResourceIds.speed_text_container;
      ConstraintLayout speedTextContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (speedTextContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.start_navigation_button;
      Button startNavigationButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startNavigationButton == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirty-two ids were found.
      id = app.res.ResourceIds.static_map_image;
      ShapeableImageView staticMapImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (staticMapImage == null) {
        break missingId;
      }

      // rootView is cast only here, after every child is found. A root of another class therefore
      // passes all the lookups and still fails with ClassCastException at this point.
      return new RouteDetailMapBinding((ConstraintLayout) rootView, boatSpeedLabel, buttonDivider,
          buttonsContainer, decreaseSpeedButton, distanceDivider, distanceTextContainer,
          durationDivider, durationTextContainer, fuelTextContainer, increaseSpeedButton,
          leftSpeedContainer, menuHeader, nameEditText, nameEditTextContainer, nameEditTextLabel,
          rightSpeedContainer, routeDetailDelete, routeDetailDuplicate, routeDetailsContainer,
          routeDistanceLabel, routeDistanceText, routeDurationLabel, routeDurationText,
          routeFuelLabel, routeFuelText, routeSpeedText, showEditRouteButton, speedButtonContainer,
          speedLayout, speedTextContainer, startNavigationButton, staticMapImage);
    }
    // getResourceName converts the stored id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
