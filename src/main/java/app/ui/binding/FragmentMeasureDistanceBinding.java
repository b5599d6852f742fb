/*
 * Binds the fragment_measure_distance layout. inflate builds the view tree and hands it to bind,
 * which looks up eleven children by id and stores them in final fields. Bearing, distance and time
 * each get a content TextView and a LinearLayout wrapper. Vertical lines, a title, a toolbar and a
 * clickable speed link complete the set. Callers keep the binding and write into these views; bind
 * throws as soon as it meets an absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.core.nautical.widget.ClickableTextView;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentMeasureDistanceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Content and wrapper are separate fields for each of bearing, distance and time, so a caller
   * can change the text of one without looking up the other.
   */
  @NonNull
  public final TextView bearingContent;

  @NonNull
  public final LinearLayout bearingWrapper;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView distanceContent;

  @NonNull
  public final LinearLayout distanceWrapper;

  @NonNull
  public final View leftVerticalLine;

  /**
   * Filled from the view with id menu_header, as in the measurements binding.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View rightVerticalLine;

  /**
   * Declared as ClickableTextView, so the view under speed_link must be that class or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ClickableTextView speedLink;

  @NonNull
  public final TextView timeContent;

  @NonNull
  public final LinearLayout timeWrapper;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentMeasureDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bearingContent, @NonNull LinearLayout bearingWrapper,
      @NonNull TextView bottomSheetTitle, @NonNull TextView distanceContent,
      @NonNull LinearLayout distanceWrapper, @NonNull View leftVerticalLine,
      @NonNull MaterialToolbar menuHeader, @NonNull View rightVerticalLine,
      @NonNull ClickableTextView speedLink, @NonNull TextView timeContent,
      @NonNull LinearLayout timeWrapper) {
    this.rootView = rootView;
    this.bearingContent = bearingContent;
    this.bearingWrapper = bearingWrapper;
    this.bottomSheetTitle = bottomSheetTitle;
    this.distanceContent = distanceContent;
    this.distanceWrapper = distanceWrapper;
    this.leftVerticalLine = leftVerticalLine;
    this.toolbar = menuHeader;
    this.rightVerticalLine = rightVerticalLine;
    this.speedLink = speedLink;
    this.timeContent = timeContent;
    this.timeWrapper = timeWrapper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureDistanceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent is used only to build the root's
    // layout params and may be null in that case.
    View root = inflater.inflate(LayoutRes.fragment_measure_distance, parent, false);
    // Attaching is done here instead, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureDistanceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its id.
    int id;
    // Ids are tried in this fixed order. For example, if bearing_content and time_wrapper are both
    // absent, the break happens at bearing_content, and that is the id named in the exception.
    missingId: {
      id = ResourceIds.bearing_content;
      TextView bearingContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bearingContent == null) {
        break missingId;
      }

      id = ResourceIds.bearing_wrapper;
      LinearLayout bearingWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bearingWrapper == null) {
        break missingId;
      }

      id = ResourceIds.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = ResourceIds.distance_content;
      TextView distanceContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceContent == null) {
        break missingId;
      }

      id = ResourceIds.distance_wrapper;
      LinearLayout distanceWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (distanceWrapper == null) {
        break missingId;
      }

      id = ResourceIds.left_vertical_line;
      View leftVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (leftVerticalLine == null) {
        break missingId;
      }

      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.right_vertical_line;
      View rightVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (rightVerticalLine == null) {
        break missingId;
      }

      id = ResourceIds.speed_link;
      ClickableTextView speedLink = (ClickableTextView) ViewBindings.findChildViewById(rootView, id);
      if (speedLink == null) {
        break missingId;
      }

      id = ResourceIds.time_content;
      TextView timeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeContent == null) {
        break missingId;
      }

      id = ResourceIds.time_wrapper;
      LinearLayout timeWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeWrapper == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. Otherwise ClassCastException is thrown
      // after all eleven children were found.
      return new FragmentMeasureDistanceBinding((ConstraintLayout) rootView, bearingContent,
          bearingWrapper, bottomSheetTitle, distanceContent, distanceWrapper, leftVerticalLine,
          menuHeader, rightVerticalLine, speedLink, timeContent, timeWrapper);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
