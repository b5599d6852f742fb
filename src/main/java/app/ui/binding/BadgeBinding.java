/*
 * Holds typed references to a badge layout's text view and its image button, both found under a
 * ConstraintLayout root. bind is the only entry point: it looks each required child up by ID and
 * either returns a filled instance or throws an exception naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;

import com.core.nautical.widget.ClickableImageView;

public final class BadgeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  /**
   * Holds the view with ID hide_route_completed_alert, which is passed in under that parameter
   * name.
   */
  @NonNull
  public final ClickableImageView closeButton;

  private BadgeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeText,
      @NonNull ClickableImageView hideRouteCompletedAlert) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.closeButton = hideRouteCompletedAlert;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, so reaching the return means both
    // children were found.
    missingId: {
      id = ResourceIds.badge_text;
      TextView badgeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.hide_route_completed_alert;
      ClickableImageView hideRouteCompletedAlert = (ClickableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hideRouteCompletedAlert == null) {
        break missingId;
      }

      return new BadgeBinding((ConstraintLayout) rootView, badgeText, hideRouteCompletedAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
