/*
 * Wraps a ConstraintLayout row made of a divider view, a text label and an arrow image, so callers
 * get typed fields instead of repeated ID lookups. bind resolves the three children in order and
 * builds the instance. getRootView hands back the root so it can be added to a hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;

public final class ComponentButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View componentBottomDivider;

  @NonNull
  public final TextView componentButtonText;

  @NonNull
  public final ImageView componentRightArrow;

  private ComponentButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View componentBottomDivider, @NonNull TextView componentButtonText,
      @NonNull ImageView componentRightArrow) {
    this.rootView = rootView;
    this.componentBottomDivider = componentBottomDivider;
    this.componentButtonText = componentButtonText;
    this.componentRightArrow = componentRightArrow;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still set to that
    // view, so the error names it. A root that is not a ConstraintLayout fails with
    // ClassCastException at the return instead.
    missingId: {
      id = ResourceIds.component_bottom_divider;
      View componentBottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (componentBottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.component_button_text;
      TextView componentButtonText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (componentButtonText == null) {
        break missingId;
      }

      id = ResourceIds.component_right_arrow;
      ImageView componentRightArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (componentRightArrow == null) {
        break missingId;
      }

      return new ComponentButtonBinding((ConstraintLayout) rootView, componentBottomDivider,
          componentButtonText, componentRightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
