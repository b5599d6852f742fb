/*
 * Binds a harbour service list row from the harbour_service_list_item layout: an icon, a name
 * label and a bottom line view. inflate creates the row and passes it to bind. bind looks up the
 * three children by ID and builds the binding, or throws with the name of the first child it could
 * not find.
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

public final class HarbourServiceItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView harbourServiceIcon;

  @NonNull
  public final TextView harbourServiceName;

  /**
   * Held as a plain View with no cast, so its type in the layout does not matter.
   */
  @NonNull
  public final View vBottomLine;

  private HarbourServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView harbourServiceIcon, @NonNull TextView harbourServiceName,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.harbourServiceIcon = harbourServiceIcon;
    this.harbourServiceName = harbourServiceName;
    this.vBottomLine = vBottomLine;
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
   * With attachToParent true, a null parent fails at addView; with false, the row is returned
   * unattached for the caller to place.
   */
  @NonNull
  public static HarbourServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.harbour_service_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarbourServiceItemBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // The labeled block gives a single failure path: any null lookup jumps past the return to the
    // code that names id.
    missingId: {
      id = ResourceIds.harbour_service_icon;
      ImageView harbourServiceIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (harbourServiceIcon == null) {
        break missingId;
      }

      id = ResourceIds.harbour_service_name;
      TextView harbourServiceName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (harbourServiceName == null) {
        break missingId;
      }

      id = ResourceIds.vBottomLine;
      View vBottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new HarbourServiceItemBinding((ConstraintLayout) rootView, harbourServiceIcon,
          harbourServiceName, vBottomLine);
    }
    // getResourceName yields the package-qualified name of the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
