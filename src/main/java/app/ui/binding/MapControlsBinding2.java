/*
 * Wraps the map control overlay: a reset button, a location button, a scale bar and zoom-in and
 * zoom-out buttons under a ConstraintLayout root. bind, the only way to build an instance, looks
 * up five ids in a fixed order and either returns all five views or throws naming the first one
 * missing. With no inflate method, the caller must pass a view that already holds this layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.core.nautical.widget.LocationMapButtonLayout;
import com.core.nautical.widget.MapButtonLayout;
import com.core.nautical.widget.MapScaleView;
import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;

public final class MapControlsBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final LocationMapButtonLayout locationButton;

  @NonNull
  public final MapScaleView scaleBar;

  @NonNull
  public final MapButtonLayout zoomInButton;

  @NonNull
  public final MapButtonLayout zoomOutButton;

  /**
   * Parameter names follow the ids found in bind; centerButton is stored as resetButton and
   * mapScaleView as scaleBar.
   */
  private MapControlsBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton centerButton,
      @NonNull final LocationMapButtonLayout locationButton,
      @NonNull final MapScaleView mapScaleView, @NonNull final MapButtonLayout zoomInButton,
      @NonNull final MapButtonLayout zoomOutButton) {
    this.rootView = rootView;
    this.resetButton = centerButton;
    this.locationButton = locationButton;
    this.scaleBar = mapScaleView;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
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
  public static MapControlsBinding2 bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Breaking out of this block skips the return; id then still holds the lookup that failed,
    // e.g. right_screen_zoom_map_out if only the last button is absent.
    missingId: {
      id = ResourceIds.center_button;
      final MaterialButton centerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = ResourceIds.location_button;
      final LocationMapButtonLayout locationButton = (LocationMapButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = ResourceIds.map_scale_view;
      final MapScaleView mapScaleView = (MapScaleView) ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      id = ResourceIds.right_screen_zoom_map_in;
      final MapButtonLayout zoomInButton = (MapButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = ResourceIds.right_screen_zoom_map_out;
      final MapButtonLayout zoomOutButton = (MapButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout; any other type throws
      // ClassCastException here even when all five children were found.
      return new MapControlsBinding2((ConstraintLayout) rootView, centerButton, locationButton, mapScaleView, zoomInButton, zoomOutButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
