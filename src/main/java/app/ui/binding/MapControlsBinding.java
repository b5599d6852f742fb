/*
 * Gathers three map buttons, a location button and a zoom-in and zoom-out pair, from an already
 * inflated ConstraintLayout root. Only bind is offered, so the caller supplies that root. bind
 * resolves the three children in order and throws naming the first absent id; otherwise it calls
 * the private constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;

import com.core.nautical.widget.LocationMapButtonLayout;
import com.core.nautical.widget.MapButtonLayout;

public final class MapControlsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocationMapButtonLayout locationButton;

  @NonNull
  public final MapButtonLayout rightScreenZoomMapIn;

  @NonNull
  public final MapButtonLayout rightScreenZoomMapOut;

  private MapControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocationMapButtonLayout locationButton,
      @NonNull MapButtonLayout rightScreenZoomMapIn,
      @NonNull MapButtonLayout rightScreenZoomMapOut) {
    this.rootView = rootView;
    this.locationButton = locationButton;
    this.rightScreenZoomMapIn = rightScreenZoomMapIn;
    this.rightScreenZoomMapOut = rightScreenZoomMapOut;
  }

  /**
   * A child with a matching id but another class than LocationMapButtonLayout or MapButtonLayout
   * fails its cast with ClassCastException.
   */
  @NonNull
  public static MapControlsBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so a break can report it in the exception message.
    int id;
    missingId: {
      id = ResourceIds.location_button;
      LocationMapButtonLayout locationButton = (LocationMapButtonLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = ResourceIds.right_screen_zoom_map_in;
      MapButtonLayout rightScreenZoomMapIn = (MapButtonLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightScreenZoomMapIn == null) {
        break missingId;
      }

      id = ResourceIds.right_screen_zoom_map_out;
      MapButtonLayout rightScreenZoomMapOut = (MapButtonLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightScreenZoomMapOut == null) {
        break missingId;
      }

      // Reached only with all three buttons found; rootView must be a ConstraintLayout or the cast
      // throws.
      return new MapControlsBinding((ConstraintLayout) rootView, locationButton, rightScreenZoomMapIn,
          rightScreenZoomMapOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
