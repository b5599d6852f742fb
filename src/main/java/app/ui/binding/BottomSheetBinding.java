/*
 * Binds a bottom sheet layout that contains background, collapsed, expanded and mini container
 * views plus three child sub-layouts. Each sub-layout is wrapped by its own binding class through
 * that class's bind call. bind finds each child by id in order, binds each sub-layout as soon as
 * its root is found, and throws naming the first missing id. Several public fields are second
 * names assigned the very same object as another field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView startButtonBackground;

  /**
   * Set from the TripStatsBinding built in bind for the bottom_start_component child.
   */
  @NonNull
  public final TripStatsBinding bottomStartComponent;
  /**
   * The constructor assigns this the same object as bottomStartComponent, so both names always
   * refer to one nested binding.
   */
  public final TripStatsBinding trackStats;

  @NonNull
  public final ConstraintLayout collapsedContent;
  /**
   * An alias of collapsedContent, and expandedContainer below is likewise an alias of
   * expandedContent. Each pair is one ConstraintLayout under two names.
   */
  public final ConstraintLayout collapsedContainer;

  @NonNull
  public final ConstraintLayout expandedContent;
  public final ConstraintLayout expandedContainer;

  @NonNull
  public final TripTrackingBinding expandedTrack;

  @NonNull
  public final ConstraintLayout halfExpandedContent;

  @NonNull
  public final BottomSheetBinding2 miniTrack;

  /**
   * Parameter names do not match the fields they fill. bottomSheetBackground goes to
   * startButtonBackground, bottomsheetMiniContainer to halfExpandedContent, and the mini layout's
   * binding to miniTrack.
   */
  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bottomSheetBackground,
      @NonNull TripStatsBinding bottomStartComponent,
      @NonNull ConstraintLayout bottomsheetCollapsedContainer,
      @NonNull ConstraintLayout bottomsheetExpandedContainer,
      @NonNull TripTrackingBinding bottomsheetExpandedLayout,
      @NonNull ConstraintLayout bottomsheetMiniContainer,
      @NonNull BottomSheetBinding2 bottomsheetMiniLayout) {
    this.rootView = rootView;
    this.startButtonBackground = bottomSheetBackground;
    this.bottomStartComponent = bottomStartComponent;
    // Each alias copies a field assigned on the line before it. The copies must stay after their
    // sources, because a final field cannot be read before it is assigned.
    this.trackStats = this.bottomStartComponent;
    this.collapsedContent = bottomsheetCollapsedContainer;
    this.collapsedContainer = this.collapsedContent;
    this.expandedContent = bottomsheetExpandedContainer;
    this.expandedContainer = this.expandedContent;
    this.expandedTrack = bottomsheetExpandedLayout;
    this.halfExpandedContent = bottomsheetMiniContainer;
    this.miniTrack = bottomsheetMiniLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_sheet_background;
      ShapeableImageView bottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBackground == null) {
        break missingId;
      }

      id = R.id.bottom_start_component;
      // Fetched as a plain View because only its id is checked here. Its typed children are
      // resolved by TripStatsBinding.bind on the next step.
      View bottomStartComponent = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartComponent == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and nothing here catches what it
      // throws. A fault inside that sub-layout therefore surfaces before later ids in this method
      // are checked.
      TripStatsBinding bottomStartBinding = TripStatsBinding.bind(bottomStartComponent);

      id = R.id.bottomsheet_collapsed_container;
      ConstraintLayout bottomsheetCollapsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetCollapsedContainer == null) {
        break missingId;
      }

      id = R.id.bottomsheet_expanded_container;
      ConstraintLayout bottomsheetExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetExpandedContainer == null) {
        break missingId;
      }

      id = R.id.bottomsheet_expanded_layout;
      View bottomsheetExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetExpandedLayout == null) {
        break missingId;
      }
      // Same pattern as the start component. The expanded layout's own children are resolved by
      // its binding before the mini container is looked up.
      TripTrackingBinding expandedBinding = TripTrackingBinding.bind(bottomsheetExpandedLayout);

      id = R.id.bottomsheet_mini_container;
      ConstraintLayout bottomsheetMiniContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMiniContainer == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mini_layout;
      View bottomsheetMiniLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMiniLayout == null) {
        break missingId;
      }
      BottomSheetBinding2 miniBinding = BottomSheetBinding2.bind(bottomsheetMiniLayout);

      // The root is cast to ConstraintLayout only after every lookup and nested bind succeeded.
      return new BottomSheetBinding((ConstraintLayout) rootView, bottomSheetBackground,
          bottomStartBinding, bottomsheetCollapsedContainer, bottomsheetExpandedContainer,
          expandedBinding, bottomsheetMiniContainer, miniBinding);
    }
    // Reached only by a break. The message names the first id not found under this root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
