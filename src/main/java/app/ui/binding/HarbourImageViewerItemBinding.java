/*
 * Binds one item of a harbour image viewer: a zoomable PhotoView, a caption text, and a play
 * button with its container and a see-video label. inflate builds the item from the
 * harbour_image_viewer_item layout and forwards the root to bind. bind finds the five children by
 * ID and fails with an exception naming the first one that is absent. The final fields let callers
 * set the image, text and play-button state without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;

import com.github.chrisbanes.photoview.PhotoView;

public final class HarbourImageViewerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayButtonContainer;

  @NonNull
  public final ImageView ivPlayButton;

  /**
   * A PhotoView from the photoview library, which handles pinch zoom on the image it shows.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvImageText;

  @NonNull
  public final TextView tvSeeVideo;

  private HarbourImageViewerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayButtonContainer, @NonNull ImageView ivPlayButton,
      @NonNull PhotoView photoView, @NonNull TextView tvImageText, @NonNull TextView tvSeeVideo) {
    this.rootView = rootView;
    this.clPlayButtonContainer = clPlayButtonContainer;
    this.ivPlayButton = ivPlayButton;
    this.photoView = photoView;
    this.tvImageText = tvImageText;
    this.tvSeeVideo = tvSeeVideo;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only when attachToParent is true, and that case needs a non-null
   * parent. Either way, the returned binding wraps the item's own root.
   */
  @NonNull
  public static HarbourImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.harbour_image_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarbourImageViewerItemBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // Each ID is written to id before its lookup, so a break leaves the missing view's ID behind.
    // Example: if photoView is absent, the first two lookups succeed, id becomes
    // ResourceIds.photoView, the null check breaks, and the message names that resource.
    missingId: {
      id = ResourceIds.clPlayButtonContainer;
      ConstraintLayout clPlayButtonContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clPlayButtonContainer == null) {
        break missingId;
      }

      id = ResourceIds.ivPlayButton;
      ImageView ivPlayButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = ResourceIds.photoView;
      PhotoView photoView = (PhotoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ResourceIds.tvImageText;
      TextView tvImageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvImageText == null) {
        break missingId;
      }

      id = ResourceIds.tvSeeVideo;
      TextView tvSeeVideo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSeeVideo == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type raises ClassCastException only after all
      // five children were found.
      return new HarbourImageViewerItemBinding((ConstraintLayout) rootView, clPlayButtonContainer,
          ivPlayButton, photoView, tvImageText, tvSeeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
