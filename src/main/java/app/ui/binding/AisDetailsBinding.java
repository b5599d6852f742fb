/*
 * Looks up and holds the child views of an inflated details layout whose root is a ScrollView, so
 * callers reach each widget through a typed final field instead of searching by ID. Callers either
 * call inflate, which builds the layout and then hands its root to bind, or call bind directly on
 * a view they already have. bind resolves every required ID in a fixed order and stops at the
 * first one it cannot find, throwing with that resource's name. Only when all of them are present
 * does it pass them to the private constructor, which stores them once and does nothing else.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;
import com.core.nautical.widget.ClickableImageView;
import com.core.nautical.widget.ClickableTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, so every field is non-null and refers to a view below the same
 * root; the object keeps no other state and does no work after construction.
 */
public final class AisDetailsBinding {
  /**
   * Kept private and exposed through getRoot; unlike the other fields it is not looked up by ID
   * but is the view bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Most value views come with a separate title view (callsign and callsignTitle, destination and
   * destinationTitle, and so on); both halves are required, so deleting only a title from the
   * layout makes bind throw just as deleting the value would.
   */
  @NonNull
  public final TextView callsign;

  @NonNull
  public final TextView callsignTitle;

  @NonNull
  public final TextView cog;

  @NonNull
  public final TextView coordinates;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView destinationTitle;

  @NonNull
  public final TextView draught;

  @NonNull
  public final TextView draughtTitle;

  @NonNull
  public final TextView eta;

  @NonNull
  public final TextView etaTitle;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView imo;

  @NonNull
  public final TextView imoTitle;

  /**
   * The same card object is also returned by getAisBoatInfo.
   */
  @NonNull
  public final MaterialCardView info;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView lengthTitle;

  /**
   * Typed as ClickableTextView rather than plain TextView; bind casts to this type, so the layout
   * must use that widget here or the cast throws ClassCastException.
   */
  @NonNull
  public final ClickableTextView mmsi;

  @NonNull
  public final TextView mmsiTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView received;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final TextView width;

  @NonNull
  public final TextView widthTitle;

  /**
   * Both buttons are ClickableImageView, and bind casts to that type, so a plain ImageView at
   * either ID fails with ClassCastException.
   */
  @NonNull
  public final ClickableImageView closeButton;

  @NonNull
  public final ClickableImageView favoriteButton;

  @NonNull
  public final ImageView paperBoat;

  @NonNull
  public final TextView paperBoatDraft;

  @NonNull
  public final TextView paperBoatLength;

  @NonNull
  public final TextView paperBoatWidth;

  @NonNull
  public final TextView plusBoatBrand;

  @NonNull
  public final TextView plusBoatBrandTitle;

  @NonNull
  public final ImageView plusBoatImage;

  /**
   * The same card object is also returned by getAisPlusBoatInfo.
   */
  @NonNull
  public final MaterialCardView plusBoatInfo;

  @NonNull
  public final TextView plusBoatLength;

  @NonNull
  public final TextView plusBoatLengthTitle;

  @NonNull
  public final TextView plusBoatModel;

  @NonNull
  public final TextView plusBoatModelTitle;

  @NonNull
  public final TextView plusBoatType;

  @NonNull
  public final TextView plusBoatTypeTitle;

  @NonNull
  public final TextView plusBoatWidth;

  @NonNull
  public final TextView plusBoatWidthTitle;

  @NonNull
  public final TextView plusUser;

  @NonNull
  public final TextView plusUserTitle;

  /**
   * Barrier and Guideline are ConstraintLayout helpers with no visible content, yet bind still
   * requires them; removing either from the layout makes every bind call throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Both containers are ConstraintLayout, and bind casts to that class, so changing the container
   * type in the layout needs the matching change here and in bind.
   */
  @NonNull
  public final ConstraintLayout boatDimens;

  @NonNull
  public final TextView cogTitle;

  @NonNull
  public final ConstraintLayout locationData;

  /**
   * Both separators are typed as plain View, so bind applies no cast and any view class at their
   * IDs is accepted.
   */
  @NonNull
  public final View separator;

  /**
   * Filled from ResourceIds.separator1; the field name and the ID name differ.
   */
  @NonNull
  public final View secondSeparator;

  @NonNull
  public final TextView speedTitle;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Only stores its arguments and performs no lookups or checks, so the caller must pass views in
   * exactly this parameter order. Because most parameters are TextView, a swapped pair in the call
   * from bind would compile and silently bind the wrong widget to a field.
   */
  private AisDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView callsign,
      @NonNull TextView callsignTitle, @NonNull TextView cog, @NonNull TextView coordinates,
      @NonNull TextView destination, @NonNull TextView destinationTitle, @NonNull TextView draught,
      @NonNull TextView draughtTitle, @NonNull TextView eta, @NonNull TextView etaTitle,
      @NonNull ImageView flag, @NonNull ImageView icon, @NonNull TextView imo,
      @NonNull TextView imoTitle, @NonNull MaterialCardView info, @NonNull TextView length,
      @NonNull TextView lengthTitle, @NonNull ClickableTextView mmsi, @NonNull TextView mmsiTitle,
      @NonNull TextView name, @NonNull TextView received, @NonNull TextView source,
      @NonNull TextView speed, @NonNull TextView status, @NonNull TextView type,
      @NonNull TextView typeTitle, @NonNull TextView width, @NonNull TextView widthTitle,
      @NonNull ClickableImageView closeButton, @NonNull ClickableImageView favoriteButton,
      @NonNull ImageView paperBoat, @NonNull TextView paperBoatDraft,
      @NonNull TextView paperBoatLength, @NonNull TextView paperBoatWidth,
      @NonNull TextView plusBoatBrand, @NonNull TextView plusBoatBrandTitle,
      @NonNull ImageView plusBoatImage, @NonNull MaterialCardView plusBoatInfo,
      @NonNull TextView plusBoatLength, @NonNull TextView plusBoatLengthTitle,
      @NonNull TextView plusBoatModel, @NonNull TextView plusBoatModelTitle,
      @NonNull TextView plusBoatType, @NonNull TextView plusBoatTypeTitle,
      @NonNull TextView plusBoatWidth, @NonNull TextView plusBoatWidthTitle,
      @NonNull TextView plusUser, @NonNull TextView plusUserTitle,
      @NonNull Barrier barrier, @NonNull ConstraintLayout boatDimens,
      @NonNull TextView cogTitle, @NonNull ConstraintLayout locationData,
      @NonNull View separator, @NonNull View secondSeparator, @NonNull TextView speedTitle,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.callsign = callsign;
    this.callsignTitle = callsignTitle;
    this.cog = cog;
    this.coordinates = coordinates;
    this.destination = destination;
    this.destinationTitle = destinationTitle;
    this.draught = draught;
    this.draughtTitle = draughtTitle;
    this.eta = eta;
    this.etaTitle = etaTitle;
    this.flag = flag;
    this.icon = icon;
    this.imo = imo;
    this.imoTitle = imoTitle;
    this.info = info;
    this.length = length;
    this.lengthTitle = lengthTitle;
    this.mmsi = mmsi;
    this.mmsiTitle = mmsiTitle;
    this.name = name;
    this.received = received;
    this.source = source;
    this.speed = speed;
    this.status = status;
    this.type = type;
    this.typeTitle = typeTitle;
    this.width = width;
    this.widthTitle = widthTitle;
    this.closeButton = closeButton;
    this.favoriteButton = favoriteButton;
    this.paperBoat = paperBoat;
    this.paperBoatDraft = paperBoatDraft;
    this.paperBoatLength = paperBoatLength;
    this.paperBoatWidth = paperBoatWidth;
    this.plusBoatBrand = plusBoatBrand;
    this.plusBoatBrandTitle = plusBoatBrandTitle;
    this.plusBoatImage = plusBoatImage;
    this.plusBoatInfo = plusBoatInfo;
    this.plusBoatLength = plusBoatLength;
    this.plusBoatLengthTitle = plusBoatLengthTitle;
    this.plusBoatModel = plusBoatModel;
    this.plusBoatModelTitle = plusBoatModelTitle;
    this.plusBoatType = plusBoatType;
    this.plusBoatTypeTitle = plusBoatTypeTitle;
    this.plusBoatWidth = plusBoatWidth;
    this.plusBoatWidthTitle = plusBoatWidthTitle;
    this.plusUser = plusUser;
    this.plusUserTitle = plusUserTitle;
    this.barrier = barrier;
    this.boatDimens = boatDimens;
    this.cogTitle = cogTitle;
    this.locationData = locationData;
    this.separator = separator;
    this.secondSeparator = secondSeparator;
    this.speedTitle = speedTitle;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the ScrollView that was passed to bind, the top of the bound hierarchy.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  public MaterialCardView getAisBoatInfo() { return info; }

  /**
   * A second route to plusBoatInfo; non-null for the same reason as getAisBoatInfo.
   */
  public MaterialCardView getAisPlusBoatInfo() { return plusBoatInfo; }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent. A missing view is detected only after any addView, so the root can already be in
   * parent when bind throws.
   */
  @NonNull
  public static AisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; bind
    // needs that root because it casts it to ScrollView. Passing parent still lets its layout
    // parameters apply to the root.
    View root = inflater.inflate(LayoutRes.fragment_ais_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are searched among the root's descendants with ViewBindings.findChildViewById, and the
   * root itself must be a ScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static AisDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the error message after the block relies on.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out to the throw after the
    // block, and the only normal way out is the return at its end.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in that
      // order is reported. Example: if the layout lacks ais_boat_cog, both callsign lookups
      // succeed, id becomes ais_boat_cog, the lookup returns null, and the exception names that
      // ID.
      id = ResourceIds.ais_boat_callsign;
      // Each cast assumes the view at that ID has the declared class; a different widget class
      // throws ClassCastException here instead of being reported as missing.
      TextView callsign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callsign == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_callsign_title;
      TextView callsignTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callsignTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_cog;
      TextView cog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cog == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_coordinates;
      TextView coordinates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_destination;
      TextView destination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_destination_title;
      TextView destinationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_draught;
      TextView draught = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (draught == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_draught_title;
      TextView draughtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (draughtTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_eta;
      TextView eta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_eta_title;
      TextView etaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etaTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_flag;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_imo;
      TextView imo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imo == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_imo_title;
      TextView imoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imoTitle == null) {
        break missingId;
      }

      // Cast to MaterialCardView, so the layout must use that card class at this ID; the same
      // holds for the plusBoatInfo lookup.
      id = ResourceIds.ais_boat_info;
      MaterialCardView info = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_length;
      TextView length = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_length_title;
      TextView lengthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lengthTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_mmsi;
      ClickableTextView mmsi = (ClickableTextView) ViewBindings.findChildViewById(rootView, id);
      if (mmsi == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_mmsi_title;
      TextView mmsiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mmsiTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_received;
      TextView received = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_source;
      TextView source = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_speed;
      TextView speed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_type_title;
      TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_width;
      TextView width = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      id = ResourceIds.ais_boat_width_title;
      TextView widthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widthTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_close_btn;
      ClickableImageView closeButton = (ClickableImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.ais_favorite_btn;
      ClickableImageView favoriteButton = (ClickableImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = ResourceIds.ais_paper_boat;
      ImageView paperBoat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paperBoat == null) {
        break missingId;
      }

      id = ResourceIds.ais_paper_boat_draft;
      TextView paperBoatDraft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paperBoatDraft == null) {
        break missingId;
      }

      id = ResourceIds.ais_paper_boat_length;
      TextView paperBoatLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paperBoatLength == null) {
        break missingId;
      }

      id = ResourceIds.ais_paper_boat_width;
      TextView paperBoatWidth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paperBoatWidth == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_brand;
      TextView plusBoatBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatBrand == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_brand_title;
      TextView plusBoatBrandTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatBrandTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_image;
      ImageView plusBoatImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatImage == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_info;
      MaterialCardView plusBoatInfo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatInfo == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_length;
      TextView plusBoatLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatLength == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_length_title;
      TextView plusBoatLengthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatLengthTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_model;
      TextView plusBoatModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatModel == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_model_title;
      TextView plusBoatModelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatModelTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_type;
      TextView plusBoatType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatType == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_type_title;
      TextView plusBoatTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatTypeTitle == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_width;
      TextView plusBoatWidth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatWidth == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_boat_width_title;
      TextView plusBoatWidthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusBoatWidthTitle == null) {
        break missingId;
      }

      // The field names plusUser and plusUserTitle do not match the names of these IDs, so a
      // layout change must be traced through the ResourceIds constants used here rather than by
      // field name.
      id = ResourceIds.ais_plus_skippo_user;
      TextView plusUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusUser == null) {
        break missingId;
      }

      id = ResourceIds.ais_plus_skippo_user_title;
      TextView plusUserTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusUserTitle == null) {
        break missingId;
      }

      id = ResourceIds.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.boat_dimens;
      ConstraintLayout boatDimens = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boatDimens == null) {
        break missingId;
      }

      id = ResourceIds.cog_title;
      TextView cogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cogTitle == null) {
        break missingId;
      }

      id = ResourceIds.location_data;
      ConstraintLayout locationData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationData == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      // No cast here: any View subclass with this ID satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The ID separator1 feeds the secondSeparator field.
      id = ResourceIds.separator1;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = ResourceIds.speed_title;
      TextView speedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedTitle == null) {
        break missingId;
      }

      id = ResourceIds.vertical_guideline;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameters one for one. The root is cast to ScrollView only here, after all children were
      // found, so a wrong root type is reported as ClassCastException rather than as a missing
      // view.
      return new AisDetailsBinding((ScrollView) rootView, callsign, callsignTitle, cog, coordinates,
          destination, destinationTitle, draught, draughtTitle, eta, etaTitle, flag, icon, imo,
          imoTitle, info, length, lengthTitle, mmsi, mmsiTitle, name, received, source, speed,
          status, type, typeTitle, width, widthTitle, closeButton, favoriteButton, paperBoat,
          paperBoatDraft, paperBoatLength, paperBoatWidth, plusBoatBrand, plusBoatBrandTitle,
          plusBoatImage, plusBoatInfo, plusBoatLength, plusBoatLengthTitle, plusBoatModel,
          plusBoatModelTitle, plusBoatType, plusBoatTypeTitle, plusBoatWidth, plusBoatWidthTitle,
          plusUser, plusUserTitle, barrier, boatDimens, cogTitle, locationData,
          separator, secondSeparator, speedTitle, verticalGuideline);
    }
    // getResourceName gives the full package:type/entry name of the ID that was not found; it
    // throws Resources.NotFoundException instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, so callers that want to handle a missing view
    // must catch that type; no partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
