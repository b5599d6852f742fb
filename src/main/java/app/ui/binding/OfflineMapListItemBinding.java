/*
 * Holds the five views of one list item layout: a title, a status, a download size, an image and a
 * chevron. inflate builds LayoutRes.offline_map_list_item2 and passes its root to bind. bind finds
 * each child in turn and throws at the first missing one; only then does it build the instance,
 * with all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class OfflineMapListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final ShapeableImageView regionImage;

  @NonNull
  public final ImageView rightChevron;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private OfflineMapListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadSize, @NonNull ShapeableImageView regionImage,
      @NonNull ImageView rightChevron, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadSize = downloadSize;
    this.regionImage = regionImage;
    this.rightChevron = rightChevron;
    this.status = status;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order is download_size, region_image, right_chevron, status, title, and the first absent
   * id ends the search. A match of the wrong class throws ClassCastException at its cast.
   */
  @NonNull
  public static OfflineMapListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.download_size;
      TextView downloadSize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = ResourceIds.region_image;
      ShapeableImageView regionImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = ResourceIds.right_chevron;
      ImageView rightChevron = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      id = ResourceIds.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The title id is also used by another item layout, but each bind searches only under its
      // own root.
      id = ResourceIds.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OfflineMapListItemBinding((ConstraintLayout) rootView, downloadSize, regionImage,
          rightChevron, status, title);
    }
    // The message names the missing entry; for example, a layout without the status view gives a
    // name ending in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, since addView on a null parent throws.
   */
  @NonNull
  public static OfflineMapListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the item root that bind casts;
    // parent only provides layout parameters.
    View root = inflater.inflate(LayoutRes.offline_map_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
