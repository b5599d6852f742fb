/*
 * Binds the map-layer picker layout: four ShapeableImageView buttons, their labels, their
 * ConstraintLayout containers, and the promo icon views named for the aerial and hydrographica
 * options. Only bind is offered, so callers inflate or include the layout themselves and pass its
 * root. bind finds sixteen child views by id and reuses the root itself as clRootContainer. It
 * either returns a fully populated binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class MapLayerOptionsBinding {
  /**
   * Same object as clRootContainer; both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aerialLabel;

  @NonNull
  public final ShapeableImageView buttonAerial;

  @NonNull
  public final ShapeableImageView buttonHydrographica;

  @NonNull
  public final ShapeableImageView buttonNautical;

  @NonNull
  public final ShapeableImageView buttonNormal;

  @NonNull
  public final ConstraintLayout clAerialContainer;

  @NonNull
  public final ConstraintLayout clHydrographicaContainer;

  @NonNull
  public final ConstraintLayout clLandContainer;

  @NonNull
  public final ConstraintLayout clNauticalContainer;

  @NonNull
  public final ConstraintLayout clRootContainer;

  @NonNull
  public final TextView hydrographicaLabel;

  @NonNull
  public final TextView nauticalLabel;

  @NonNull
  public final TextView normalLabel;

  @NonNull
  public final ImageView promoIconAerial;

  @NonNull
  public final ImageView promoIconHydographica;

  /**
   * Typed as a plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View promoIconHydrographicaBackground;

  /**
   * A ConstraintLayout Group, which is itself a View and is found by id like the others.
   */
  @NonNull
  public final Group promoIconHydrographicaGroup;

  /**
   * Parameters arrive in the same alphabetical order as the fields; the rootView and
   * clRootContainer arguments receive the same instance from bind.
   */
  private MapLayerOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aerialLabel,
      @NonNull ShapeableImageView buttonAerial, @NonNull ShapeableImageView buttonHydrographica,
      @NonNull ShapeableImageView buttonNautical, @NonNull ShapeableImageView buttonNormal,
      @NonNull ConstraintLayout clAerialContainer,
      @NonNull ConstraintLayout clHydrographicaContainer,
      @NonNull ConstraintLayout clLandContainer, @NonNull ConstraintLayout clNauticalContainer,
      @NonNull ConstraintLayout clRootContainer, @NonNull TextView hydrographicaLabel,
      @NonNull TextView nauticalLabel, @NonNull TextView normalLabel,
      @NonNull ImageView promoIconAerial, @NonNull ImageView promoIconHydographica,
      @NonNull View promoIconHydrographicaBackground,
      @NonNull Group promoIconHydrographicaGroup) {
    this.rootView = rootView;
    this.aerialLabel = aerialLabel;
    this.buttonAerial = buttonAerial;
    this.buttonHydrographica = buttonHydrographica;
    this.buttonNautical = buttonNautical;
    this.buttonNormal = buttonNormal;
    this.clAerialContainer = clAerialContainer;
    this.clHydrographicaContainer = clHydrographicaContainer;
    this.clLandContainer = clLandContainer;
    this.clNauticalContainer = clNauticalContainer;
    this.clRootContainer = clRootContainer;
    this.hydrographicaLabel = hydrographicaLabel;
    this.nauticalLabel = nauticalLabel;
    this.normalLabel = normalLabel;
    this.promoIconAerial = promoIconAerial;
    this.promoIconHydographica = promoIconHydographica;
    this.promoIconHydrographicaBackground = promoIconHydrographicaBackground;
    this.promoIconHydrographicaGroup = promoIconHydrographicaGroup;
  }

  /**
   * Expects the root of the map-layer layout. Each child is searched for under that root by
   * ViewBindings.findChildViewById, and the first absent one aborts binding.
   */
  @NonNull
  public static MapLayerOptionsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path, with id still holding the id that
    // failed. For example, if button_nautical is absent, id is button_nautical when the block
    // exits, and the message names that resource even if later views are absent too.
    missingId: {
      id = ResourceIds.aerial_label;
      TextView aerialLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aerialLabel == null) {
        break missingId;
      }

      id = ResourceIds.button_aerial;
      ShapeableImageView buttonAerial = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAerial == null) {
        break missingId;
      }

      id = ResourceIds.button_hydrographica;
      ShapeableImageView buttonHydrographica =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonHydrographica == null) {
        break missingId;
      }

      id = ResourceIds.button_nautical;
      ShapeableImageView buttonNautical = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonNautical == null) {
        break missingId;
      }

      id = ResourceIds.button_normal;
      ShapeableImageView buttonNormal = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonNormal == null) {
        break missingId;
      }

      // The four container lookups come before the root is cast, so a missing container is
      // reported before a root of the wrong class could throw.
      id = ResourceIds.clAerialContainer;
      ConstraintLayout clAerialContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAerialContainer == null) {
        break missingId;
      }

      id = ResourceIds.clHydrographicaContainer;
      ConstraintLayout clHydrographicaContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHydrographicaContainer == null) {
        break missingId;
      }

      id = ResourceIds.clLandContainer;
      ConstraintLayout clLandContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLandContainer == null) {
        break missingId;
      }

      id = ResourceIds.clNauticalContainer;
      ConstraintLayout clNauticalContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNauticalContainer == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly and stored as clRootContainer. A root
      // that is not a ConstraintLayout throws ClassCastException here, only after the lookups
      // above succeeded.
      ConstraintLayout clRootContainer = (ConstraintLayout) rootView;

      id = ResourceIds.hydrographica_label;
      TextView hydrographicaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hydrographicaLabel == null) {
        break missingId;
      }

      id = ResourceIds.nautical_label;
      TextView nauticalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nauticalLabel == null) {
        break missingId;
      }

      id = ResourceIds.normal_label;
      TextView normalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (normalLabel == null) {
        break missingId;
      }

      // The two promo ImageView lookups, their background and their Group follow the labels.
      // promo_icon_hydographica keeps that spelling, so the id and the field must match it
      // exactly.
      id = ResourceIds.promo_icon_aerial;
      ImageView promoIconAerial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoIconAerial == null) {
        break missingId;
      }

      id = ResourceIds.promo_icon_hydographica;
      ImageView promoIconHydographica = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoIconHydographica == null) {
        break missingId;
      }

      id = ResourceIds.promo_icon_hydrographica_background;
      // No cast is needed because the field type is View; only a null result fails.
      View promoIconHydrographicaBackground = ViewBindings.findChildViewById(rootView, id);
      if (promoIconHydrographicaBackground == null) {
        break missingId;
      }

      id = ResourceIds.promo_icon_hydrographica_group;
      Group promoIconHydrographicaGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (promoIconHydrographicaGroup == null) {
        break missingId;
      }

      // clRootContainer fills both the rootView and clRootContainer parameters.
      return new MapLayerOptionsBinding(clRootContainer, aerialLabel, buttonAerial,
          buttonHydrographica, buttonNautical, buttonNormal, clAerialContainer,
          clHydrographicaContainer, clLandContainer, clNauticalContainer, clRootContainer,
          hydrographicaLabel, nauticalLabel, normalLabel, promoIconAerial, promoIconHydographica,
          promoIconHydrographicaBackground, promoIconHydrographicaGroup);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // The thrown NullPointerException carries that text rather than coming from a null
    // dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
