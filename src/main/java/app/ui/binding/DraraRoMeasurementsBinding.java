/*
 * Binds the boat_details_measurements layout to typed fields. inflate builds the view tree and
 * passes it to bind, which resolves 25 children by id and stores them in final fields. The
 * children are the depth, height, length and width inputs with their titles, units and bullets,
 * plus two buttons, a toolbar, a scroll view, an image, a barrier and headings. bind can also be
 * called alone on a tree inflated elsewhere. The binding holds no other state and does nothing
 * with the entered text; callers read and write these views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DraraRoMeasurementsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonSkip;

  /**
   * The four EditText fields are handed out as they are, so any reading, parsing or checking of
   * their text happens in the caller.
   */
  @NonNull
  public final EditText depthValue;

  @NonNull
  public final EditText heightValue;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class under
   * image_background is accepted.
   */
  @NonNull
  public final View imageBackground;

  @NonNull
  public final ImageView ivBoatImage;

  @NonNull
  public final TextView lengthUnit;

  @NonNull
  public final EditText lengthValue;

  /**
   * A Barrier is a ConstraintLayout helper that lines other views up against the edge of the views
   * it references. It is exposed here only as a reference.
   */
  @NonNull
  public final Barrier measurementsBarrier;

  /**
   * Filled from the view with id menu_header. Renaming this field does not change the id that bind
   * looks up.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDepthTitle;

  @NonNull
  public final TextView tvDepthUnit;

  @NonNull
  public final TextView tvHeightTitle;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvLengthTitle;

  @NonNull
  public final TextView tvMeasurementsSubtitle;

  @NonNull
  public final TextView tvMeasurementsTitle;

  @NonNull
  public final TextView tvWidthTitle;

  @NonNull
  public final TextView tvWidthUnit;

  /**
   * The four bullet fields, like imageBackground, are plain View, so bind accepts any view class
   * under their ids.
   */
  @NonNull
  public final View vDepthBullet;

  @NonNull
  public final View vHeightBullet;

  @NonNull
  public final View vLengthBullet;

  @NonNull
  public final View vWidthBullet;

  @NonNull
  public final EditText widthValue;

  /**
   * Parameter order must match the argument order in bind. The menuHeader argument is stored in
   * toolbar.
   */
  private DraraRoMeasurementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull Button buttonSkip, @NonNull EditText depthValue,
      @NonNull EditText heightValue, @NonNull View imageBackground,
      @NonNull ImageView ivBoatImage, @NonNull TextView lengthUnit,
      @NonNull EditText lengthValue, @NonNull Barrier measurementsBarrier,
      @NonNull MaterialToolbar menuHeader, @NonNull ScrollView scrollView,
      @NonNull TextView tvDepthTitle, @NonNull TextView tvDepthUnit,
      @NonNull TextView tvHeightTitle, @NonNull TextView tvHeightUnit,
      @NonNull TextView tvLengthTitle, @NonNull TextView tvMeasurementsSubtitle,
      @NonNull TextView tvMeasurementsTitle, @NonNull TextView tvWidthTitle,
      @NonNull TextView tvWidthUnit, @NonNull View vDepthBullet, @NonNull View vHeightBullet,
      @NonNull View vLengthBullet, @NonNull View vWidthBullet, @NonNull EditText widthValue) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.depthValue = depthValue;
    this.heightValue = heightValue;
    this.imageBackground = imageBackground;
    this.ivBoatImage = ivBoatImage;
    this.lengthUnit = lengthUnit;
    this.lengthValue = lengthValue;
    this.measurementsBarrier = measurementsBarrier;
    this.toolbar = menuHeader;
    this.scrollView = scrollView;
    this.tvDepthTitle = tvDepthTitle;
    this.tvDepthUnit = tvDepthUnit;
    this.tvHeightTitle = tvHeightTitle;
    this.tvHeightUnit = tvHeightUnit;
    this.tvLengthTitle = tvLengthTitle;
    this.tvMeasurementsSubtitle = tvMeasurementsSubtitle;
    this.tvMeasurementsTitle = tvMeasurementsTitle;
    this.tvWidthTitle = tvWidthTitle;
    this.tvWidthUnit = tvWidthUnit;
    this.vDepthBullet = vDepthBullet;
    this.vHeightBullet = vHeightBullet;
    this.vLengthBullet = vLengthBullet;
    this.vWidthBullet = vWidthBullet;
    this.widthValue = widthValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraraRoMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params for the root and
    // nothing is attached here. Attaching, when requested, is done by addView on the next lines.
    View root = inflater.inflate(LayoutRes.boat_details_measurements, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes straight to bind, so a layout that lacks a required id fails during
    // inflate and not at a later use.
    return bind(root);
  }

  @NonNull
  public static DraraRoMeasurementsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its id.
    int id;
    // Lookups run in the order written, so when several ids are missing only the first in this
    // sequence is reported. For example, if both button_skip and widthValue are absent, the
    // message names button_skip.
    missingId: {
      id = ResourceIds.button_continue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = ResourceIds.button_skip;
      Button buttonSkip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = ResourceIds.depthValue;
      EditText depthValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (depthValue == null) {
        break missingId;
      }

      id = ResourceIds.heightValue;
      EditText heightValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = ResourceIds.image_background;
      View imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_boat_image;
      ImageView ivBoatImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBoatImage == null) {
        break missingId;
      }

      id = ResourceIds.lengthUnit;
      TextView lengthUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lengthUnit == null) {
        break missingId;
      }

      id = ResourceIds.lengthValue;
      EditText lengthValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lengthValue == null) {
        break missingId;
      }

      id = ResourceIds.measurements_barrier;
      // If a view is found under this id but has another class, the cast throws ClassCastException
      // instead of the missing-view exception. The same holds for every typed lookup in this
      // block.
      Barrier measurementsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (measurementsBarrier == null) {
        break missingId;
      }

      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_depth_title;
      TextView tvDepthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDepthTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_depth_unit;
      TextView tvDepthUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDepthUnit == null) {
        break missingId;
      }

      id = ResourceIds.tv_height_title;
      TextView tvHeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_height_unit;
      TextView tvHeightUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = ResourceIds.tv_length_title;
      TextView tvLengthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_measurements_subtitle;
      TextView tvMeasurementsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementsSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_measurements_title;
      TextView tvMeasurementsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementsTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_width_title;
      TextView tvWidthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWidthTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_width_unit;
      TextView tvWidthUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWidthUnit == null) {
        break missingId;
      }

      id = ResourceIds.v_depth_bullet;
      View vDepthBullet = ViewBindings.findChildViewById(rootView, id);
      if (vDepthBullet == null) {
        break missingId;
      }

      id = ResourceIds.v_height_bullet;
      View vHeightBullet = ViewBindings.findChildViewById(rootView, id);
      if (vHeightBullet == null) {
        break missingId;
      }

      id = ResourceIds.v_length_bullet;
      View vLengthBullet = ViewBindings.findChildViewById(rootView, id);
      if (vLengthBullet == null) {
        break missingId;
      }

      id = ResourceIds.v_width_bullet;
      View vWidthBullet = ViewBindings.findChildViewById(rootView, id);
      if (vWidthBullet == null) {
        break missingId;
      }

      id = ResourceIds.widthValue;
      EditText widthValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (widthValue == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Casting the root requires the
      // layout's top view to be a ConstraintLayout.
      return new DraraRoMeasurementsBinding((ConstraintLayout) rootView, buttonContinue,
          buttonSkip, depthValue, heightValue, imageBackground, ivBoatImage, lengthUnit,
          lengthValue, measurementsBarrier, menuHeader, scrollView, tvDepthTitle, tvDepthUnit,
          tvHeightTitle, tvHeightUnit, tvLengthTitle, tvMeasurementsSubtitle, tvMeasurementsTitle,
          tvWidthTitle, tvWidthUnit, vDepthBullet, vHeightBullet, vLengthBullet, vWidthBullet,
          widthValue);
    }
    // getResourceName gives the full package:type/entry name of the failing id, and concat appends
    // it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
