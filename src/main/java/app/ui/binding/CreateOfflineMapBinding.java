/*
 * Gives typed access to the views of the offline-map creation screen, so callers can reach them
 * without repeating id lookups. inflate builds the view tree from
 * LayoutRes.fragment_create_offline_map, attaches it to a parent if asked, and passes the root to
 * bind. bind looks up every required child by id in a fixed order. It either returns a binding
 * with all fields filled or throws, naming the first id it could not find. Each field is set once
 * in the private constructor and is final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class CreateOfflineMapBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root; bind's cast
   * requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShade;

  @NonNull
  public final Button buttonDownloadMap;

  @NonNull
  public final View downloadArea;

  @NonNull
  public final ImageView downloadErrorStatusIcon;

  @NonNull
  public final TextView downloadStatusText;

  @NonNull
  public final MaterialToolbar header;

  @NonNull
  public final AppBarLayout headerContainer;

  @NonNull
  public final View leftShade;

  @NonNull
  public final View rightShade;

  @NonNull
  public final View topShade;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private CreateOfflineMapBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomShade,
      @NonNull Button buttonDownloadMap, @NonNull View downloadArea,
      @NonNull ImageView downloadErrorStatusIcon, @NonNull TextView downloadStatusText,
      @NonNull MaterialToolbar header, @NonNull AppBarLayout headerContainer,
      @NonNull View leftShade, @NonNull View rightShade, @NonNull View topShade) {
    this.rootView = rootView;
    this.bottomShade = bottomShade;
    this.buttonDownloadMap = buttonDownloadMap;
    this.downloadArea = downloadArea;
    this.downloadErrorStatusIcon = downloadErrorStatusIcon;
    this.downloadStatusText = downloadStatusText;
    this.header = header;
    this.headerContainer = headerContainer;
    this.leftShade = leftShade;
    this.rightShade = rightShade;
    this.topShade = topShade;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the inflated root rather than parent. A
    // non-null parent still supplies layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(LayoutRes.fragment_create_offline_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CreateOfflineMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block is used only for its early exit. Every break skips the return and falls
    // through to the throw, with id still holding the id of the lookup that failed.
    missingId: {
      // Lookup order decides which name is reported when several views are missing: only the first
      // absent one is named.
      id = ResourceIds.bottom_shade;
      View bottomShade = ViewBindings.findChildViewById(rootView, id);
      if (bottomShade == null) {
        break missingId;
      }

      id = ResourceIds.button_download_map;
      Button buttonDownloadMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadMap == null) {
        break missingId;
      }

      id = ResourceIds.download_area;
      View downloadArea = ViewBindings.findChildViewById(rootView, id);
      if (downloadArea == null) {
        break missingId;
      }

      id = ResourceIds.download_error_status_icon;
      ImageView downloadErrorStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadErrorStatusIcon == null) {
        break missingId;
      }

      id = ResourceIds.download_status_text;
      TextView downloadStatusText = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusText == null) {
        break missingId;
      }

      id = ResourceIds.header;
      MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.header_container;
      AppBarLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.left_shade;
      View leftShade = ViewBindings.findChildViewById(rootView, id);
      if (leftShade == null) {
        break missingId;
      }

      id = ResourceIds.right_shade;
      View rightShade = ViewBindings.findChildViewById(rootView, id);
      if (rightShade == null) {
        break missingId;
      }

      id = ResourceIds.top_shade;
      View topShade = ViewBindings.findChildViewById(rootView, id);
      if (topShade == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CreateOfflineMapBinding((ConstraintLayout) rootView, bottomShade,
          buttonDownloadMap, downloadArea, downloadErrorStatusIcon, downloadStatusText, header,
          headerContainer, leftShade, rightShade, topShade);
    }
    // Converts the numeric id into its resource name for the message. For example, if
    // download_area is absent, bottom_shade and button_download_map were found first, and id holds
    // download_area's value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
