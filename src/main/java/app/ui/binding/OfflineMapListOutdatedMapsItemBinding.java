/*
 * Holds the description, title and update button of one list item layout. inflate builds
 * LayoutRes.offline_map_list_outdated_maps_item and passes its root to bind. bind finds desc,
 * title and update_button in that order and throws naming the first absent id; otherwise it builds
 * the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class OfflineMapListOutdatedMapsItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateButton;

  private OfflineMapListOutdatedMapsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView title, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
    this.updateButton = updateButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A child found under the right id but of another class throws ClassCastException at its cast,
   * not the missing-view exception.
   */
  @NonNull
  public static OfflineMapListOutdatedMapsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.desc;
      TextView desc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.update_button;
      Button updateButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // All three children were found; rootView must be a ConstraintLayout for this cast to
      // succeed.
      return new OfflineMapListOutdatedMapsItemBinding((ConstraintLayout) rootView, desc, title,
          updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With attachToParent true, parent must be non-null. Root is added to it before bind runs, so
   * root stays attached even if bind then throws.
   */
  @NonNull
  public static OfflineMapListOutdatedMapsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root rather than parent.
    View root = inflater.inflate(LayoutRes.offline_map_list_outdated_maps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
