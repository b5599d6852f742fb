/*
 * Binds a progress row layout that has no child views looked up by id, so the binding holds only
 * its ConstraintLayout root; inflate builds the row and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;

public final class OfflineMapProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OfflineMapProgressBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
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
  public static OfflineMapProgressBinding bind(@NonNull final View rootView) {
    // With no child lookups, this explicit check is the only null handling; a null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OfflineMapProgressBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static OfflineMapProgressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; it must be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(LayoutRes.offline_map_list_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
