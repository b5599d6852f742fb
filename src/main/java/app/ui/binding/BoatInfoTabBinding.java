/*
 * Wraps the boat-information card of a profile tab, giving typed access to its image, value,
 * label, edit, divider and toggle views. inflate creates the card from its layout resource,
 * optionally adds it to a parent, and hands the new root to bind. bind resolves each child by id
 * in a fixed order and throws on the first one missing, so a returned binding always has every
 * field filled. The root must be a MaterialCardView, and it is cast only after all lookups
 * succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class BoatInfoTabBinding {
  /**
   * The card passed to bind, exposed through getRoot. It is taken from the caller, not looked up
   * by id, so findChildViewById never has to match the root itself.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView addBoatImage;

  @NonNull
  public final TextView boatFlag;

  @NonNull
  public final TextView boatFuelUsage;

  /**
   * Both image fields are checked only as ImageView at bind, so any ImageView subclass with the
   * matching id is accepted.
   */
  @NonNull
  public final ImageView boatImage;

  @NonNull
  public final TextView boatImageMissing;

  @NonNull
  public final TextView boatLength;

  @NonNull
  public final TextView boatName;

  @NonNull
  public final TextView boatOwner;

  @NonNull
  public final TextView boatSafeDepth;

  @NonNull
  public final TextView boatSafeHeight;

  @NonNull
  public final TextView boatTitle;

  @NonNull
  public final ImageView boatTypeImage;

  @NonNull
  public final TextView boatWidth;

  /**
   * The edit entries are typed as TextView, so any TextView subclass with the matching id passes
   * the lookup. Callers get no button-specific type from this binding.
   */
  @NonNull
  public final TextView btnEditFuel;

  @NonNull
  public final TextView btnEditMeasurementInfo;

  @NonNull
  public final TextView btnEditOwner;

  @NonNull
  public final TextView btnEditType;

  /**
   * The dividers are held as plain View. Their lookups involve no class check, so only a missing
   * id can make them fail.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView labelFlag;

  @NonNull
  public final TextView labelFuelUsage;

  @NonNull
  public final TextView labelLength;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelOwner;

  @NonNull
  public final TextView labelSafeDepth;

  @NonNull
  public final TextView labelSafeHeight;

  @NonNull
  public final TextView labelShareBoatInfo;

  @NonNull
  public final TextView labelShareLocation;

  @NonNull
  public final TextView labelWidth;

  /**
   * The two toggles are the only MaterialSwitch fields. A view with these ids that is not a
   * MaterialSwitch fails at assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialSwitch toggleShareBoatInfo;

  @NonNull
  public final MaterialSwitch toggleShareLocation;

  /**
   * Many parameters share the type TextView, so the compiler cannot catch two swapped arguments.
   * The call in bind must list them in exactly this order, or fields silently point at the wrong
   * views.
   */
  private BoatInfoTabBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView addBoatImage, @NonNull TextView boatFlag,
      @NonNull TextView boatFuelUsage, @NonNull ImageView boatImage,
      @NonNull TextView boatImageMissing, @NonNull TextView boatLength, @NonNull TextView boatName,
      @NonNull TextView boatOwner, @NonNull TextView boatSafeDepth, @NonNull TextView boatSafeHeight,
      @NonNull TextView boatTitle, @NonNull ImageView boatTypeImage, @NonNull TextView boatWidth,
      @NonNull TextView btnEditFuel, @NonNull TextView btnEditMeasurementInfo,
      @NonNull TextView btnEditOwner, @NonNull TextView btnEditType, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull TextView labelFlag, @NonNull TextView labelFuelUsage, @NonNull TextView labelLength,
      @NonNull TextView labelName, @NonNull TextView labelOwner, @NonNull TextView labelSafeDepth,
      @NonNull TextView labelSafeHeight, @NonNull TextView labelShareBoatInfo,
      @NonNull TextView labelShareLocation, @NonNull TextView labelWidth,
      @NonNull MaterialSwitch toggleShareBoatInfo, @NonNull MaterialSwitch toggleShareLocation) {
    this.rootView = rootView;
    this.addBoatImage = addBoatImage;
    this.boatFlag = boatFlag;
    this.boatFuelUsage = boatFuelUsage;
    this.boatImage = boatImage;
    this.boatImageMissing = boatImageMissing;
    this.boatLength = boatLength;
    this.boatName = boatName;
    this.boatOwner = boatOwner;
    this.boatSafeDepth = boatSafeDepth;
    this.boatSafeHeight = boatSafeHeight;
    this.boatTitle = boatTitle;
    this.boatTypeImage = boatTypeImage;
    this.boatWidth = boatWidth;
    this.btnEditFuel = btnEditFuel;
    this.btnEditMeasurementInfo = btnEditMeasurementInfo;
    this.btnEditOwner = btnEditOwner;
    this.btnEditType = btnEditType;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.labelFlag = labelFlag;
    this.labelFuelUsage = labelFuelUsage;
    this.labelLength = labelLength;
    this.labelName = labelName;
    this.labelOwner = labelOwner;
    this.labelSafeDepth = labelSafeDepth;
    this.labelSafeHeight = labelSafeHeight;
    this.labelShareBoatInfo = labelShareBoatInfo;
    this.labelShareLocation = labelShareLocation;
    this.labelWidth = labelWidth;
    this.toggleShareBoatInfo = toggleShareBoatInfo;
    this.toggleShareLocation = toggleShareLocation;
  }

  /**
   * Returns the same card object that bind received. The binding holds no other state beyond the
   * final view references.
   */
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // keeps the inflater from attaching it, so attaching happens in one place below.
    View root = inflater.inflate(R.layout.component_profile_tab_boat_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent must then be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout resource lacking any required id fails
    // here, at creation time.
    return bind(root);
  }

  @NonNull
  public static BoatInfoTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup break straight to the throw after it, skipping
    // construction, with id holding the id that failed.
    missingId: {
      id = R.id.add_boat_image;
      // The generic result is cast to the local's declared type on assignment. A view with this id
      // but of a different class throws ClassCastException here instead of reaching the
      // missing-view message.
      ShapeableImageView addBoatImage = ViewBindings.findChildViewById(rootView, id);
      if (addBoatImage == null) {
        break missingId;
      }

      // When several views are missing, the message names only the first in this order. For
      // example, if both boat_flag and label_flag are absent, the exception reports boat_flag
      // because it is checked earlier.
      id = R.id.boat_flag;
      TextView boatFlag = ViewBindings.findChildViewById(rootView, id);
      if (boatFlag == null) {
        break missingId;
      }

      id = R.id.boat_fuel_usage;
      TextView boatFuelUsage = ViewBindings.findChildViewById(rootView, id);
      if (boatFuelUsage == null) {
        break missingId;
      }

      id = R.id.boat_image;
      ImageView boatImage = ViewBindings.findChildViewById(rootView, id);
      if (boatImage == null) {
        break missingId;
      }

      id = R.id.boat_image_missing;
      TextView boatImageMissing = ViewBindings.findChildViewById(rootView, id);
      if (boatImageMissing == null) {
        break missingId;
      }

      id = R.id.boat_length;
      TextView boatLength = ViewBindings.findChildViewById(rootView, id);
      if (boatLength == null) {
        break missingId;
      }

      id = R.id.boat_name;
      TextView boatName = ViewBindings.findChildViewById(rootView, id);
      if (boatName == null) {
        break missingId;
      }

      id = R.id.boat_owner;
      TextView boatOwner = ViewBindings.findChildViewById(rootView, id);
      if (boatOwner == null) {
        break missingId;
      }

      id = R.id.boat_safe_depth;
      TextView boatSafeDepth = ViewBindings.findChildViewById(rootView, id);
      if (boatSafeDepth == null) {
        break missingId;
      }

      id = R.id.boat_safe_height;
      TextView boatSafeHeight = ViewBindings.findChildViewById(rootView, id);
      if (boatSafeHeight == null) {
        break missingId;
      }

      id = R.id.boat_title;
      TextView boatTitle = ViewBindings.findChildViewById(rootView, id);
      if (boatTitle == null) {
        break missingId;
      }

      id = R.id.boat_type_image;
      ImageView boatTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (boatTypeImage == null) {
        break missingId;
      }

      id = R.id.boat_width;
      TextView boatWidth = ViewBindings.findChildViewById(rootView, id);
      if (boatWidth == null) {
        break missingId;
      }

      id = R.id.btn_edit_fuel;
      TextView btnEditFuel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditFuel == null) {
        break missingId;
      }

      id = R.id.btn_edit_measurement_info;
      TextView btnEditMeasurementInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMeasurementInfo == null) {
        break missingId;
      }

      id = R.id.btn_edit_owner;
      TextView btnEditOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOwner == null) {
        break missingId;
      }

      id = R.id.btn_edit_type;
      TextView btnEditType = ViewBindings.findChildViewById(rootView, id);
      if (btnEditType == null) {
        break missingId;
      }

      // The divider lookups are typed View, so any view carrying these ids satisfies them.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // The label lookups start only after every value, button and divider view was found. A
      // missing label is therefore reported only once all earlier ids are present.
      id = R.id.label_flag;
      TextView labelFlag = ViewBindings.findChildViewById(rootView, id);
      if (labelFlag == null) {
        break missingId;
      }

      id = R.id.label_fuel_usage;
      TextView labelFuelUsage = ViewBindings.findChildViewById(rootView, id);
      if (labelFuelUsage == null) {
        break missingId;
      }

      id = R.id.label_length;
      TextView labelLength = ViewBindings.findChildViewById(rootView, id);
      if (labelLength == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_owner;
      TextView labelOwner = ViewBindings.findChildViewById(rootView, id);
      if (labelOwner == null) {
        break missingId;
      }

      id = R.id.label_safe_depth;
      TextView labelSafeDepth = ViewBindings.findChildViewById(rootView, id);
      if (labelSafeDepth == null) {
        break missingId;
      }

      id = R.id.label_safe_height;
      TextView labelSafeHeight = ViewBindings.findChildViewById(rootView, id);
      if (labelSafeHeight == null) {
        break missingId;
      }

      id = R.id.label_share_boat_info;
      TextView labelShareBoatInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelShareBoatInfo == null) {
        break missingId;
      }

      id = R.id.label_share_location;
      TextView labelShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelShareLocation == null) {
        break missingId;
      }

      id = R.id.label_width;
      TextView labelWidth = ViewBindings.findChildViewById(rootView, id);
      if (labelWidth == null) {
        break missingId;
      }

      // The two switches are checked last. An error naming either toggle means every other view in
      // the card was found.
      id = R.id.toggle_share_boat_info;
      MaterialSwitch toggleShareBoatInfo = ViewBindings.findChildViewById(rootView, id);
      if (toggleShareBoatInfo == null) {
        break missingId;
      }

      id = R.id.toggle_share_location;
      MaterialSwitch toggleShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (toggleShareLocation == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a
      // MaterialCardView therefore throws ClassCastException, not the missing-view exception.
      // Arguments must match the constructor's parameter order exactly.
      return new BoatInfoTabBinding((MaterialCardView) rootView, addBoatImage, boatFlag,
          boatFuelUsage, boatImage, boatImageMissing, boatLength, boatName, boatOwner, boatSafeDepth,
          boatSafeHeight, boatTitle, boatTypeImage, boatWidth, btnEditFuel, btnEditMeasurementInfo,
          btnEditOwner, btnEditType, divider1, divider2, divider3, divider4, labelFlag,
          labelFuelUsage, labelLength, labelName, labelOwner, labelSafeDepth, labelSafeHeight,
          labelShareBoatInfo, labelShareLocation, labelWidth, toggleShareBoatInfo,
          toggleShareLocation);
    }
    // Reached only by a break. getResourceName turns id into its readable resource name, which is
    // appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
